package app.binding;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's pipeline: the app's layout, packaged by aapt, inflates through its binding class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingPipelineTest {
  @Test
  public void introLayoutBindsItsViews() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    ActivityIntroBinding binding = ActivityIntroBinding.inflate(inflater);
    assertSame(binding.ivDefaultLogo, binding.getRoot().findViewById(com.alvobex.amorepacificmall.R.id.iv_default_logo));
  }
}
