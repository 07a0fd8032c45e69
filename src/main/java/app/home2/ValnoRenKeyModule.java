/*
 * Contributes the ValnoRenViewModel class name to Hilt's view model key set in the
 * activity-retained scope, letting Hilt's factory recognise that class as injectable.
 */
package app.home2;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ValnoRenKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must match the StringKey in ValnoRenViewModelModule character for character.
    return "com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel";
  }
}
