/*
 * Dagger subcomponent acting as Hilt's component for views hosted in fragments, created under
 * FragmentSubcomponent; it uses ViewScoped and declares no modules of its own.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
@Subcomponent
public abstract class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {
  @Subcomponent.Builder
  public interface ViewWithFragmentSubcomponentBuilder extends ViewWithFragmentComponentBuilder {
  }
}
