/*
 * Hilt entry point installed in the activity component; RenbeMexNotiContextListener casts the
 * activity's generated component to it and calls its inject method to fill the activity's injected
 * members.
 */
package app.renbemex;

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RenbeMexNotiActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RenbeMexNotiEntryPoint {
  void injectRenbeMexNotiActivity(RenbeMexNotiActivity activity);
}
