/*
 * Binds HomeTabViewModel into Hilt's view model map under its class name, so Hilt's factory can
 * construct it with injected dependencies; the key pairs with HomeTabKeyModule's string.
 */
package app.home2;

import androidx.lifecycle.ViewModel;

import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class HomeTabViewModelModule {
	@Binds
	@IntoMap
	@StringKey("com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel")
	@HiltViewModelMap
	public abstract ViewModel binds(HomeTabViewModel vm);
}
