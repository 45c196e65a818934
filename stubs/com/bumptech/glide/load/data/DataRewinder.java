// Stands in for Glide's DataRewinder: rewindAndGet() rewinds and returns the data, cleanup()
// cleans up.
package com.bumptech.glide.load.data;

public interface DataRewinder {
    Object rewindAndGet();

    void cleanup();
}
