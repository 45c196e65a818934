/*
 * Holds the configuration slots used to assemble the image loader: pools, caches, cache and
 * decoder factories, executors and request listeners. The constructor sets only the final fields,
 * leaving every other slot null for callers to fill before building. The lifecycle observer
 * receives this builder.
 */
package com.bumptech.glide;

import androidx.appcompat.app.TaggedCallback;
import androidx.lifecycle.LifecycleHolder;
import androidx.work.ExecutorProvider;

import fetcher.DataFetcherFactory;

import pool.BitmapPool;
import pool.MemoryCache;

import cache.ArrayPool;
import cache.ResourceDecoders;

import factory.CacheFactory;

import androidx.collection.ArrayMap;

import com.google.android.material.internal.ImageDecoderOptions;

import java.util.List;

public final class GlideBuilder {
    public DataFetcherFactory dataFetcherFactory;
    public BitmapPool bitmapPool;
    public MemoryCache memoryCache;
    public ArrayPool arrayPool;
    public CacheFactory diskCacheFactory;
    public CacheFactory engineFactory;
    public ResourceDecoders resourceDecoderRegistry;
    public ImageDecoderOptions imageDecoderOptions;
    public ExecutorProvider animationExecutor;
    public ExecutorProvider sourceExecutor;
    public CacheFactory transcodeRegistry;
    public List requestListeners;
    public final ArrayMap memoryCacheMap;
    public final int maxConcurrency;
    public final LifecycleHolder lifecycleHolder;
    public final TaggedCallback lifecycleObserver;

    /**
     * The observer is created last because it is given this builder, and by then the other final
     * fields are assigned. The concurrency limit is fixed at 4.
     */
    public GlideBuilder() {
        memoryCacheMap = new ArrayMap(0);
        lifecycleHolder = new LifecycleHolder(1);
        maxConcurrency = 4;
        lifecycleObserver = new TaggedCallback(this, 12);
    }
}
