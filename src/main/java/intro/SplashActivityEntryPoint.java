/*
 * Entry point in the activity component through which the intro activity's fields are injected;
 * IntroActivityInjector casts the component to it.
 */
package intro;

import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntroActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SplashActivityEntryPoint {
  void injectIntroActivity(IntroActivity activity);
}
