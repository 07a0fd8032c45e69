/*
 * Supplies the SettingVM key string to Dagger. Both get and provide delegate to
 * SettingViewModelKeyModule.provide, and checkNotNullFromProvides rejects a null result; create
 * hands out one shared instance.
 */
package app.setting.handlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingViewModelKeyModule.provide());
  }

  /**
   * The holder class defers building the single instance until create first touches INSTANCE,
   * relying on JVM class initialization.
   */
  public static final class InstanceHolder {
    public static final SettingViewModelKeyFactory INSTANCE = new SettingViewModelKeyFactory();
  }
}
