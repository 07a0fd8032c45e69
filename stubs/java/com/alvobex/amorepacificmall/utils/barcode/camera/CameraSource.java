package com.alvobex.amorepacificmall.utils.barcode.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device camera (there is no camera under Robolectric). A picture held in front
 * of the lens with hold() is delivered as a preview frame to every started source, on the main
 * thread, as the real preview callback would; the project's BarcodeReader decodes it.
 */
public final class CameraSource
{
  public interface FrameCallback
  {
    void onFrame(Bitmap frame);
  }

  private static final List<CameraSource> started = new ArrayList<>();
  private static Bitmap inView;
  private final FrameCallback callback;

  public CameraSource(FrameCallback callback)
  {
    this.callback = callback;
  }

  public void start()
  {
    if (!started.contains(this)) started.add(this);
    deliver();
  }

  public void stop()
  {
    started.remove(this);
  }

  /** Holds a picture (null: nothing) in front of the camera. */
  public static void hold(Bitmap picture)
  {
    inView = picture;
    for (CameraSource source : new ArrayList<>(started)) source.deliver();
  }

  private void deliver()
  {
    final Bitmap frame = inView;
    if (frame != null) new Handler(Looper.getMainLooper()).post(() -> {
      if (started.contains(this)) callback.onFrame(frame);
    });
  }
}
