/*
 * Dagger factory that hands out the HomeTabViewModel key string from HomeTabKeyModule.
 * checkNotNullFromProvides throws if the provider returns null, and create() always returns one
 * shared factory.
 */
package app.home2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeTabKeyFactory implements Factory<String> {
	@Override
	public String get() {
		return provide();
	}

	public static HomeTabKeyFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static String provide() {
		return Preconditions.checkNotNullFromProvides(HomeTabKeyModule.provide());
	}

	/**
	 * The JVM builds INSTANCE only when create() first touches this holder class.
	 */
	public static final class InstanceHolder {
		public static final HomeTabKeyFactory INSTANCE = new HomeTabKeyFactory();
	}
}
