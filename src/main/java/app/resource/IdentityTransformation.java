/*
 * Glide transformation that hands back the resource it receives unchanged, whatever the target
 * size, through one shared instance, and writes nothing into the disk cache key.
 */
package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation instance = new IdentityTransformation<>();

    /**
     * Returns the raw shared instance under an unchecked conversion, so one object serves every
     * type argument.
     */
    public static <T> IdentityTransformation<T> get() {
        return instance;
    }

    @Override // com.bumptech.glide.load.Transformation
    public Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        return resource;
    }

    @Override // com.bumptech.glide.load.Transformation
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
