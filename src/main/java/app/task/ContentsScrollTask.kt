package app.task

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.util2.ImageUtils
import com.bumptech.glide.Glide

/**
 * Work posted to run after the current pass: kind 0 loads ImageUtils.shrinkUrl into an image view
 * with a placeholder, kind 2 scrolls a view group to a vertical offset.
 */
class ContentsScrollTask private constructor(
    private val kind: Int,
    private val value: Int,
    private val context: Context?,
    private val view: Any
) : Runnable {

    constructor(placeholderRes: Int, context: Context, imageView: ImageView) : this(0, placeholderRes, context, imageView)

    constructor(scrollY: Int, owner: Any, group: ViewGroup, kind: Int) : this(kind, scrollY, null, group)

    override fun run() {
        when (kind) {
            0 -> Glide.with(context!!).load(ImageUtils.shrinkUrl).placeholder(value).into(view as ImageView)
            else -> (view as ViewGroup).scrollTo(0, value)
        }
    }
}
