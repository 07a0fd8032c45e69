package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.alvobex.amorepacificmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data-binding layouts hand their views to their binding classes: the root by its layout tag,
 * the other views by id, and pending bindings run on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

  private static View inflate(int layout) {
    return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        .inflate(layout, null);
  }

  @Test
  public void dataBindingLayoutsBindTheirViews() {
    View empty = inflate(R.layout.my_history_fragment_like_empty);
    GuideEmptyBinding emptyBinding = new GuideEmptyBinding(null, empty);
    assertSame(empty, emptyBinding.lyGuideEmpty);
    assertSame(empty.findViewById(R.id.guide_empty_desc), emptyBinding.guideEmptyDesc);
    assertNotNull(emptyBinding.guideEmptyIcon);
    assertSame(emptyBinding, empty.getTag(androidx.databinding.library.R.id.dataBinding));

    View login = inflate(R.layout.my_history_fragment_like_login);
    GuideLoginBinding loginBinding = new GuideLoginBinding(null, login);
    assertSame(login.findViewById(R.id.guide_login_button), loginBinding.guideLoginButton);
    assertEquals("Log in", loginBinding.guideLoginButton.getText().toString());

    View pager = inflate(R.layout.home_corner_product_banner_pager);
    ItemNamePagerBinding pagerBinding = new ItemNamePagerBinding(null, pager);
    assertSame(pager.findViewById(R.id.item_pager), pagerBinding.itemPager);
    assertSame(pager, pagerBinding.constraintLayout);

    // the constructor marks the binding dirty; the main thread then runs its bindings
    assertTrue(emptyBinding.hasPendingBindings());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(emptyBinding.hasPendingBindings());
  }
}
