/*
 * Ties the camera to the fragment's life: it starts on resume when permission is held, or as soon
 * as permission is granted, and stops on pause. Frames arrive through onFrame from the
 * CameraSource built with this fragment, and each is decoded only while the scanning flag is set.
 * The host activity must implement BarcodeScanCallback, because onAttach casts its context.
 * Pausing scanning leaves the camera running and only drops frames.
 */
package com.alvobex.amorepacificmall.utils.barcode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.barcode.camera.CameraSource;
import com.alvobex.amorepacificmall.utils.barcode.camera.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.barcode.PermissionDialogClickListener;
import app.dialog.CommonDialog;

/**
 * Camera barcode reader. While scanning, each camera frame is decoded with zxing and the barcode
 * found goes to the hosting activity's BarcodeScanCallback. Without the camera permission it asks
 * for it (request 101); a refusal shows a dialog whose buttons run PermissionDialogClickListener.
 */
public class BarcodeReader extends Fragment implements CameraSource.FrameCallback
{
  public static final String BarcodeObject = "Barcode";

  public interface BarcodeScanCallback
  {
    void onScanned(Barcode barcode);

    void onScannedMultiple(List<Barcode> barcodes);

    void onBitmapScanned(SparseArray<Barcode> sparseArray);

    void onScanError(String errorMessage);

    void onCameraPermissionDenied();
  }

  /**
   * Maps each zxing format to the matching Play Services Barcode constant; a format not listed
   * becomes ALL_FORMATS in decode.
   */
  public static final Map<BarcodeFormat, Integer> FORMATS = new EnumMap<>(BarcodeFormat.class);
  static
  {
    FORMATS.put(BarcodeFormat.CODE_128, Barcode.CODE_128);
    FORMATS.put(BarcodeFormat.CODE_39, Barcode.CODE_39);
    FORMATS.put(BarcodeFormat.CODE_93, Barcode.CODE_93);
    FORMATS.put(BarcodeFormat.CODABAR, Barcode.CODABAR);
    FORMATS.put(BarcodeFormat.DATA_MATRIX, Barcode.DATA_MATRIX);
    FORMATS.put(BarcodeFormat.EAN_13, Barcode.EAN_13);
    FORMATS.put(BarcodeFormat.EAN_8, Barcode.EAN_8);
    FORMATS.put(BarcodeFormat.ITF, Barcode.ITF);
    FORMATS.put(BarcodeFormat.QR_CODE, Barcode.QR_CODE);
    FORMATS.put(BarcodeFormat.UPC_A, Barcode.UPC_A);
    FORMATS.put(BarcodeFormat.UPC_E, Barcode.UPC_E);
    FORMATS.put(BarcodeFormat.PDF_417, Barcode.PDF417);
    FORMATS.put(BarcodeFormat.AZTEC, Barcode.AZTEC);
  }

  public BarcodeScanCallback listener;
  /**
   * Checked and cleared in onResume; while set, a resume without the permission sends
   * onCameraPermissionDenied once.
   */
  public boolean openedAppSetting = false;
  public boolean scanning = true;
  public final CameraSource cameraSource = new CameraSource(this);

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // Throws ClassCastException when the host does not implement the callback.
    listener = (BarcodeScanCallback) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The overlay is the fragment's whole view.
    return new GraphicOverlay(inflater.getContext(), null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // The answer arrives in onRequestPermissionsResult with the same request code.
    if (!hasCameraPermission()) requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (hasCameraPermission()) {
      cameraSource.start();
    } else if (openedAppSetting) {
      // Back from the app settings still without the permission.
      openedAppSetting = false;
      listener.onCameraPermissionDenied();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // Results for other request codes are left alone.
    if (requestCode != 101) return;
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // Starts the camera here because onResume may already have run without the permission.
      cameraSource.start();
      return;
    }
    // Asking again is possible until the user refused for good; then only the settings help.
    boolean canAskAgain = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
    CommonDialog dialog = new CommonDialog(requireContext());
    dialog.setDialogComment(R.string.camera_not_grant_under_11);
    // Each button gets a code chosen by whether asking again is possible: the left button 0 or 2,
    // the right 3 or 1.
    dialog.setBtnLeft(R.string.cancel, new PermissionDialogClickListener(this, dialog, canAskAgain ? 0 : 2));
    dialog.setBtnRight(R.string.str_confirm, new PermissionDialogClickListener(this, dialog, canAskAgain ? 3 : 1));
    dialog.show();
  }

  @Override
  public void onPause()
  {
    // Stops the camera source before the base class's onPause runs; onResume starts it again.
    cameraSource.stop();
    super.onPause();
  }

  public void resumeScanning()
  {
    scanning = true;
  }

  public void pauseScanning()
  {
    scanning = false;
  }

  @Override
  public void onFrame(Bitmap frame)
  {
    // Frames are dropped while scanning is paused or before a host has been attached.
    if (!scanning || listener == null) return;
    Barcode barcode = decode(frame);
    // A code held in view is found again in each frame, so onScanned can fire many times for it;
    // frames without a code send nothing.
    if (barcode != null) listener.onScanned(barcode);
  }

  public boolean hasCameraPermission()
  {
    return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
  }

  /** The barcode in the picture, or null when there is none. */
  public static Barcode decode(Bitmap bitmap)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // One ARGB int per pixel, row by row with a stride equal to the width; a 640 × 480 frame needs
    // 307200 ints.
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    try {
      // The frame is turned into luminance and binarized, then every format the reader supports is
      // tried, with TRY_HARDER giving up speed for a more thorough search.
      Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
              Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
      Barcode barcode = new Barcode();
      // The decoded text fills both the raw and the display value.
      barcode.rawValue = result.getText();
      barcode.displayValue = result.getText();
      Integer format = FORMATS.get(result.getBarcodeFormat());
      barcode.format = format == null ? Barcode.ALL_FORMATS : format;
      return barcode;
    } catch (NotFoundException e) {
      // MultiFormatReader signals that no code was found by throwing, and that becomes null here.
      return null;
    }
  }
}
