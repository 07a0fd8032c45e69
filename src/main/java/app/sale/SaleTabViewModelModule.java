/*
 * Binds the sale tab view model into Hilt's view model map in the view model component. Its map
 * key is the same class-name string that the key module adds to the key set.
 */
package app.sale;

import androidx.lifecycle.ViewModel;

import com.alvobex.amorepacificmall.app.screen.sale.SaleTabViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class SaleTabViewModelModule {
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.alvobex.amorepacificmall.app.screen.sale.SaleTabViewModel")
  public abstract ViewModel binds(SaleTabViewModel vm);
}
