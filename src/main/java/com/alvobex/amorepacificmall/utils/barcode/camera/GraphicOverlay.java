package com.alvobex.amorepacificmall.utils.barcode.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view drawn over the camera preview; each detected barcode is one Graphic on it.
 */
public class GraphicOverlay extends View
{
  public GraphicOverlay(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public abstract static class Graphic
  {
    public final GraphicOverlay overlay;

    public Graphic(GraphicOverlay overlay)
    {
      this.overlay = overlay;
    }

    public abstract void draw(Canvas canvas);
  }
}
