package app.telvirix;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TelviRixActivityNew.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TelviRixActivityNewEntryPoint {
  /**
   * Installed on the activity component; TelviRixActivityNewInjector calls it once to fill the
   * activity's injected fields.
   */
  void injectTelviRixActivityNew(TelviRixActivityNew telviRixActivityNew);
}
