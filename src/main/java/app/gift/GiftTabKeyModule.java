/*
 * Adds the GiftTabViewModel class name to Hilt's view model key set in the activity-retained
 * component; GiftTabViewModelModule uses the same string as its map key.
 */
package app.gift;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class GiftTabKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel";
  }
}
