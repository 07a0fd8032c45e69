package app.telvirix;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TelviRixFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MyShoppingFragmentEntryPoint {
  /**
   * Installed on the fragment component; HiltBaseFragment calls it once from onAttach to inject a
   * TelviRixFragment.
   */
  void injectMyShoppingFragment(TelviRixFragment telviRixFragment);
}
