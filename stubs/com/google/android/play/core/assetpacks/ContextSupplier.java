// Stands in for a Play Core internal provider of the app Context. It is the same provider type as
// provider.ContextProvider (the code casts one to the other).
package com.google.android.play.core.assetpacks;

import android.content.Context;

import provider.ContextProvider;

public interface ContextSupplier extends ContextProvider {
    Context getContext();

    @Override
    default Object createAssetPackProvider() {
        return getContext();
    }
}
