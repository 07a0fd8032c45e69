/*
 * Dagger factory for the sale tab view model key string. Both get and the static provide return
 * the module's value after a non-null check, and create returns one shared instance.
 */
package app.sale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SaleTabViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SaleTabViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SaleTabViewModelKeyModule.provide());
  }

  /**
   * The holder class makes the shared instance load only on the first call to create.
   */
  public static final class InstanceHolder {
    public static final SaleTabViewModelKeyFactory INSTANCE = new SaleTabViewModelKeyFactory();
  }
}
