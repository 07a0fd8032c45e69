/*
 * Dagger module that declares ServiceSubcomponent as a child and binds its builder as Hilt's
 * ServiceComponentBuilder.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ServiceSubcomponent.class
)
@DisableInstallInCheck
public interface ServiceBuilderModule {
  @Binds
  ServiceComponentBuilder bind(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
}
