/*
 * Hilt module in the singleton component that supplies one AppPreferences, built from the
 * application context, and one CoroutineContext, the IO dispatcher.
 */
package di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import member.prefs.AppPreferences;

/**
 * Application-wide bindings: the preferences the repositories read and the context their flows
 * run on.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  @Provides
  @Singleton
  public AppPreferences provideLocalRepository(@ApplicationContext Context context) {
    return new AppPreferences(context);
  }

  @Provides
  @Singleton
  public CoroutineContext provideCoroutineContext() {
    // The IO dispatcher runs blocking disk and network work off the main thread.
    return Dispatchers.getIO();
  }
}
