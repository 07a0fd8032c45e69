/*
 * Entry point installed in the fragment component. HiltFragment casts its component to this type
 * to inject a sale tab fragment's dependencies during attach.
 */
package app.sale;

import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaleTabFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SaleTabFragmentEntryPoint {
  void injectSaleTabFragment(SaleTabFragment fragment);
}
