package popup;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class MainVmKeyModule {
  /**
   * Registers MainVm's key; it must match the StringKey in MainVmModule character for character.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.alvobex.amorepacificmall.app.screen.activity.main.component.MainVm";
  }
}
