// Stands in for a Play Core internal provider of the app Context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public interface q1_2 {
    Context a();
}
