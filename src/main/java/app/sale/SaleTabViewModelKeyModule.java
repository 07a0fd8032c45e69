/*
 * Adds the sale tab view model's class name to the set of Hilt view model keys, and is installed
 * in the activity-retained component.
 */
package app.sale;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class SaleTabViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.alvobex.amorepacificmall.app.screen.sale.SaleTabViewModel";
  }
}
