/*
 * Binds GiftTabViewModel into Hilt's view model map in the view model component. The map key is
 * the class name string, the same one GiftTabKeyModule puts into the key set, so the two entries
 * stay paired.
 */
package app.gift;

import androidx.lifecycle.ViewModel;

import com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class GiftTabViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(GiftTabViewModel viewModel);
}
