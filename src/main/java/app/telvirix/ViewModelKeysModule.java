/*
 * Adds BPouchVM's fully qualified class name to Hilt's ViewModel key set in the activity-retained
 * component; it must match PouchViewModelModule's map key.
 */
package app.telvirix;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ViewModelKeysModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.alvobex.amorepacificmall.app.screen.activity.mypage.component.BPouchVM";
  }
}
