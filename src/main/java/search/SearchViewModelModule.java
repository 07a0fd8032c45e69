/*
 * Puts SearchViewModel into Hilt's view-model map, in the view-model component, under its full
 * class name. The key set from SearchViewModelKeyModule has to hold that same name for Hilt's
 * view-model factory to build it.
 */
package search;

import androidx.lifecycle.ViewModel;

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The key must equal the string SearchViewModelKeyModule adds to the key set.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class SearchViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.alvobex.amorepacificmall.app.screen.activity.search.SearchViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SearchViewModel vm);
}
