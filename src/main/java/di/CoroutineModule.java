/*
 * Static provider that calls provideCoroutineContext on the given AppModule and, through
 * checkNotNullFromProvides, throws NullPointerException on a null result.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

/**
 * Factory of AppModule's CoroutineContext binding.
 */
@DaggerGenerated
public final class CoroutineModule {
  public static CoroutineContext provideCoroutineContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContext());
  }
}
