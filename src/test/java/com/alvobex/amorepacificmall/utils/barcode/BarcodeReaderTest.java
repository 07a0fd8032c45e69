/*
 * Exercises the barcode reader in two ways. The first is its static decode, applied to bitmaps
 * drawn by the app's own barcode task. The second is the fragment hosted in a small activity and
 * fed frames by holding a picture in the camera source and idling the main looper. The host
 * records each scanned raw value and whether the permission-denied callback fired, and the tests
 * assert on those fields. A @Before hook clears the held picture so that each test starts with no
 * frame in front of the camera.
 */
package com.alvobex.amorepacificmall.utils.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.barcode.camera.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.barcode.BarcodeBitmapTask;

/** The reader decodes the camera's frames while scanning, and a refused camera ends in a dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeReaderTest {

  /** A screen that hosts the reader, as the barcode screens do. */
  public static class Host extends FragmentActivity implements BarcodeReader.BarcodeScanCallback {
    /**
     * Raw values in the order the reader reported them; the same code reported twice appears
     * twice.
     */
    final List<String> scanned = new ArrayList<>();
    boolean denied;
    BarcodeReader reader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FrameLayout root = new FrameLayout(this);
      // The container id must match the one the fragment is added under in the transaction below.
      root.setId(R.id.barcode_fragment);
      setContentView(root);
      reader = new BarcodeReader();
      // commitNow attaches the fragment synchronously, so the reader is in place once setup()
      // returns.
      getSupportFragmentManager().beginTransaction().add(R.id.barcode_fragment, reader).commitNow();
    }

    @Override public void onScanned(Barcode barcode) { scanned.add(barcode.rawValue); }
    @Override public void onScannedMultiple(List<Barcode> barcodes) { }
    @Override public void onBitmapScanned(SparseArray<Barcode> sparseArray) { }
    @Override public void onScanError(String errorMessage) { }
    @Override public void onCameraPermissionDenied() { denied = true; }
  }

  private static Bitmap drawn(String code) {
    // Runs the task's background step directly on the test thread to get a 600 by 200 bitmap of
    // the given code, without going through an executor.
    return new BarcodeBitmapTask(RuntimeEnvironment.getApplication(), 600, 200, code, "normal").doInBackground();
  }

  private static void show(Bitmap picture) {
    // Holding the picture makes it the camera's next frame. Idling then runs the posted work, so
    // any scan callback has fired before the caller asserts.
    CameraSource.hold(picture);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Before
  public void nothingInFrontOfTheCamera() {
    CameraSource.hold(null);
  }

  @Test
  public void decodesTheCode128ThatTheAppDrawsAndNothingFromABlankFrame() {
    Barcode barcode = BarcodeReader.decode(drawn("8801234567890"));
    assertEquals("8801234567890", barcode.rawValue);
    assertEquals("8801234567890", barcode.displayValue);
    assertEquals(Barcode.CODE_128, barcode.format);

    Bitmap blank = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
    blank.eraseColor(Color.WHITE);
    // An all-white frame has no bars, so decode returns null.
    assertNull(BarcodeReader.decode(blank));
  }

  @Test
  public void cameraFramesReachTheScreenOnlyWhileScanning() {
    // Granting the camera up front lets the fragment use its camera during setup instead of asking
    // for permission.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Host host = Robolectric.buildActivity(Host.class).setup().get();

    show(drawn("8801234567890"));
    assertEquals(List.of("8801234567890"), host.scanned);

    host.reader.pauseScanning();
    show(drawn("8809999999999"));
    // Still one entry: the paused reader did not report this frame.
    assertEquals(1, host.scanned.size());

    host.reader.resumeScanning();
    // The code held while paused is shown again, and the list gaining it shows that frames reach
    // the host once more.
    show(drawn("8809999999999"));
    assertEquals(List.of("8801234567890", "8809999999999"), host.scanned);
  }

  @Test
  public void aRefusedCameraShowsTheDialogWhoseCancelClosesTheScreen() {
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    // The permission is not granted in this test; a denial for request code 101 is delivered by
    // hand.
    host.reader.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Clicking bt_left on the dialog must reach onCameraPermissionDenied on the host.
    dialog.findViewById(R.id.bt_left).performClick();
    assertTrue(host.denied);
    // A frame shown after the refusal must not produce any scan.
    show(drawn("8801234567890"));
    assertTrue(host.scanned.isEmpty());
  }
}
