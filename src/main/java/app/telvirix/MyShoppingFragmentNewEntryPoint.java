package app.telvirix;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TelviRixFragmentNew.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MyShoppingFragmentNewEntryPoint {
  /**
   * Installed on the fragment component; HiltBaseFragmentNew calls it once from onAttach to inject
   * a TelviRixFragmentNew.
   */
  void injectMyShoppingFragmentNew(TelviRixFragmentNew telviRixFragment);
}
