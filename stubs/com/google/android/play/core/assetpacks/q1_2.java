// Stands in for a Play Core internal provider of the app Context. It is the same provider type as
// provider.ContextProvider (the code casts one to the other): its get is a() here.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import provider.ContextProvider;

public interface q1_2 extends ContextProvider {
    Context a();

    @Override
    default Object createAssetPackProvider() {
        return a();
    }
}
