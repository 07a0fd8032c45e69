package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class BaseGlideModule extends ComponentRegistrarBase implements GlideOptionsApplier {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // Default implementation does nothing.
  }

  /**
   * Returns {@code true} to parse and apply modules defined in the manifest.
   */
  public boolean isManifestParsingEnabled() {
    // Returning true also loads modules declared in the manifest; override it to turn that off.
    return true;
  }
}
