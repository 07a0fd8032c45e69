/*
 * Deprecated interface that joins both Glide module callbacks, so one implementation can adjust
 * builder options and also register components in the registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideFullModule extends ComponentRegistrar, GlideOptionsApplier {

  @Override
  void applyOptions(Context context, GlideBuilder builder);

  @Override
  void registerComponents(Context context, Glide glide,
                          Registry registry);
}
