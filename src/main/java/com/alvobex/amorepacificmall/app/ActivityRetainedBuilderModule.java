/*
 * Dagger module that declares ActivityRetainedSubcomponent as a child and binds that child's
 * builder to Hilt's ActivityRetainedComponentBuilder type.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ActivityRetainedSubcomponent.class
)
@DisableInstallInCheck
public interface ActivityRetainedBuilderModule {
  /**
   * This binding is only an alias, so any request for ActivityRetainedComponentBuilder is met by
   * the subcomponent's own builder.
   */
  @Binds
  ActivityRetainedComponentBuilder bind(
      ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
}
