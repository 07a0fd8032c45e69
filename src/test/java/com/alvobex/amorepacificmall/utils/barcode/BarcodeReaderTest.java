package com.alvobex.amorepacificmall.utils.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.barcode.BarcodeBitmapTask;

/** The reader decodes what the app's own barcode renderer draws, and nothing from a blank frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeReaderTest {

  @Test
  public void decodesTheCode128ThatTheAppDrawsAndNothingFromABlankFrame() {
    Bitmap drawn = new BarcodeBitmapTask(RuntimeEnvironment.getApplication(), 600, 200, "8801234567890", "normal").doInBackground();
    Barcode barcode = BarcodeReader.decode(drawn);
    assertEquals("8801234567890", barcode.rawValue);
    assertEquals("8801234567890", barcode.displayValue);
    assertEquals(Barcode.CODE_128, barcode.format);

    Bitmap blank = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
    blank.eraseColor(Color.WHITE);
    assertNull(BarcodeReader.decode(blank));
  }
}
