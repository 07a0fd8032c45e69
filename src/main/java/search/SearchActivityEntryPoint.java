/*
 * Hilt entry point in the activity component whose one method injects SearchActivity's fields;
 * SearchActivityInjector calls it through the activity's ActivitySubcomponent.
 */
package search;

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SearchActivityEntryPoint {
  void injectSearchActivity(SearchActivity activity);
}
