/*
 * Keeps a list of items and the selected index and draws up to five rows centred on that index,
 * the selected row in black and the others in grey. Touch input changes only the index, and each
 * move is measured from where the finger went down. One listener hears the result once the gesture
 * ends.
 */
package com.alvobex.amorepacificmall.app.screen.view.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the selected item sits in the middle with its neighbours above and
 * below. Dragging moves the selection one item per item height; when the finger is lifted the
 * listener hears the item that ended up selected.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }

    /**
     * Rows drawn are offsets -2 to 2 around the selection; five rows of 40 dp also give the
     * preferred height of 200 dp.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> items = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private float downY;
    private int downSelected;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = Math.round(40 * density);
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataItems(List<?> data) {
        items.clear();
        items.addAll(data);
        // Clamps the old selection into the new list; an empty list gives 0, and
        // getSelectedItemData then returns null.
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    public List<Object> getData() {
        // Returns the live list, so changes made through it skip the clamping and redraw that
        // setDataItems does.
        return items;
    }

    public void setSelectedItemPosition(int position) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < items.size()) {
            selected = position;
            invalidate();
        }
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public Object getSelectedItemData() {
        return items.isEmpty() ? null : items.get(selected);
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses 200 dp only when the parent allows it; an exact height wins and an
        // at-most height caps it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = selected + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent puts the text's vertical middle on the row
            // centre; offset -1 sits one item height above the view's centre.
            float y = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view does not take the gesture.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                // At 3 px per dp an item is 120 px, so dragging up 200 px rounds 1.67 to 2 and
                // moves two items further down the list.
                int moved = Math.round((downY - event.getY()) / itemHeight);
                setSelectedItemPosition(Math.max(0, Math.min(items.size() - 1, downSelected + moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onItemSelectedListener != null) {
                    // Sent at every lift or cancel, even when the selection did not change.
                    onItemSelectedListener.onItemSelected(this, items.get(selected), selected);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
