/*
 * Registers BPouchVM in Hilt's ViewModel map for the ViewModel component, so that Hilt's ViewModel
 * factory can construct it by class name.
 */
package app.telvirix;

import androidx.lifecycle.ViewModel;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.BPouchVM;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class PouchViewModelModule {

    /**
     * This key equals the string that ViewModelKeysModule adds to the key set, so the two must be
     * changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.alvobex.amorepacificmall.app.screen.activity.mypage.component.BPouchVM")
    @HiltViewModelMap
    public abstract ViewModel binds(BPouchVM vm);
}
