/*
 * Service-scoped Dagger subcomponent acting as Hilt's service component; with no modules, services
 * see only inherited bindings and constructor-injected types.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
@Subcomponent
public abstract class ServiceSubcomponent implements ServiceComponent, GeneratedComponent {
  /**
   * Bound to ServiceComponentBuilder by ServiceBuilderModule.
   */
  @Subcomponent.Builder
  public interface ServiceSubcomponentBuilder extends ServiceComponentBuilder {
  }
}
