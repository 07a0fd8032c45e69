/*
 * Draws a header view at the offset's left and top, clipped to the parent's padded area when the
 * layout manager clips to padding. save and restore keep the clip and the translation from leaking
 * into later drawing.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import decor.HeaderHelper;

public final class HeaderItemDecoration {
    public final HeaderHelper headerHelper;
    public final Rect headerBounds;

    public HeaderItemDecoration() {
        headerBounds = new Rect();
        headerHelper = new HeaderHelper();
    }

    public void drawHeader(RecyclerView parent, Canvas canvas, View header, Rect offset) {
        canvas.save();

        if (parent.getLayoutManager().getClipToPadding()) {
            // headerBounds is reused across calls; after initMargins fills it from the header,
            // only its right value is read before it is overwritten.
            headerHelper.initMargins(this.headerBounds, header);
            // With width 1080, right padding 16 and a right value of 8, the clip's right edge is
            // 1056.
            this.headerBounds.set(
                    parent.getPaddingLeft(),
                    parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - this.headerBounds.right,
                    parent.getHeight() - parent.getPaddingBottom()
            );
            canvas.clipRect(this.headerBounds);
        }

        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        canvas.restore();
    }
}
