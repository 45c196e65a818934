// Stands in for a Play Core internal asset-pack piece made from the app Context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class c1_2 {
    public final Context context;

    public c1_2(Context context) {
        this.context = context;
    }
}
