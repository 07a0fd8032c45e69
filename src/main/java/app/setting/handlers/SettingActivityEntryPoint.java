/*
 * Declares the Hilt entry point in the activity component that SettingContextListener uses to have
 * that component inject SettingActivity's dependencies.
 */
package app.setting.handlers;

import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SettingActivity.class
)
public interface SettingActivityEntryPoint {
  /**
   * Called from onContextAvailable with the activity cast to SettingActivity, at most once per
   * activity because of the injected flag.
   */
  void injectSettingActivity(SettingActivity activity);
}
