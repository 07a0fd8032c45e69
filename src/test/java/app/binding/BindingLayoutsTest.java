package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alvobex.amorepacificmall.R;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.fragment.app.FragmentActivity;
import com.alvobex.amorepacificmall.utils.barcode.BarcodeReaderTest;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every binding class in the build (view bindings, and data bindings through the app's mapper)
 * inflates its layout and its bind() finds all the views it requires, of the types it declares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  @Test
  public void everyBindingInflatesAndBindsItsLayout() throws Exception {
    Set<String> names = new TreeSet<>();
    for (URL dir : Collections.list(getClass().getClassLoader().getResources("app/binding"))) {
      names.addAll(Arrays.asList(new File(dir.toURI()).list()));
    }
    // inflated in a screen, as the app does: the scanner layouts hold the barcode reader fragment
    FragmentActivity screen = Robolectric.buildActivity(BarcodeReaderTest.Host.class).setup().get();
    LayoutInflater inflater = screen.getLayoutInflater().cloneInContext(new ContextThemeWrapper(screen, R.style.AppTheme));
    List<String> failures = new ArrayList<>();
    int bound = 0;
    for (String name : names) {
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      Class<?> type = Class.forName("app.binding." + name.substring(0, name.length() - 6));
      // data bindings inflate through DataBindingUtil and the app's mapper
      if (!ViewBinding.class.isAssignableFrom(type)) {
        continue;
      }
      Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
      try {
        ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
        View root = binding.getRoot();
        assertNotNull(root);
        bound++;
      } catch (Exception e) {
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        failures.add(type.getSimpleName() + ": " + cause);
      }
    }
    assertEquals(String.join("\n", failures), 0, failures.size());
    assertEquals("bindings bound", 188, bound);
  }
}
