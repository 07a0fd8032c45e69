/*
 * Dagger factory for the view model key string. get and the static provide both return
 * GiftTabKeyModule's string after a not-null check. create always returns one shared instance,
 * which is built through a nested holder class.
 */
package app.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GiftTabKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftTabKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GiftTabKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final GiftTabKeyFactory INSTANCE = new GiftTabKeyFactory();
  }
}
