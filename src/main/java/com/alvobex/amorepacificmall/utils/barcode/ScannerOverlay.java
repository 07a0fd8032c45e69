/*
 * Darkens the whole view except a centered square and draws a white outline around that square.
 * The square's side is set in dp through setSquare; until then it is two thirds of the view's
 * shorter side.
 */
package com.alvobex.amorepacificmall.utils.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Darkens the camera preview around a clear square in the middle where the code is read. */
public class ScannerOverlay extends View {

    private final Paint shade = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int square;

    public ScannerOverlay(Context context) {
        this(context, null);
    }

    public ScannerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(Color.parseColor("#99000000"));
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the side of the clear square, in dp. */
    public void setSquare(int dp) {
        // Converted to pixels once here; invalidate makes onDraw use the new size.
        square = Math.round(dp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The side never exceeds the shorter view side. With no square set (0), a 900x1200 view
        // gives 900*2/3 = 600, so left = 150 and top = 300.
        int side = square > 0 ? Math.min(square, Math.min(w, h)) : Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        // Top and bottom bands span the full width, and left and right strips fill between them,
        // so only the square stays unshaded.
        canvas.drawRect(0, 0, w, top, shade);
        canvas.drawRect(0, top + side, w, h, shade);
        canvas.drawRect(0, top, left, top + side, shade);
        canvas.drawRect(left + side, top, w, top + side, shade);
        canvas.drawRect(left, top, left + side, top + side, frame);
    }
}
