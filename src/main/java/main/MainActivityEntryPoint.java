/*
 * Declares how MainActivity's members are injected; it is installed in Hilt's ActivityComponent.
 */
package main;

import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
  /**
   * Called once per activity by MainActivityInjector, after casting the activity's component to
   * this interface.
   */
  void injectMainActivity(MainActivity activity);
}
