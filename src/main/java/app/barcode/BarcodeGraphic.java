/*
 * Defines an overlay graphic that carries an integer id set by its owner and picks a color from a
 * fixed three-entry palette when it is built. The palette position is a static counter shared by
 * every instance, so graphics built one after another cycle through the colors.
 */
package app.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alvobex.amorepacificmall.utils.barcode.camera.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Graphic instance for a barcode within an associated graphic overlay view.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    public static final int[] COLORS = new int[]{
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
    };

    /**
     * The counter is advanced before it is read, so starting from 0 the first graphic gets CYAN,
     * the second GREEN and the third BLUE, and then the cycle repeats.
     */
    public static int colorIndex = 0;

    public int id;


    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        // 생성될 때마다 다음 색상을 순서대로 사용
        colorIndex = (colorIndex + 1) % COLORS.length;
        final int selectedColor = COLORS[colorIndex];

        Paint strokePaint = new Paint();
        strokePaint.setColor(selectedColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4.0f);

        Paint textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(36.0f);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public Barcode getBarcode() {
        return null;
    }



    @Override
    public void draw(Canvas canvas){}
}
