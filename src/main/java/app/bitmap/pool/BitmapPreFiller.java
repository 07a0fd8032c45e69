/*
 * Splits a memory budget among requested bitmap types by weight, turns each share into a bitmap
 * count, and posts a PreFillRunner on the UI thread to fill them. The budget is the memory cache's
 * free space plus the bitmap pool's full maximum size. pendingPreFill holds the runner from the
 * latest call, and each new call cancels that runner before it builds a new queue.
 */
package app.bitmap.pool;

import app.cache.MemoryCache;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;

import app.recycle.BitmapPool;
import app.util.Util;

public final class BitmapPreFiller {
    public final MemoryCache memoryCache;
    public PreFillRunner pendingPreFill;
    public final BitmapPool bitmapPool;
    public final DecodeFormat decodeFormat;

    public BitmapPreFiller(MemoryCache memoryCache, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    public void preFill(PreFillType.Builder... builders) {
        PreFillRunner preFillRunner = this.pendingPreFill;
        if (preFillRunner != null) {
            preFillRunner.cancel();
        }
        PreFillType[] preFillTypes = new PreFillType[builders.length];
        for (int i = 0; i < builders.length; i++) {
            PreFillType.Builder builder = builders[i];
            if (builder.config == null) {
                // A builder without a config gets one from decodeFormat: ARGB_8888 for
                // PREFER_ARGB_8888, otherwise RGB_565.
                builder.setConfig(this.decodeFormat == DecodeFormat.PREFER_ARGB_8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            }
            preFillTypes[i] = new PreFillType(builder.width, builder.height, builder.config, builder.weight);
        }
        // Free cache space is max minus current size; the max is widened to long before the
        // subtraction.
        long maxSize = ((long) this.memoryCache.getMaxSize()) - this.memoryCache.getCurrentSize();
        long maxSize2 = this.bitmapPool.getMaxSize() + maxSize;
        int totalWeight = 0;
        for (int i = 0; i < preFillTypes.length; i++) {
            totalWeight += preFillTypes[i].weight;
        }
        // Bytes per unit of weight. Example: a budget of 8,000,000 with weights 1 and 3 gives
        // 2,000,000 per unit, so shares of 2,000,000 and 6,000,000; a type whose bitmap takes
        // 40,000 bytes then gets a count of 50 from the smaller share. With no builders the loops
        // below run zero times and the queue is empty.
        float f2 = ((float) maxSize2) / ((float) totalWeight);
        HashMap<PreFillType, Integer> hashMap = new HashMap<>();
        for (int i = 0; i < preFillTypes.length; i++) {
            PreFillType preFillType = preFillTypes[i];
            int weight = preFillType.weight;
            int round = Math.round(((float) weight) * f2);
            int bitmapByteSize = Util.getBitmapByteSize(preFillType.width, preFillType.height, preFillType.config);
            // Integer division rounds down, so a share smaller than one bitmap gives a count of 0
            // and the type is left out of the queue.
            int count = round / bitmapByteSize;
            if (count > 0) {
                hashMap.put(preFillType, count);
            }
        }
        // The runner is stored before it is posted, so a later preFill call can cancel it even if
        // it has not run yet.
        PreFillRunner preFillRunner2 = new PreFillRunner(this.bitmapPool, this.memoryCache, new PreFillQueue(hashMap));
        this.pendingPreFill = preFillRunner2;
        Util.postOnUiThread(preFillRunner2);
    }
}
