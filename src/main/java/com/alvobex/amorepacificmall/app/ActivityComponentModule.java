/*
 * Registers ActivitySubcomponent as a child component and binds its builder to Hilt's
 * ActivityComponentBuilder type, so a request for an activity builder gets that subcomponent's
 * builder.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = ActivitySubcomponent.class
)
@DisableInstallInCheck
public abstract interface ActivityComponentModule {
  @Binds
  public abstract ActivityComponentBuilder bind(
      ActivitySubcomponent.ActivitySubcomponentBuilder builder);
}
