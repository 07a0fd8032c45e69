package app.home2;

import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 	HomeTabFragmentNew 주입용 진입점
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeTabFragmentNew.class
)
	public interface HomeTabFragmentEntryPoint {

	/** HomeTabFragmentNew 주입 */
	void injectHomeTabFragmentNew(HomeTabFragmentNew injectHomeTabFragment);
	}
