/*
 * Deprecated callback contract through which a module adds its own components to Glide's registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Registers components in Glide's {@link Registry}.
 */
@Deprecated
public interface ComponentRegistrar {

  void registerComponents(Context context, Glide glide,
                          Registry registry);
}
