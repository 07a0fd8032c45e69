package app.home2;

import androidx.lifecycle.ViewModel;

import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ValnoRenViewModelModule {
  /**
   * The key must equal the string ValnoRenKeyModule adds to the key set, or Hilt's view model
   * factory cannot find this binding.
   */
  @Binds
  @IntoMap
  @StringKey("com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ValnoRenViewModel vm);
}
