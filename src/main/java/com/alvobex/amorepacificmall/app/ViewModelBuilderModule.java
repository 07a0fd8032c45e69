/*
 * Dagger module that declares ViewModelSubcomponent as a child and binds its builder as Hilt's
 * ViewModelComponentBuilder.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ViewModelSubcomponent.class
)
@DisableInstallInCheck
public interface ViewModelBuilderModule {
  @Binds
  ViewModelComponentBuilder bind(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
}
