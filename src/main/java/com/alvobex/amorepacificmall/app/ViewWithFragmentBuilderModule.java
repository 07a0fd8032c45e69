/*
 * Dagger module that declares ViewWithFragmentSubcomponent as a child and binds its builder as
 * Hilt's ViewWithFragmentComponentBuilder; FragmentSubcomponent installs it.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ViewWithFragmentSubcomponent.class
)
@DisableInstallInCheck
public interface ViewWithFragmentBuilderModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(
      ViewWithFragmentSubcomponent.ViewWithFragmentSubcomponentBuilder builder);
}
