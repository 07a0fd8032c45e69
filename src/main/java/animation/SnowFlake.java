package animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * One flake of the header's snow: a small white dot added to the effect layer, falling and
 * drifting a little on each update, and starting again at the top once it leaves the area.
 */
public final class SnowFlake extends View {
    private static final Random RANDOM = new Random();
    private final int areaWidth;
    private final int areaHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x;
    private float y;
    private float speed;
    private float drift;
    private float radius;

    public SnowFlake(Context context, int areaWidth, int areaHeight, ViewGroup parent) {
        super(context);
        this.areaWidth = Math.max(areaWidth, 1);
        this.areaHeight = Math.max(areaHeight, 1);
        paint.setColor(Color.WHITE);
        reset(RANDOM.nextInt(this.areaHeight));
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void reset(float startY) {
        x = RANDOM.nextInt(areaWidth);
        y = startY;
        speed = 0.5f + RANDOM.nextFloat() * 1.5f;
        drift = (RANDOM.nextFloat() - 0.5f) * 0.6f;
        radius = 2f + RANDOM.nextFloat() * 3f;
        paint.setAlpha(120 + RANDOM.nextInt(135));
    }

    public void update() {
        y += speed;
        x += drift;
        if (y - radius > areaHeight || x < -radius || x > areaWidth + radius) reset(-radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(x, y, radius, paint);
    }
}
