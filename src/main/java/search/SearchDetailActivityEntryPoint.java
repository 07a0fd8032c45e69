/*
 * Hilt entry point in the activity component whose one method injects SearchDetailActivity's
 * fields; SearchDetailActivityInjector calls it through the activity's ActivitySubcomponent.
 */
package search;

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchDetailActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SearchDetailActivityEntryPoint {
  void injectSearchDetailActivity(SearchDetailActivity activity);
}
