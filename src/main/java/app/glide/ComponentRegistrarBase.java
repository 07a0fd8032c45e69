/*
 * Leaves component registration empty, so subclasses override registerComponents only when they
 * add their own Glide components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class ComponentRegistrarBase implements ComponentRegistrar {
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // Default implementation does nothing.
  }
}
