/*
 * Dagger factory for a String bound under Hilt's view-model key-set qualifier, taken from
 * SplashViewModelKeyModule.provide. One shared instance comes from InstanceHolder, built when the
 * holder class is first used; get and the static provide both return the key or throw
 * NullPointerException on null.
 */
package intro;

import splash.SplashViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SplashVMKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashVMKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final SplashVMKeyFactory INSTANCE = new SplashVMKeyFactory();
  }
}
