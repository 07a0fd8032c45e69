package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import wa.h_2;

import ya.u_2;

/**
 * One shared instance serves every T. The resource is returned untouched at any size, and the
 * cache key gains nothing.
 */
public final class IdentityTransformation<T> implements h_2<T> {
    public static final IdentityTransformation instance = new IdentityTransformation<>();

    public static <T> IdentityTransformation<T> get() {
        return instance;
    }

    @Override // wa.h_2
    public u_2<T> transform(Context context, u_2<T> resource, int width, int height) {
        return resource;
    }

    @Override // wa.h_2
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
