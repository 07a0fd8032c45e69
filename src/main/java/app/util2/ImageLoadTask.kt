/*
 * Runnable with three jobs, chosen by the constructor that built it: loading an image with rounded
 * corners into an ImageView, loading a bitmap into ImageUtils.CroppedBitmapTarget, or setting the
 * top padding of a bottom sheet background. Each constructor sets kind, and run casts the Any
 * context back to the type that kind implies.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageLoadTask : Runnable {
    var kind: Int
    var resId = 0
    var radius = 0
    var context: Any
    var view: View

    /**
     * This constructor and the next take the same arguments; only their order decides whether kind
     * is 0 or 1.
     */
    constructor(resId: Int, context: Context, radius: Int, view: ImageView) {
        kind = 0
        this.resId = resId
        this.context = context
        this.radius = radius
        this.view = view
    }

    constructor(context: Context, view: ImageView, resId: Int, radius: Int) {
        kind = 1
        this.context = context
        this.view = view
        this.resId = resId
        this.radius = radius
    }

    /**
     * Here resId holds a pixel offset rather than a resource, and radius is the padding floor
     * passed to DisplayUtils.convertDpToPixel.
     */
    constructor(context: BottomSheetController, resId: Int, view: ViewGroup) {
        kind = 2
        this.context = context
        this.resId = resId
        this.view = view
        radius = 115
    }

    override fun run() {
        var t = 0
        when (kind) {
            0 -> {
                val context1 = context as Context
                val imageView = view as ImageView
                // A negative resId uses the transparent placeholder; resId also serves as the
                // error image.
                val placeholder = if (resId >= 0) resId else R.drawable.placeholder_tran
                Glide.with((context1 as Activity).applicationContext)
                    .load(ImageUtils.shrinkUrl)
                    .error(resId)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
                    .placeholder(placeholder)
                    .into(imageView)
            }

            1 -> {
                val context0 = context as Context
                val imageView = view as ImageView
                // The image is loaded as a bitmap so that CroppedBitmapTarget receives resId and
                // radius; a failed load shows R.drawable.group_2.
                Glide.with(context0.applicationContext).asBitmap()
                    .load(ImageUtils.shrinkUrl)
                    .error(R.drawable.group_2)
                    .into(ImageUtils.CroppedBitmapTarget(imageView, resId, radius))
            }

            else -> {
                val controller = context as BottomSheetController
                // The padding is the background height minus resId and the view's measured height,
                // floored at the converted radius and then at 0; measured sizes are 0 before
                // layout. Example: background 2000, resId 300 and view 1200 give 500; with a floor
                // of 345, a result of 100 becomes 345.
                t = resId + view.measuredHeight
                val bottomSheetBg = controller.bottomSheetBg
                t = bottomSheetBg.measuredHeight - t
                val floorSize = DisplayUtils.convertDpToPixel(radius).toInt()
                if (t < floorSize) {
                    t = floorSize
                }
                if (t < 0) {
                    t = 0
                }
                bottomSheetBg.setPadding(0, t, 0, 0)
            }
        }
    }
}
