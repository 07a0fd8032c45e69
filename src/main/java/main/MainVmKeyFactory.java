/*
 * Supplies MainVm's key string from MainVmKeyModule to Hilt's view-model key set, with a shared
 * factory instance.
 */
package main;

import popup.MainVmKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainVmKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The instance is held in a nested class, so it is created on first use and shared afterwards.
   */
  public static MainVmKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null.
    return Preconditions.checkNotNullFromProvides(MainVmKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final MainVmKeyFactory INSTANCE = new MainVmKeyFactory();
  }
}
