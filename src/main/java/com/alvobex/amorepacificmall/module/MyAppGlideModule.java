package com.alvobex.amorepacificmall.module;

import ab.f_2;
import ab.g_2;
import ab.i_2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import app.glide.a_2;

import util.AppLog;

import ya.k_2;

import za.j_2;

/**
 * Memory cache and bitmap pool are sized from the calculator's defaults, and the disk cache from a
 * fixed size.
 */
@GlideModule
public class MyAppGlideModule extends a_2 {
    @Override
    public void applyOptions(@NonNull Context context, GlideBuilder builder) {
        AppLog.error("MyAppGlideModule  true");

        i_2 calculator = new i_2.a_2(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Both sizes get 1.2 times the default, and the int cast truncates. For example, a default
        // of 1001 gives 1201.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

        builder.setMemoryCache(new g_2(customMemoryCacheSize));
        builder.setBitmapPool(new j_2(customBitmapPoolSize));
        // 20971520 is 20 * 1024 * 1024.
        builder.setDiskCache(new f_2(context,20971520));
        builder.setDefaultRequestOptions(
                new pb.f_2()
                        .diskCacheStrategy(k_2.ALL));

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
