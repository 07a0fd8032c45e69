/*
 * Deprecated callback that adjusts Glide's builder options before Glide is built.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface GlideOptionsApplier {
  void applyOptions(Context context, GlideBuilder builder);
}
