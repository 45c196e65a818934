// Stands in for Play Core asset delivery's internal supplier interface.
package com.google.android.play.core.assetpacks;

public interface AssetPackSupplier {
    Object get();
}
