/*
 * Hilt entry point in the fragment component; HiltFragmentBase casts its generated component to
 * this type to inject GiftTabFragmentNew.
 */
package app.gift;

import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GiftTabFragmentNew.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftTabFragmentInjector {
  void injectGiftTabFragmentNew(GiftTabFragmentNew giftTabFragmentNew);
}
