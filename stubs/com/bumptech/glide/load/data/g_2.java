// Stands in for Glide's DataRewinder (renamed): g() rewinds and returns the data, d() cleans up.
package com.bumptech.glide.load.data;

public interface g_2 {
    Object g();

    void d();
}
