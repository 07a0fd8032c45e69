/*
 * Dagger factory for the view-model key string: get and the static provide both return
 * SearchViewModelKeyModule.provide() after a not-null check, and create returns one shared
 * instance that InstanceHolder builds when that nested class is first loaded.
 */
package search;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final SearchViewModelKeyFactory INSTANCE = new SearchViewModelKeyFactory();
  }
}
