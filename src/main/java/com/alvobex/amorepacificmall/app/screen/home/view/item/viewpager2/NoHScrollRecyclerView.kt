/*
 * RecyclerView that installs a SlideTouchInterceptor, built from its own context and itself, as an
 * item touch listener.
 */
package com.alvobex.amorepacificmall.app.screen.home.view.item.viewpager2

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.slider.SlideTouchInterceptor

class NoHScrollRecyclerView : RecyclerView {
    /**
     * All three constructors add the listener, so creation in code and inflation from XML both get
     * it.
     */
    constructor(context: Context) : super(context) {
        addOnItemTouchListener(SlideTouchInterceptor(this.context, this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addOnItemTouchListener(SlideTouchInterceptor(this.context, this))
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {
        addOnItemTouchListener(SlideTouchInterceptor(this.context, this))
    }
}
