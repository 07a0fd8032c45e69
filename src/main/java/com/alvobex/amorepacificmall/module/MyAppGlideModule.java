/*
 * Configures Glide's app-wide caches and default request options when Glide builds its singleton.
 * The memory cache and bitmap pool are set to 1.2 times the sizes MemorySizeCalculator derives for
 * this device. The disk cache is an internal-storage cache of 20,971,520 bytes (20 MiB).
 * registerComponents adds nothing to the registry.
 */
package com.alvobex.amorepacificmall.module;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.module.AppGlideModule;

import app.util2.AppLog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, GlideBuilder builder) {
        AppLog.error("MyAppGlideModule  true");

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // The product is truncated toward zero by the cast; for example, a default of 10,000,001
        // bytes becomes 12,000,001.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

        // The resource cache and the bitmap pool are separate LRU budgets, so each is scaled on
        // its own.
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,20971520));
        // DiskCacheStrategy.ALL keeps both the fetched source data and the decoded or transformed
        // result on disk for every request that does not override it.
        builder.setDefaultRequestOptions(
                new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL));

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
