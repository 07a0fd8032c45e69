/*
 * Turns single taps on RecyclerView rows into item-click callbacks that carry the tapped view and
 * its adapter position. Touch events that the list offers for interception are passed to a
 * GestureDetector whose listener accepts only single tap-ups, and the event that completes a tap
 * is consumed.
 */
package app.ui.decor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// RecyclerView.OnItemTouchListener 구현 클래스
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    // 터치 이벤트 감지하는 Interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 생성자
    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        // GestureDetector를 이용해서 터치 이벤트 감지하겠다는 의미
        gestureDetector = new GestureDetector(context, new TapUpListener());
    }

    // 여기서 터치 감지해주면 된다.
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // The detector only sees events that land over a child while a listener is set, because
        // the checks before it short-circuit; the up event of a tap makes it return true.
        View childView = view.findChildViewUnder(event.getX(), event.getY());

        // 클릭된 뷰(뷰그룹)가 있고,
        if (childView != null && listener != null && gestureDetector.onTouchEvent(event)) {
            // 클릭된 View의 어댑터 위치를 콜백 (리스너)
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
            // Returning true intercepts the event; the reported position can be
            // RecyclerView.NO_POSITION when the child's adapter position is not known.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    // SimpleOnGestureListener 구현 클래스
    public static final class TapUpListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Claiming the tap-up makes the detector's onTouchEvent return true for that event.
            return true;
        }
    }
}
