/*
 * View-scoped Dagger subcomponent acting as Hilt's view component; it declares no modules, so
 * views injected through it see only inherited bindings.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
@Subcomponent
public abstract class ViewSubcomponent implements ViewComponent, GeneratedComponent {
  @Subcomponent.Builder
  public interface ViewSubcomponentBuilder extends ViewComponentBuilder {
  }
}
