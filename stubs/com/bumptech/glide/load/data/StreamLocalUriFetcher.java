// Stands in for Glide's StreamLocalUriFetcher: fetches a content Uri's stream through a
// ContentResolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class StreamLocalUriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;

    public StreamLocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
