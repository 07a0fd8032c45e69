package app.telvirix;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TelviRixActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TelviRixActivityEntryPoint {
  /**
   * Installed on the activity component; TelviRixActivityInjector calls it once to fill the
   * activity's injected fields.
   */
  void injectTelviRixActivity(TelviRixActivity telviRixActivity);
}
