/*
 * Loads remote images into ImageViews, rewrites image urls with resize and format query
 * parameters, and offers bitmap, span and animation helpers. Most display methods first call
 * setShrinkUrl, which writes the rewritten url into the shared shrinkUrl field. They then call
 * runShrinkUrlTask, which reads that field, runs on the UI thread, puts the same value back and
 * starts a loading task. The two calls must run back to back on one thread, or one display call
 * could pick up another call's url. The nested targets and the request listener take Glide's
 * results and put them into views or callbacks as a drawable, a cropped bitmap or a rounded
 * picture.
 */
package app.util2

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.palette.graphics.Palette

import com.alvobex.amorepacificmall.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.push.CallbackDispatcher
import app.filter.listener.LoadFinishListener
import app.search2.SearchResultsRunnable
import app.task.ContentsScrollTask

import java.util.Locale

object ImageUtils {

    /**
     * Each size has the form "width:*"; buildShrinkUrl sends it as the shrink value, and for VAS
     * urls it drops the ":*", so "800:*" becomes "800".
     */
    const val SHRINK_IMG_SIZE_XLARGE = "800:*"
    const val SHRINK_IMG_SIZE_TALL = "500:*"
    const val SHRINK_IMG_SIZE_LARGE = "600:*"
    const val SHRINK_IMG_SIZE_NORMAL = "400:*"
    const val SHRINK_IMG_SIZE_SMALL = "300:*"
    const val SHRINK_IMG_SIZE_XSMALL = "100:*"
    const val SHRINK_IMG_SIZE_XXSMALL = "50:*"

    // Url of the loading runnable that runs now: runShrinkUrlTask sets it again just before each runs
    @JvmField
    var shrinkUrl: String? = null

    // Appends the shrink/format query to the url; VAS image hosts use their own resize parameters
    private fun buildShrinkUrl(url: String, width: String): String {
        // This local shadows the shared shrinkUrl field, so buildShrinkUrl only computes a string
        // and never changes shared state.
        var shrinkUrl = url
        try {
            // For example, a url with "images-vas-kr" and width "400:*" goes to getVasImageUrl
            // with "400". With an empty width, the url falls through to the generic shrink query.
            if (url.contains("images-vas-kr") && !HangulUtils.isEmpty(width)) {
                shrinkUrl = getVasImageUrl(url, width.replace(":*", ""))
            } else {
                // A "?" anywhere in the url means a query is already there, so the new parameters
                // are added with "&" instead of "?".
                if (url.contains("?")) {
                    // ".gif" is matched anywhere in the url, the query included. For example,
                    // "/img/a.jpg" with "400:*" becomes "/img/a.jpg?shrink=400:*&format=webp",
                    // while a gif keeps format=gif.
                    if (url.contains(".gif")) {
                        shrinkUrl = url + "&shrink=" + width + "&format=gif"
                    } else {
                        shrinkUrl = url + "&shrink=" + width + "&format=webp"
                    }
                } else {
                    if (url.contains(".gif")) {
                        shrinkUrl = url + "?shrink=" + width + "&format=gif"
                    } else {
                        shrinkUrl = url + "?shrink=" + width + "&format=webp"
                    }
                }
            }
        } catch (e: Exception) {
            // If anything throws, the url is returned as given.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return shrinkUrl
    }

    /**
     * Adds the format and resize parameters to the url. For example, "/img/a.gif?x=1" with "300"
     * becomes "/img/a.gif?x=1&f=gif&resize=p_5,w_300". Any url without ".gif" asks for webp.
     */
    @JvmStatic
    fun getVasImageUrl(url: String, shrinkSize: String): String {
        var result : String = url
        try {
            if (url.contains("?")) {
                if (url.contains(".gif")) {
                    result = url + "&f=gif&resize=p_5,w_" + shrinkSize
                } else {
                    result = url + "&f=webp&resize=p_5,w_" + shrinkSize
                }
            } else {
                if (url.contains(".gif")) {
                    result = url + "?f=gif&resize=p_5,w_" + shrinkSize
                } else {
                    result = url + "?f=webp&resize=p_5,w_" + shrinkSize
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return result
    }

    /**
     * Writes the shared field that the next runShrinkUrlTask call reads. Every caller in this
     * object calls runShrinkUrlTask right after it.
     */
    private fun setShrinkUrl(url: String, width: String) {
        this.shrinkUrl = buildShrinkUrl(url, width)
    }

    // Posts the loading task with the url this call built, so a later call can't change what it loads
    private fun runShrinkUrlTask(activity: Activity, task: Runnable) {
        // The field is read here, on the caller's thread, before anything is posted.
        val url = shrinkUrl
        // runOnUiThread runs the block at once when called on the UI thread and posts it
        // otherwise. Putting the captured value back into the field means the task sees this
        // call's url, even if another display call overwrote the field while this one waited.
        activity.runOnUiThread { shrinkUrl = url; task.run() }
    }

    @JvmStatic
    fun displayImage(context: Context, url: String, imageView: ImageView, size: String) {
        // -1 stands for "no placeholder given". The five-argument overload then falls back to
        // placeholder_tran for an empty url.
        displayImage(context, url, imageView, -1, size)
    }

    @JvmStatic
    fun displayImage(context: Context, url: String?, imageView: ImageView) {
        displayImage(context, url, imageView, -1, SHRINK_IMG_SIZE_NORMAL)
    }

    @JvmStatic
    fun displayImage(context: Context, url: String?, imageView: ImageView, resId: Int) {
        displayImage(context, url, imageView, resId, SHRINK_IMG_SIZE_NORMAL)
    }

    @JvmStatic
    fun displayImage(context: Context, url: String, imageView: ImageView, v: View) {
        displayImage(context, url, imageView, -1, v)
    }

    // Shows [v] only when the url points to a JPEG image
    @JvmStatic
    fun displayImage(context: Context, url: String, imageView: ImageView, resId: Int, v: View) {
        // ".jpeg" does not contain ".jpg", so both checks are needed. After lowercasing, "A.JPEG"
        // and "b.jpg" make v visible, and "c.png" hides it.
        if (!url.lowercase(Locale.getDefault()).contains(".jpeg")) {
            if (!url.lowercase(Locale.getDefault()).contains(".jpg")) {
                v.visibility = View.GONE
            } else {
                v.visibility = View.VISIBLE
            }
        } else {
            v.visibility = View.VISIBLE
        }
        // This goes through the four-argument overload, so the image loads at
        // SHRINK_IMG_SIZE_NORMAL.
        displayImage(context, url, imageView, resId)
    }

    @JvmStatic
    fun displayImage(context: Context?, url: String?, imageView: ImageView, resId: Int, shrinkSize: String) {
        // The tag is cleared before either branch, so neither path keeps the view's old tag.
        imageView.tag = null
        if (HangulUtils.isEmpty(url)) {
            // A negative resId, such as the -1 from the shorter overloads, shows placeholder_tran.
            // Zero and positive ids are used as given.
            if (resId >= 0) {
                imageView.setImageResource(resId)
            } else {
                imageView.setImageResource(R.drawable.placeholder_tran)
            }
        } else {
            if (url != null) {
                // The loading task is built without the url and reads the shared shrinkUrl
                // instead, so setShrinkUrl has to run before the task is posted.
                setShrinkUrl(url, shrinkSize)
            }

            try {
                // A context that is not an Activity fails this cast. The catch drops the error, so
                // nothing is loaded, but the shared field has already been set.
                runShrinkUrlTask(context as Activity, ContentsScrollTask(resId, context, imageView))
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun displayImage(context: Context?, url: String, imageView: ImageView, resId: Int, shrinkSize: String, option: Int) {
        imageView.tag = null
        if (HangulUtils.isEmpty(url)) {
            // Unlike the five-argument overload, only a positive resId is shown. Otherwise an
            // empty url leaves the view's current image as it is.
            if (resId > 0) {
                imageView.setImageResource(resId)
            }
            return
        }

        setShrinkUrl(url, shrinkSize)
        try {
            // option is passed through to the task unchanged. This method gives it no meaning of
            // its own.
            runShrinkUrlTask(context as Activity, ImageLoadTask(resId, context, option, imageView))
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun displayCropImage(context: Context, url: String, imageView: ImageView, resId: Int, shrinkSize: String, cropTop: Int, cropBottom: Int) {
        // This path neither clears the tag nor sets a placeholder. An empty url is only logged.
        if (HangulUtils.isEmpty(url)) {
            AppLog.error("ImageUtils", "displayImage isEmpty")

            return
        }

        setShrinkUrl(url, shrinkSize)
        try {
            // The crop values go to the task as given. cropBitmap spells out the limits that apply
            // when rows are cut.
            runShrinkUrlTask(context as Activity, ImageLoadTask(context, imageView, cropTop, cropBottom))
        } catch (e: Exception) {
        }

    }

    @JvmStatic
	fun displayAnimImage(context : Context, url: String, imageView: ImageView, resId: Int, shrinkSize: String, imageCallback: LoadFinishListener) {
		// The tag is cleared first, as in displayImage. An empty url shows resId only when it is
		// positive and never calls imageCallback.
		imageView.tag = null
		if (HangulUtils.isEmpty(url)) {
            AppLog.error("ImageUtils", "displayImage isEmpty")
            if (resId > 0) {
                imageView.setImageResource(resId)
            }

            return
        }
		setShrinkUrl(url, shrinkSize)
		try {
			// imageCallback goes to the task together with the view. Whether it runs depends on
			// that task, as this method only passes it on.
			runShrinkUrlTask(context as Activity, CallbackTask(resId, context, imageView, imageCallback))
		} catch (e: Exception) {
		}
	}

    fun displayBannerImage(context: Context?, element : String?, view : ImageView?, shrinkSize: String?, placeholderId: Int, onLoaded : ((Drawable?) -> Unit)?) {
        // This local only shadows the shared field, so this path never touches the shared
        // shrinkUrl and has no need for runShrinkUrlTask.
        var shrinkUrl = element
        if (element != null) {
            try {
                // The !! is safe to reach because isEmpty has just ruled out null. With an empty
                // size, the url is loaded unchanged.
                if (!TextUtils.isEmpty(shrinkSize)) {
                    shrinkUrl = buildShrinkUrl(element, shrinkSize!!)
                }
            } catch (e: Exception) {
            }
        }

        if (view != null && !TextUtils.isEmpty(shrinkUrl)) {
            try {
                (context as? Activity)?.let { activity ->
                    activity.runOnUiThread {
                        // Glide is bound to the activity, and the load runs on the UI thread.
                        com.bumptech.glide.Glide.with(activity).load(shrinkUrl).placeholder(placeholderId)
                            .listener(app.floating.DrawableLoadListener(onLoaded)).into(view)
                    }
                }
            } catch (e: Exception) {
            }
        }else {
            // With no view or an empty url, onLoaded gets null right away, on the caller's thread.
            // A context that is not an Activity produces neither a load nor a callback.
            if (onLoaded != null)
                onLoaded!!.invoke(null)
        }
    }

    @JvmStatic
    fun displayRoundImage(context: Context?, url: String?, imageView: ImageView?) {
        displayRoundImage(context, url, imageView, SHRINK_IMG_SIZE_NORMAL, false, R.drawable.placeholder_tran)
    }

    @JvmStatic
    fun displayRoundImage(context: Context?, url: String?, imageView: ImageView?, resId: Int) {
        displayRoundImage(context, url, imageView, SHRINK_IMG_SIZE_NORMAL, false, resId)
    }

    @JvmStatic
    fun displayRoundImageBackground(context: Context?, url: String?, imageView: ImageView?, resId: Int) {
        var resId = resId
        if (imageView != null) {
            // A zero or negative id is replaced by placeholder_tran. The image then goes into the
            // view's background rather than its image.
            if (resId <= 0) {
                resId = R.drawable.placeholder_tran
            }
            try {
                // The text "undefined" is treated as empty, in any case, for example "UNDEFINED".
                if (url.isNullOrEmpty() || url.equals("undefined", true)) {
                    imageView.setBackgroundResource(resId)
                }else {
                    setShrinkUrl(url, SHRINK_IMG_SIZE_NORMAL)
                    runShrinkUrlTask(context as Activity, GlideBitmapRunnable(context, imageView, resId))
                }
            } catch (e: Exception) {
                AppLog.error(e)
                try {
                    // If anything throws, both the background and the image are cleared to
                    // resource 0.
                    imageView.setBackgroundResource(0)
                    imageView.setImageResource(0)
                } catch (e1: Exception) {
                }

            }
        }
    }

    @JvmStatic
    fun displayRoundImage(context: Context?, url: String?, imageView: ImageView?, shrinkSize: String) {
        displayRoundImage(context, url, imageView, shrinkSize, false, R.drawable.placeholder_tran)
    }

    @JvmStatic
    fun displayRoundImage(context: Context?, url: String?, imageView: ImageView?, placeholderId: Int, shrinkSize: String) {
        displayRoundImage(context, url, imageView, shrinkSize, false, placeholderId)
    }

    @JvmStatic
    fun displayRoundImage(context: Context?, url: String?, imageView: ImageView?, shrinkSize: String, reSizeRate: Boolean, placeholderId: Int) {
        if (imageView == null) {
            return
        }
        // reSizeRate picks the background or the image slot, both here and in the
        // ImageLoadRunnable call below.
        if (url == null || TextUtils.isEmpty(url) || url.equals("undefined", true)) {
            if (reSizeRate) {
                imageView.setBackgroundResource(R.drawable.placeholder_tran)
            } else {
                imageView.setImageResource(R.drawable.placeholder_tran)
            }
        } else {
            setShrinkUrl(url, shrinkSize)
            try {
                // This passes 0 where displayRadiusImg passes 1. These two methods differ only in
                // that number.
                runShrinkUrlTask(context as Activity, ImageLoadRunnable(context, imageView, 0, reSizeRate))
            } catch (e: Exception) {
            }

        }
    }

	@JvmStatic
	fun displayRadiusImg(context : Context?, url: String?, imageView: ImageView?, shrinkSize: String, isBackground: Boolean) {
		if (imageView == null) {
			return;
		}

 		if (url == null || TextUtils.isEmpty(url) || url.equals("undefined", true)) {
			if(isBackground){
				imageView.setBackgroundResource(R.drawable.placeholder_tran);
			} else {
				imageView.setImageResource(R.drawable.placeholder_tran);
			}
		} else {
			setShrinkUrl(url, shrinkSize)
			try {
				// This is the same path as displayRoundImage, with 1 in place of 0 and
				// isBackground in place of reSizeRate.
				runShrinkUrlTask(context as Activity, ImageLoadRunnable(context, imageView, 1, isBackground))
			} catch (e: Exception) {
			}
		}
	}
	
    @JvmStatic
    fun getConvertShrinkUrl(url: String?, shrinkSize: String): String {
        // A null url yields "", not null.
        return if (url != null) {
            buildShrinkUrl(url, shrinkSize)
        } else ""
    }

    @JvmStatic
    fun createRotateAnimator(target: View?, from: Float, to: Float): ObjectAnimator {
        // This animates the view's "rotation" property, in degrees, over 300 ms.
        val animator = ObjectAnimator.ofFloat(target, "rotation", from, to)
        animator.duration = 300
        return animator
    }

    @JvmStatic
    fun createRotateAnimator(target: View?, from: Float, to: Float, duration : Int): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(target, "rotation", from, to)
        // The duration is in milliseconds, widened from Int to the Long that ObjectAnimator takes.
        animator.duration = duration.toLong()
        return animator
    }

    @JvmStatic
    fun getRoundDrawable(context: Context, size: Int, colorFrom: Int): Drawable {
        // size is in dp. It is converted to pixels here and again for the centre and radius below.
        val dst = Bitmap.createBitmap(DisplayUtils.convertDpToPixel(context, size), DisplayUtils.convertDpToPixel(context, size), Bitmap.Config.ARGB_8888)
        val cv = Canvas(dst)
        val paint = Paint()
        paint.color = colorFrom
        paint.isAntiAlias = true

        // Integer division comes before the float conversion. For example, 37 px gives a centre of
        // 18 and a radius of 18, so the circle does not touch the far edge.
        val cx = (DisplayUtils.convertDpToPixel(context, size) / 2).toFloat()
        val cy = (DisplayUtils.convertDpToPixel(context, size) / 2).toFloat()
        val radius = (DisplayUtils.convertDpToPixel(context, size) / 2).toFloat()
        cv.drawCircle(cx, cy, radius, paint)

        return BitmapDrawable(context.resources, dst)
    }

    @JvmStatic
    fun getRoundedBitmap(bitmap: Bitmap): Bitmap {
        val pixelColor: Int
        // The output matches the source size. ARGB_8888 keeps the alpha channel that the corners
        // need to be transparent.
        val bmpSize = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmpSize)
        pixelColor = Color.GRAY
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        // Fills the canvas with fully transparent pixels, so everything outside the oval stays
        // clear.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = pixelColor
        // The oval fills the bounds, so a non-square bitmap yields an ellipse, not a circle.
        canvas.drawOval(rectF, paint)

        // SRC_IN keeps the bitmap's pixels only where the gray oval was drawn, so the oval acts as
        // a mask.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        // The input is recycled here, so callers must not draw or read it after this call.
        bitmap.recycle()

        return bmpSize
    }

    @JvmStatic
    fun roundColorChip(context: Context?, iv: ImageView, colorCode: String?) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, and nothing
        // in this method catches it.
        if (!HangulUtils.isEmpty(colorCode)) {
            var size = 18
            var _size = DisplayUtils.convertDpToPixel(context, size)
            // The chip is an 18 dp filled circle, set as the view's background.
            iv.background = ImageUtils.getRoundDrawable(context!!, size, Color.parseColor(colorCode))
        }
    }

    // Colors the first occurrence of each target in red
    @JvmStatic
    fun setColorSpan(text: String, vararg target:String?): SpannableStringBuilder {
        var span = SpannableStringBuilder(text)
        for (str in target) {
            try {
                if (str != null) {
                    // Only the first match is found. For example, in "Sale ends today" the target
                    // "today" starts at 10 and the span covers 10 to 15. A target that is not
                    // found is skipped.
                    var start = text.indexOf(str)
                    if (start != -1) {
                        // An exception from one target is caught inside the loop, so the remaining
                        // targets are still tried.
                        span.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), start, start + str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } catch (e: Exception) {
            }
        }

        return span
    }


    // Replaces the first occurrence of each target with the "important" icon
    @JvmStatic
    fun setImageSpan(context: Context, text: String, vararg target:String?): SpannableStringBuilder{
        var span = SpannableStringBuilder(text)
        for (str in target) {
            try {
                if (str != null) {
                    var start = text.indexOf(str)
                    if (start != -1) {
                        // A new drawable is fetched for each match, so each span has its own
                        // bounds.
                        var drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_important)
                        if (drawable != null) {
                            // An ImageSpan uses the drawable's bounds as its size, so the bounds
                            // are set to the drawable's own size.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            // The matched characters stay in the text. The span only draws the
                            // icon in their place, aligned to the line's bottom.
                            span.setSpan(ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM), start, start + str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        return span
    }

    @JvmStatic
    fun setBrandBestBrandImage(context: Context?, view: ImageView?, element: String?) {
        try {
            // 68 dp is converted to pixels. In the non-Activity path of loadImageInto, that value
            // becomes the square size the image is loaded at.
            var size = 68
            var _size = DisplayUtils.convertDpToPixel(context, size)

            loadImageInto(_size, R.drawable.shape_placeholder_brand, context, view, element)

        } catch (e : Exception) {
        }

    }

    @JvmStatic
    fun setBrandLikeBrandImage(context: Context?, view: ImageView?, element: String?) {
        try {
            var size = 68
            var _size = DisplayUtils.convertDpToPixel(context, size)

            loadImageInto(_size, R.drawable.placeholder, context, view, element)

        } catch (e : Exception) {
        }

    }

    @JvmStatic
    fun setBrandNowBrandImage(context: Context?, view: ImageView?, element: String?) {
        try {
            // This is the same flow as the other brand helpers, at 50 dp.
            var size = 50
            var _size = DisplayUtils.convertDpToPixel(context, size)

            loadImageInto(_size, R.drawable.shape_placeholder_brand, context, view, element)

        } catch (e : Exception) {
        }

    }

    @JvmStatic
    fun setBrandNewBrandImage(context: Context?, view: ImageView?, element: String?) {
        try {
            // This is the same flow at 147 dp.
            var size = 147
            var _size = DisplayUtils.convertDpToPixel(context, size)

            loadImageInto(_size, R.drawable.shape_placeholder_brand, context, view, element)

        } catch (e : Exception) {
        }

    }

    @JvmStatic
    fun setGiftBrandImage(context: Context?, view: ImageView?, element: String?) {
        try {
            // This is the same flow at 48 dp.
            var size = 48
            var _size = DisplayUtils.convertDpToPixel(context, size)

            loadImageInto(_size, R.drawable.shape_placeholder_brand, context, view, element)

        } catch (e : Exception) {
        }

    }

    /**
     * element is loaded as given, without buildShrinkUrl, so the shared shrinkUrl field is never
     * used here.
     */
    private fun loadImageInto(size: Int, placeHolder: Int, context: Context?, imageView: ImageView?, element: String?) {
        try {

            if (context == null || imageView == null) {
                return
            }

            // A null or empty element shows the placeholder, and no request is made.
            if (element.isNullOrEmpty()) {
                imageView.setImageResource(placeHolder)
            }else {
                if (context is Activity) {
                    // With an Activity, loading is handed to GlideSizedRunnable on the UI thread,
                    // and it gets the same placeholder, size, view and url.
                    context.runOnUiThread(GlideSizedRunnable(placeHolder, size, context, imageView, element))
                } else {
                    // Without an Activity, Glide is bound to the application context. The bitmap
                    // is centre-cropped to size × size and shown as a circle by
                    // ActivityBitmapTarget.
                    com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(element)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .override(size, size)
                        .centerCrop()
                        .into(ActivityBitmapTarget(placeHolder, context, imageView))
                }
            }
        }catch (e: Exception) {}
    }

    @JvmStatic
	fun setChangeSplashColor(path : String) {
		try {
			// decodeFile returns null when the file is missing or cannot be decoded, and nothing
			// further happens in that case.
			val profileImageBitmap = BitmapFactory.decodeFile(path)
			if (profileImageBitmap != null) {
				// Only the top-left tenth of each side is sampled. For example, 1080×1920 yields a
				// 108×192 region. A source under 10 px on a side gives a zero size, createBitmap
				// throws, and the catch drops the error.
				val croppedImage = Bitmap.createBitmap(profileImageBitmap
						, 0
						, 0
						, (profileImageBitmap.width * 0.1).toInt()
						, (profileImageBitmap.height * 0.1).toInt())

				// Palette.generate with a listener works asynchronously, so the result reaches
				// CallbackDispatcher later, not within this call.
				Palette.from(croppedImage).generate(CallbackDispatcher(11))
			}
		} catch (e: Exception) {
		}
	}

    /**
     * CroppedBitmapTarget calls this for every bitmap it receives.
     */
    @JvmStatic
	fun cropBitmap(original: Bitmap, topPixels: Int, endPixels: Int): Bitmap {
		// The crop starts at topPixels and keeps original.height - topPixels - endPixels rows, so
		// the two crops together must stay below the height or createBitmap throws. For a 1000 px
		// bitmap with top 100 and end 200, rows 100 to 799 are kept.
		return Bitmap.createBitmap(original, 0, topPixels, original.width, original.height - topPixels - endPixels)
	}

    /**
     * Puts the loaded drawable into the view, then reports its size to callback.
     */
    class DrawableTarget(
    	private val view: ImageView,
		private val callback: LoadFinishListener
	) : CustomTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setImageDrawable(resource)

			// Drawables without an intrinsic size, such as a ColorDrawable, report -1 for both
			// values.
			val width = resource.intrinsicWidth
			val height = resource.intrinsicHeight

			callback.onLoadFinish(width, height)
        }

        /**
         * The view drops the last drawable when the request is released.
         */
        override fun onLoadCleared(imageDrawable: Drawable?) {
            view.setImageDrawable(null)
        }
    }

    /**
     * Crops each loaded bitmap before showing it. No failure handler is overridden, so a failed
     * load leaves the view unchanged.
     */
    class CroppedBitmapTarget(
    	private val view: ImageView,
    	private val cropTop: Int,
    	private val cropBottom: Int
	) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The crop follows cropBitmap's rule: top and bottom together must stay below the
            // bitmap's height.
            var bitmap = cropBitmap(resource, cropTop, cropBottom)
			view.setImageBitmap(bitmap)
        }

    }

   /**
    * resz picks the background or the image slot for both a failed and a finished load.
    */
   class RoundBitmapTarget(
	   private val context : Context,
	   private val resz: Boolean,
	   private val imageView: ImageView
	) : SimpleTarget<Bitmap>() {

		override fun onLoadFailed(errorDrawable: Drawable?) {
			super.onLoadFailed(errorDrawable)
			// A failed load shows placeholder_tran in the same slot a successful load would fill.
			if (resz) {
				imageView.setBackgroundResource(R.drawable.placeholder_tran)
			}else {
				imageView.setImageResource(R.drawable.placeholder_tran)
			}
		}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // context must be an Activity here. Any other context fails this cast when a result
            // arrives.
            var circularBitmapDrawable = RoundedBitmapDrawableFactory.create((context as Activity).resources, resource)
            // isCircular is false, so the result is a rectangle with 16 dp rounded corners, not a
            // circle.
            circularBitmapDrawable.isCircular = false
            circularBitmapDrawable.setCornerRadius(DisplayUtils.convertDpToPixel(16).toFloat())
            if (resz) {
                imageView.setBackground(circularBitmapDrawable)
            } else {
                imageView.setImageDrawable(circularBitmapDrawable)
            }
        }

    }

    /** A round picture into the view, or the placeholder when the load fails. */
    class ActivityBitmapTarget(
        private val placeholder: Int,
        private val context: Context,
        private val imageView: ImageView
    ) : SimpleTarget<Bitmap>() {

        /**
         * This override does not call super, so the error drawable Glide passes in is ignored and
         * the fixed placeholder is shown.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            imageView.setImageResource(placeholder)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val round = RoundedBitmapDrawableFactory.create(context.resources, resource)
            // A circular RoundedBitmapDrawable uses half the shorter side as its radius, so a
            // 200×300 bitmap gets a 100 px radius.
            round.isCircular = true
            imageView.setImageDrawable(round)
        }
    }

	/**
	 * Passes the loaded drawable, or null on failure, to callback. A null callback makes both
	 * paths no-ops.
	 */
	class DrawableRequestListener(private val callback : ((Drawable?) -> Unit)?) :
		RequestListener<Drawable> {

		override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
			callback?.invoke(null)
			// Returning true tells Glide the failure is handled, so the target's own failure
			// handling is skipped.
			return true
		}

		override fun onResourceReady(
			drawable: Drawable,
			model: Any,
			target: Target<Drawable>?,
			dataSource: DataSource,
			isFirstResource: Boolean
		): Boolean {
			// Returning true stops Glide from putting the drawable into the target, so the
			// callback must show it itself if it wants it seen.
			callback?.invoke(drawable)
			return true
		}
	}
}
