/*
 * Kotlin extension helpers for Android views: smooth scrolling and page-change callbacks for
 * RecyclerView, a throttled click wrapper, product price and rate labels, layout-param edits,
 * dp/px conversion and touch hit tests. The price group sends each of four product types through
 * the same private binders (bindOriginPrice, bindRate, bindPrice), so the display rules are kept
 * in one place. Layout helpers assign layoutParams back after editing them, which makes the view
 * request a new layout. Most helpers hold no state; addOnPageChangedListener keeps the last
 * reported position inside its scroll listener.
 */
package app.ui.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.brand.OnlineProduct
import app.brand.Product
import app.brand.TimeAttackOnlineProduct
import app.gift2.GiftReview
import app.util2.CommonUtil
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlin.jvm.internal.Ref

object ViewExtensions {

	//region SCROLL

	fun RecyclerView.smoothSnapToPosition(position: Int, snapPreference: Int = LinearSmoothScroller.SNAP_TO_START) {
		// Builds a new scroller on each call; its targetPosition must be set before
		// startSmoothScroll runs it.
		val smoothScroller = object : LinearSmoothScroller(context) {
			private val SPEED = 400f
			override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
				// Milliseconds per pixel is 400 divided by the total vertical scroll range, so
				// longer lists move each pixel faster; for a range of 4000 px, each pixel takes
				// 0.1 ms.
				return SPEED / this@smoothSnapToPosition.computeVerticalScrollRange()
			}

			// Both axes use the same snap preference, so SNAP_TO_START aligns the target with the
			// top or left edge.
			override fun getVerticalSnapPreference(): Int {
				return snapPreference
			}

			override fun getHorizontalSnapPreference(): Int {
				return snapPreference
			}
		}
		smoothScroller.targetPosition = position
		layoutManager?.startSmoothScroll(smoothScroller)
	}

	fun RecyclerView.addOnPageChangedListener(listener: (position: Int) -> Unit) {
		// Registration fails with a cast exception unless the layout manager is a
		// LinearLayoutManager.
		val llm = this.layoutManager as LinearLayoutManager
		// The listener below captures this; it holds the last reported position and starts with
		// none, so the first fully visible item is always reported.
		var previewsItem = RecyclerView.NO_POSITION

		this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				try {
					// Only a fully visible item counts, so a page is reported once it is
					// completely in view, not while it is partly shown.
					val firstVisibleItemPosition = llm.findFirstCompletelyVisibleItemPosition()
					if (firstVisibleItemPosition != previewsItem) {
						// NO_POSITION occurs while no item is fully visible; skipping it keeps
						// previewsItem on the last real page, so settling back on that page does
						// not report it again.
						if (firstVisibleItemPosition != RecyclerView.NO_POSITION){
							previewsItem = firstVisibleItemPosition
							listener(firstVisibleItemPosition)
						}
					}
				} catch (e: Exception) { }
			}
		})
	}

	//endregion SCROLL

	//region CUSTOM ACTION

	fun View.onThrottleFirstClick(delayMillis : Long = 350L, action: (View) -> Unit) {
		// Each call creates a new BooleanRef, so the throttle applies only to this view's
		// listener; the ThrottleClickListener is wrapped by IMQAOnClickListener.newInstance.
		this.setOnClickListener(IMQAOnClickListener.newInstance(ThrottleClickListener(Ref.BooleanRef(), delayMillis, action), 169))
	}

	//endregion

	//region TEXT
	fun TextView.setOriginPrice(product: Product?) {
		// Does nothing for a null product; when isBeautyPoint is null, the !! throws a
		// NullPointerException that is not caught here.
		product?.run {
			bindOriginPrice(this@setOriginPrice, discountRate, standardPrice?.toString(), baseOrdQty, freeAwardQty, isBeautyPoint!!)
		}
	}

	/**
	 * This overload and the two below pass the same fields from their own types to
	 * bindOriginPrice.
	 */
	fun TextView.setOriginPrice(onlineProduct: OnlineProduct?) {
		onlineProduct?.run {
			bindOriginPrice(this@setOriginPrice, discountRate, standardPrice?.toString(), baseOrdQty, freeAwardQty, isBeautyPoint!!)
		}
	}

	fun TextView.setOriginPrice(timeAttackOnlineProduct: TimeAttackOnlineProduct?) {
		timeAttackOnlineProduct?.run {
			bindOriginPrice(this@setOriginPrice, discountRate, standardPrice?.toString(), baseOrdQty, freeAwardQty, isBeautyPoint!!)
		}
	}

	fun TextView.setOriginPrice(giftReview: GiftReview?) {
		giftReview?.run {
			bindOriginPrice(this@setOriginPrice, discountRate, standardPrice?.toString(), baseOrdQty, freeAwardQty, isBeautyPoint!!)
		}
	}

	/**
	 * A null receiver leaves the text view untouched; otherwise bindRate chooses the label.
	 */
	fun TextView.setRate(product: Product?) {
		product?.run {
			bindRate(this@setRate, baseOrdQty, freeAwardQty, discountRate)
		}
	}

	fun TextView.setRate(onlineProduct: OnlineProduct?) {
		onlineProduct?.run {
			bindRate(this@setRate, baseOrdQty, freeAwardQty, discountRate)
		}
	}

	fun TextView.setRate(timeAttackOnlineProduct: TimeAttackOnlineProduct?) {
		timeAttackOnlineProduct?.run {
			bindRate(this@setRate, baseOrdQty, freeAwardQty, discountRate)
		}
	}

	fun TextView.setRate(giftReview: GiftReview?) {
		giftReview?.run {
			bindRate(this@setRate, baseOrdQty, freeAwardQty, discountRate)
		}
	}

	fun TextView.setPrice(product: Product?, wonTextView: TextView) {
		product?.run {
			// discountedPrice is turned into a string directly here, while the overloads below
			// convert it through toLong() first.
			bindPrice(this@setPrice, wonTextView, discountedPrice?.toString(), isSwungDash, isBeautyPoint)
		}
	}

	fun TextView.setPrice(onlineProduct: OnlineProduct?, wonTextView: TextView) {
		onlineProduct?.run {
			bindPrice(this@setPrice, wonTextView, discountedPrice?.toLong()?.toString(), isSwungDash, isBeautyPoint)
		}
	}

	fun TextView.setPrice(timeAttackOnlineProduct: TimeAttackOnlineProduct?, wonTextView: TextView) {
		timeAttackOnlineProduct?.run {
			bindPrice(this@setPrice, wonTextView, discountedPrice?.toLong()?.toString(), isSwungDash, isBeautyPoint)
		}
	}

	fun TextView.setPrice(giftReview: GiftReview?, wonTextView: TextView) {
		giftReview?.run {
			bindPrice(this@setPrice, wonTextView, discountedPrice?.toLong()?.toString(), isSwungDash, isBeautyPoint)
		}
	}

	fun SpannableString.color(
		color: String,
		start: Int,
		end: Int
	): SpannableString {
		// parseColor takes strings such as "#FF0000" and throws IllegalArgumentException for an
		// unknown color; the receiver is returned so calls can be chained.
		val spanBackgroundColor = ForegroundColorSpan(Color.parseColor(color))
		setSpan(spanBackgroundColor, start, end, 0)

		return this
	}

	fun TextView.topDrawable(drawableRes : Int = 0) {
		// Replaces all four compound drawables, so any existing left, right or bottom drawable is
		// cleared; the default 0 removes every drawable.
		this.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
	}

	fun TextView.rightDrawable(drawableRes: Int = 0) {
		this.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
	}

	//endregion

	//region VIEW
	fun View.setWidthExtension(width: Int?){
		width?.let {
			// A null width leaves the view unchanged; layoutParams must already be non-null, and
			// assigning it back triggers a relayout.
			this.layoutParams = this.layoutParams.apply {
				this.width = width
			}
		}
	}
	fun View.setWidthHeightExtension(width: Int?, height: Int?){
		// Nothing changes unless both values are given.
		if(width != null && height != null){
			this.layoutParams = this.layoutParams.apply {
				this.width = width
				this.height = height
			}
		}
	}

	fun View.setMarginExtension(start:Int, top:Int, end:Int, bottom:Int){
		(this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(start, top, end, bottom)
		// Assigning the same object back requests a relayout so the new margins take effect; the
		// cast above fails when the params carry no margins.
		this.layoutParams = this.layoutParams
	}

	fun View.setGoneMarginExtension(){
		// Replaces the params with new ConstraintLayout params: width and height become
		// wrap_content, margins become zero, and any constraints held by the old params are
		// dropped.
		this.layoutParams =
			ConstraintLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(0, 0, 0, 0) }
	}

	fun View.getHeightExtension() : Int {
		// Returns the declared height, which may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) instead
		// of a measured pixel size.
		val params = this.layoutParams as ViewGroup.LayoutParams
		return params.height
	}

	fun View.setRectExtension(size : Int?){
		size?.let {
			// Makes the view a square of size by size pixels; a null size changes nothing.
			this.layoutParams = this.layoutParams.apply {
				width = size
				height = size
			}
		}
	}

	fun View.getBottomMarginExtension(): Int {
		val params = this.layoutParams as ViewGroup.MarginLayoutParams
		return params.bottomMargin
	}

	/**
	 * Returns only the bottom margin, the same value as getBottomMarginExtension.
	 */
	fun View.getMarginExtension(): Int {
		val params = this.layoutParams as ViewGroup.MarginLayoutParams
		return params.bottomMargin
	}

	//endregion VIEW

	//region Etc
	inline fun <reified M> ArrayList<*>.asListOfType(): ArrayList<M>? =
		if (all { it is M }) this as ArrayList<M> else null

	/**
	 * Null becomes an empty string; any other value uses its toString().
	 */
	fun toEmptyStringIfNull(value : Any?) : String = value?.toString() ?: ""

	//endregion Etc

	//region UI
	val Context.statusBarHeight: Int
		get() {
			var result = 0
			val res: Resources? = this.resources
			if (res != null) {
				// getIdentifier returns 0 when the name is not found, and getDimensionPixelSize
				// then throws Resources.NotFoundException; result stays 0 only when resources are
				// null.
				val resourceId: Int = res.getIdentifier("status_bar_height", "dimen", "android")
				result = res.getDimensionPixelSize(resourceId)
			}
			return result
		}
	//endregion UI



	//region IMAGE
	fun Context.vectorToBitmap(resId: Int): Bitmap? {
		// Returns null when the drawable cannot be loaded.
		val vectorDrawable = ContextCompat.getDrawable(this, resId) ?: return null
		// The bitmap takes the drawable's intrinsic size; createBitmap throws
		// IllegalArgumentException when either size is 0 or less, for example a drawable that
		// reports -1.
		val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888) ?: return null
		val canvas = Canvas(bitmap)
		// Bounds must cover the canvas before draw, or the drawable paints with its default
		// bounds.
		vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
		vectorDrawable.draw(canvas)
		return bitmap
	}
	//endregion IMAGE

	//region DP

	fun Float.fromDpToPx(): Int {
		// Uses the system display metrics, not the app's; toInt truncates, so 1.5 dp at density
		// 2.75 gives 4.125, which becomes 4 px.
		return (this * Resources.getSystem().displayMetrics.density).toInt()
	}

	fun Float.fromPxToDp(): Int {
		// Truncates toward zero: 10 px at density 3 gives 3.33, which becomes 3 dp.
		return (this / Resources.getSystem().displayMetrics.density).toInt()
	}

	fun Int.fromDpToPx(): Int {
		return (this * Resources.getSystem().displayMetrics.density).toInt()
	}

	fun Int.fromPxToDp(): Int {
		return (this / Resources.getSystem().displayMetrics.density).toInt()
	}

	/**
	 * Uses metrics supplied by the caller instead of the system ones.
	 */
	fun Int.fromDpToPx(displayMetrics: DisplayMetrics): Int {
		return (this * displayMetrics.density).toInt()
	}

	// The same conversions called as ViewExtensions.fromDpToPx(dp).
	@JvmName("dpToPx")
	fun fromDpToPx(dp: Int): Int = dp.fromDpToPx()

	/**
	 * Without the new JVM name, each wrapper would share its JVM signature with the matching
	 * extension above, for example fromDpToPx(float); dpToPx avoids that clash.
	 */
	@JvmName("dpToPx")
	fun fromDpToPx(dp: Float): Int = dp.fromDpToPx()

	@JvmName("dpToPx")
	fun fromDpToPx(dp: Int, displayMetrics: DisplayMetrics): Int = dp.fromDpToPx(displayMetrics)

	//endregion DP

	//region E_TC
	internal fun View.findParentById(targetId: Int): ViewGroup? {
		// The walk starts at this view itself; it returns null when the matching view is not a
		// ViewGroup, or when the parent chain ends without a match.
		return if (this.id == targetId) this as? ViewGroup
		else (this.parent as? View)?.findParentById(targetId)
	}

	fun View.isInsideTouch(ev: MotionEvent): Boolean {
		try {
			val rect = Rect()
			// rect receives the visible part of the view in screen coordinates, which rawX and
			// rawY also use.
			getGlobalVisibleRect(rect)
			return rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
		} catch (e: Exception) { }

		return false
	}

	fun View.isOutsideTouch(ev: MotionEvent): Boolean {
		// Also true when isInsideTouch catches an exception.
		return !isInsideTouch(ev)
	}

	fun String.htmlToString(): String {
		// From API 24 (N), FROM_HTML_MODE_LEGACY gives the same behavior as the one-argument call
		// below it; toString drops the styling and keeps only the text.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
		else
			Html.fromHtml(this).toString()
	}

	//endregion E_TC

	//region PRICE
	private fun bindRate(
		textView: TextView,
		baseOrdQty: Int?,
		freeAwardQty: Int?,
		discountRate: Int?,
	) {
		try {
			// A buy-and-get-free offer takes precedence over the discount: baseOrdQty 2 with
			// freeAwardQty 1 shows "2+1" even when discountRate is 30.
			if ((baseOrdQty != null) && (baseOrdQty > 0) && (freeAwardQty != null) && (freeAwardQty > 0)) {
				val rateText = "${baseOrdQty}+${freeAwardQty}"
				textView.text = rateText
				textView.visibility = View.VISIBLE
			} else if ((discountRate != null) && (discountRate > 0)) {
				// discountRate 15 shows "15%"; a zero, negative or null rate hides the view.
				val rateText = "${discountRate}%"
				textView.text = rateText
				textView.visibility = View.VISIBLE
			} else {
				textView.visibility = View.GONE
			}
		}catch (e:Exception){

		}
	}

	@SuppressLint("SetTextI18n")
	private fun bindPrice(
		textView: TextView,
		wonTextView: TextView,
		discountedPrice: String?,
		isSwungDash: Boolean?,
		isBeautyPoint: Boolean?
	) {
		try {
			// isBeautyPoint true shows the unit P, while null or false shows 원; a true isSwungDash
			// adds " ~", giving "P ~".
			val unit = if (isBeautyPoint == true) "P" else "원"
			val swungDash = if (isSwungDash == true) " ~" else ""
			// discountedPrice may be null when it reaches CommonUtil.Comma.
			textView.text = CommonUtil.Comma(discountedPrice)
			wonTextView.text = "$unit$swungDash"
		}catch (e:Exception){

		}
	}

	private fun bindOriginPrice(
		textView: TextView,
		discountRate: Int?,
		standardPrice: String?,
		baseOrderQuantity: Int?,
		goodsQuantity: Int?,
		isBeautyPoint: Boolean
	) {
		try {
			// Order matters: quantity offers and point-priced items hide the crossed-out price
			// before the discount rate is checked.
			when {
				(baseOrderQuantity != null) && (baseOrderQuantity > 0) && (goodsQuantity != null) && (goodsQuantity > 0) -> {
					textView.visibility = View.GONE
				}
				isBeautyPoint -> {
					textView.visibility = View.GONE
				}
				(discountRate != null) && (discountRate > 0) -> {
					// For example, discountRate 20 shows the comma-formatted standardPrice
					// followed by 원, struck through.
					val priceText = CommonUtil.Comma(standardPrice) + "원"
					textView.visibility = View.VISIBLE
					textView.text = priceText
					// The OR keeps any paint flags the view already has.
					textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
				}
				else -> {
					textView.visibility = View.GONE
				}
			}
		}catch (e:Exception){
			// Any failure hides the label instead of leaving a partial price on screen.
			textView.visibility = View.GONE
		}
	}
	//endregion PRICE
}
