// Stands in for a Play Core internal asset-pack piece made from the app Context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class AssetPackContext {
    public final Context context;

    public AssetPackContext(Context context) {
        this.context = context;
    }
}
