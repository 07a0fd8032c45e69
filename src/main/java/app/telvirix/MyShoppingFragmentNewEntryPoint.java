package app.telvirix;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TelviRixFragment2.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MyShoppingFragmentNewEntryPoint {
  /**
   * Installed on the fragment component; HiltBaseFragmentNew calls it once from onAttach to inject
   * a TelviRixFragment2.
   */
  void injectMyShoppingFragmentNew(TelviRixFragment2 telviRixFragment);
}
