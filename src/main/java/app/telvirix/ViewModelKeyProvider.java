/*
 * Dagger Factory that returns the BPouchVM key string from ViewModelKeysModule.provide and fails
 * if that returns null. It holds no state, so create always hands out the single instance from the
 * lazily loaded InstanceHolder, and get and the static provide return the same string.
 */
package app.telvirix;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class ViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelKeysModule.provide());
  }

  public static final class InstanceHolder {
    public static final ViewModelKeyProvider INSTANCE = new ViewModelKeyProvider();
  }
}
