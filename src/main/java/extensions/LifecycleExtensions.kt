package extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.ViewUtils

/** Hands each value of the LiveData to body while this owner is active. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this) { body(it) }
}

/** Visible when true, else gone. */
fun View.setVisibility(visible: Boolean) = ViewUtils.setVisibility(this, visible)
