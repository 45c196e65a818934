// Stands in for Glide's ImageDecoder options; GlideBuilder only holds it.
package com.google.android.material.internal;

public final class ImageDecoderOptions {
}
