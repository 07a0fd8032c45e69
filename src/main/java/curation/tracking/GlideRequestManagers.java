package curation.tracking;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Where the app's image loads start: Glide's request manager for a context.
 */
public final class GlideRequestManagers {
    private GlideRequestManagers() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
