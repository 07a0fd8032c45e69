/*
 * An ImageSpan that holds its drawable through a weak reference and calls getDrawable again
 * whenever that reference has been cleared. The same drawable is used both to size the span and to
 * draw it. getSize reports the drawable's right bound as the width and copies the paint's font
 * metrics, so the line keeps the text's height. draw then shifts the drawable vertically against
 * those same metrics.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class LazyImageSpan extends ImageSpan {
    public WeakReference<Drawable> cachedDrawable;

    public LazyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Reference<Drawable> cached = this.cachedDrawable;
        // If the garbage collector has cleared the reference, getDrawable builds a fresh drawable
        // and the cache is replaced.
        Drawable drawable = cached != null ? cached.get() : null;
        if (drawable == null) {
            drawable = this.getDrawable();
            this.cachedDrawable = new WeakReference(drawable);
        }
        canvas.save();
        int drawableHeight = drawable.getIntrinsicHeight();
        int ascentAboveText = paint.getFontMetricsInt().ascent;
        int descentAboveText = paint.getFontMetricsInt().descent;
        int remainingSpace = bottom - drawable.getBounds().bottom;
        // offset the drawable vertically against the font metrics
        int space = (drawableHeight - descentAboveText + ascentAboveText) / 2;
        // Example: a 40 px drawable with ascent -30 and descent 8 gives space (40 - 8 - 30) / 2 =
        // 1; with bottom 50 and bounds bottom 40, remainingSpace is 10, so the canvas moves down
        // 11 px.
        canvas.translate(x, (float)(space + remainingSpace));
        drawable.draw(canvas);
        canvas.restore();
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt pmFontMetrics) {
        Reference<Drawable> cached = this.cachedDrawable;
        Drawable drawable = cached != null ? cached.get() : null;
        if (drawable == null) {
            drawable = this.getDrawable();
            this.cachedDrawable = new WeakReference(drawable);
        }
        Rect drawableBounds = drawable.getBounds();
        // The metrics argument can be null when only the width is requested, so copying is skipped
        // then.
        if (pmFontMetrics != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            pmFontMetrics.ascent = fontMetrics.ascent;
            pmFontMetrics.descent = fontMetrics.descent;
            pmFontMetrics.top = fontMetrics.top;
            pmFontMetrics.bottom = fontMetrics.bottom;
        }
        return drawableBounds.right;
    }

}
