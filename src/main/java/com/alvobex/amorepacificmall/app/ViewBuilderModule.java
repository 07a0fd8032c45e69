/*
 * Dagger module that declares ViewSubcomponent as a child and binds its builder as Hilt's
 * ViewComponentBuilder.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ViewSubcomponent.class
)
@DisableInstallInCheck
public interface ViewBuilderModule {
  @Binds
  ViewComponentBuilder bind(ViewSubcomponent.ViewSubcomponentBuilder builder);
}
