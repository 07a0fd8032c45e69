/*
 * Static provider that passes the context to AppModule.provideLocalRepository and, through
 * checkNotNullFromProvides, throws NullPointerException if it returns null.
 */
package di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import member.prefs.AppPreferences;

/**
 * Factory of AppModule's AppPreferences binding.
 */
@DaggerGenerated
public final class LocalRepositoryModule {
  public static AppPreferences provideLocalRepository(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(context));
  }
}
