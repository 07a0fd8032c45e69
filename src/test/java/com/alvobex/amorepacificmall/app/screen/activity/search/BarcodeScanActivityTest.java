package com.alvobex.amorepacificmall.app.screen.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import app.barcode.BarcodeBitmapTask;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import com.alvobex.amorepacificmall.utils.barcode.camera.CameraSource;
import com.alvobex.amorepacificmall.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Barcode search, opened by the apmall://searchCam link: a code held to the camera opens its search. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanActivityTest {

  @After
  public void takeThePictureAway() {
    CameraSource.hold(null);
  }

  @Test
  public void aScannedCodeOpensTheSearchForItAndClosesTheScanner() {
    // The camera permission is granted before the scanner opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity scanner = Screens.open(a -> NavigationUtils.moveToPage(a, "apmall://searchCam"));
    assertTrue(scanner instanceof BarcodeScanActivity);

    // doInBackground is called directly on this thread to render the 13-digit code as a 600 by 200
    // image, and the bitmap is handed to CameraSource.hold.
    CameraSource.hold(new BarcodeBitmapTask(scanner, 600, 200, "8801234567890", "normal").doInBackground());
    // peek leaves the intent queued, so it is still there for Screens.started below.
    AppDriver.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent search = Screens.started();
    assertEquals(SearchDetailActivity.class.getName(), search.getComponent().getClassName());
    // The keyword is the scanned digits unchanged, and search_from_view names the scanner as the
    // source.
    assertEquals("8801234567890", search.getStringExtra("search_find_keyword"));
    assertEquals("BARCODE_SCAN_ACTIVITY", search.getStringExtra("search_from_view"));
    assertTrue(scanner.isFinishing());
  }
}
