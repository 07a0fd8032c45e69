package com.alvobex.amorepacificmall.app.screen.home.view.item.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

/**
 * Lets the single child scroll along its ViewPager2's axis before the pager takes the swipe. It
 * never consumes touches; it only toggles ancestor interception.
 */
class NestedScrollableHost : FrameLayout {
    private var touchStartX = 0f
    private var touchStartY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only the first child counts. With no child, every scroll check is false and touches pass
     * through unchanged.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Nearest ViewPager2 ancestor, or null, in which case nothing is altered.
     */
    private val parentViewPager: ViewPager2? get() {
        var v = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * A positive delta (finger moving right or down) means content moves toward its start, so the
     * child is asked about direction -1. Directions 0 and 1 match ViewPager2's horizontal and
     * vertical orientations.
     */
    private fun canScroll(delta: Float, direction: Int): Boolean {
        val offset = -(delta.sign)
        return when (direction) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(offset.toInt()) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(offset.toInt()) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // 부모 ViewPager2 가져오기
        val viewPager = parentViewPager
        if (viewPager != null) {
            // 현재 ViewPager가 사용 가능한 방향 (0: 가로, 1: 세로)
            val orientation = viewPager.orientation
            // ViewPager 방향으로 자식 뷰가 스크롤 가능한지 체크
            val canScrollHorizontally = canScroll(-1f, orientation) || canScroll(1f, orientation)
            // 양방향 모두 스크롤이 불가능할 경우 별도 처리하지 않음
            if (canScrollHorizontally) {
                // 사용자 터치 동작에 따른 처리
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 터치가 시작된 지점의 X, Y 좌표를 저장
                        touchStartX = e.x
                        touchStartY = e.y
                        // 부모 뷰(ViewPager)의 스크롤 이벤트 가로채기를 비활성화
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // 터치가 이동하는 동안의 X, Y 좌표 변화 계산
                        val dx = e.x - touchStartX
                        val dy = e.y - touchStartY
                        // 현재 ViewPager의 스크롤 방향 체크 (true: 가로 스크롤, false: 세로 스크롤)
                        val isVpaOrientationHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        // 가로 및 세로 스크롤에 대한 스케일 설정 (가로 스크롤이면 X축의 스케일을 0.5로, 세로 스크롤이면 Y축의 스케일을 0.5로 설정)
                        val scaledDx = Math.abs(dx) * if (isVpaOrientationHorizontal) .5f else 1f
                        val scaledDy = Math.abs(dy) * if (isVpaOrientationHorizontal) 1f else .5f

                        // 스크롤 이동이 최소 스크롤 임계값보다 크면
                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            // 현재 ViewPager의 스크롤 방향과 스크린의 실제 터치 방향이 다른 경우
                            if (isVpaOrientationHorizontal == (scaledDy > scaledDx)) {
                                // 부모 뷰(ViewPager)의 스크롤 이벤트 가로채기를 활성화 (자식이 계속 터치 이벤트 가로채지 못하도록)
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // 현재 ViewPager와 스크린의 방향이 동일한 경우, 자식이 그 방향으로 스크롤 가능하면 부모 뷰의 가로채기 비활성화, 아니면 활성화
                                val delta = if (isVpaOrientationHorizontal) dx else dy
                                // At the child's edge in the drag direction, the pager may take
                                // over.
                                if (canScroll(delta, orientation)) {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }


}
