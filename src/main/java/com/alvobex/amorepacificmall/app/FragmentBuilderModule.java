/*
 * Dagger module that declares FragmentSubcomponent as a child and binds its builder as Hilt's
 * FragmentComponentBuilder, so any request for that type builds this subcomponent.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = FragmentSubcomponent.class
)
@DisableInstallInCheck
public interface FragmentBuilderModule {
  @Binds
  FragmentComponentBuilder bind(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
}
