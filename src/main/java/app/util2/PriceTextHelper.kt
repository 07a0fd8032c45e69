/*
 * Formats prices, discount rates, review scores and tag labels into Android TextViews and a
 * MultiTagView. Each setPriceText overload takes either price strings or one model type. It first
 * makes its price views visible, then chooses between a single-figure layout and a discounted
 * layout. The discounted layout shows a rate view, a main price with a P or 원 unit scaled to 0.93,
 * and an original price drawn struck through. The setBulletFlags overloads map flag codes to
 * labels and report whether a gift flag was present. Nothing is stored between calls; the
 * passed-in views are the only state changed, and several overloads apply promotion text last so
 * it replaces the rate.
 */
package app.util2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import android.widget.TextView.BufferType
import app.brand.Flag
import app.brand.OnlineProduct
import app.model2.OnlineProductDetail
import app.sale.model.Product
import app.sale.model.ProductFlag
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.MainItem
import com.alvobex.amorepacificmall.api.response.OnlineProdSummary
import com.alvobex.amorepacificmall.api.response.ProductSummary
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView
import com.alvobex.amorepacificmall.utils.APIUtil

object PriceTextHelper {
    /**
     * Maps a flag code to its display label by exact match. "icon_payback" returns the given name
     * unchanged, and any other code, including null or empty, yields null so the caller can skip
     * it. For example, ("icon_new", anything) gives "NEW". The three-argument setBulletFlags
     * inlines the same table, so a new code has to be added in both places to behave the same.
     */
    fun getIconLabel(code: String?, name: String?): String? {
        var name = name
        name = if (!TextUtils.isEmpty(code) && "icon_reco_pacificshop" == code) {
            "퍼시픽샵"
        } else if (!TextUtils.isEmpty(code) && "icon_exc_sale" == code) {
            "EXCLUSIVE"
        } else if (!TextUtils.isEmpty(code) && "icon_new" == code) {
            "NEW"
        } else if (!TextUtils.isEmpty(code) && "icon_payback" == code) {
            // Payback flags have no fixed label: the caller's name is used as the label, and it
            // may itself be null.
            name
        } else if (!TextUtils.isEmpty(code) && "icon_strong_rec" == code) {
            "MD추천"
        } else if (!TextUtils.isEmpty(code) && "icon_award_gift" == code) {
            "사은품"
        } else if (!TextUtils.isEmpty(code) && "icon_award_giftcard" == code) {
            "기프트카드"
        } else if (!TextUtils.isEmpty(code) && "icon_shipping_partner" == code) {
            "업체배송"
        } else {
            null
        }
        return name
    }

    /**
     * Shows each string as a hashtag, so ["dry", "oily"] becomes "#dry" and "#oily", passed to
     * updateTags with the extra argument "beauty_profile". Both return paths give false, so this
     * overload never reports a gift.
     */
    @JvmStatic
    fun setBulletFlags(
        ss: Array<String?>?,
        bullet: MultiTagView
    ): Boolean {
        val arrBullet = ArrayList<String?>()
        // Null and empty input still call updateTags with an empty list, so the view is refreshed
        // on every call instead of keeping earlier tags.
        if (ss == null || ss.size == 0) {
            bullet.updateTags(arrBullet)
            return false
        }
        for (s in ss) {
            arrBullet.add("#$s")
        }
        bullet.updateTags(arrBullet, "beauty_profile")
        return false
    }

    /**
     * String-price overload with a plusText that, when non-empty, takes over the rate view. Both
     * strings are cleaned to digits and parsed, then passed to CommonUtil.getGradeRate. A rate of
     * exactly "0" selects the single-figure layout; any other value selects the discounted layout.
     * brandCd "BAK" writes prices in points (P) instead of 원, and a null brandCd leaves the price
     * texts unwritten. The dc and price views are dereferenced with !! on the paths that use them,
     * so callers must pass them non-null, and the rate view too whenever plusText is non-empty.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        tvPriceRate: TextView?,
        tvPriceDc: TextView?,
        tvPricePrice: TextView?,
        dcPrice: String,
        price: String,
        brandCd: String?,
        plusText: String
    ) {
        if (tvPriceRate != null) tvPriceRate.visibility = View.VISIBLE
        if (tvPriceDc != null) tvPriceDc.visibility = View.VISIBLE
        tvPricePrice?.visibility = View.VISIBLE
        var dcpriceStr = dcPrice
        var priceStr = price
        // Strips the won sign and the thousands separators so toInt can parse the value: "12,900원"
        // becomes "12900". Any other leftover character, such as a space or a decimal point, makes
        // toInt throw NumberFormatException, and so does a value above Int.MAX_VALUE.
        dcpriceStr = dcpriceStr.replace("원", "")
        priceStr = priceStr.replace("원", "")
        dcpriceStr = dcpriceStr.replace(",", "")
        priceStr = priceStr.replace(",", "")
        // getGradeRate returns the rate as a String. Only the exact text "0" counts as no
        // discount.
        val rate = CommonUtil.getGradeRate(dcpriceStr.toInt(), priceStr.toInt())
        // Single-figure layout. The dc view shows price (the original value), not dcPrice, and the
        // struck view is hidden.
        if ("0" == rate) {
            if (tvPriceRate != null) {
                tvPriceRate.visibility = View.GONE
            }
            // This block runs after the rate view was hidden, so a non-empty plusText shows the
            // view again with its own text and the fixed colour -0xa5a6.
            if ("" != plusText) {
                with(tvPriceRate!!) {
                    visibility = View.VISIBLE
                    setTextColor(-0xa5a6)
                    text = plusText
                }
            }
            tvPricePrice!!.visibility = View.GONE
            // With a null brandCd, neither the text nor the colour of the dc view is written, so
            // it keeps whatever it showed before.
            if (brandCd != null) {
                // Html.fromHtml renders the <b> tag, so only the number from Comma is bold and the
                // P or 원 unit after it stays at normal weight.
                if (brandCd == "BAK") {
                    tvPriceDc!!.setTextColor(Color.BLACK)
                    tvPriceDc.text =
                        Html.fromHtml("<b>" + CommonUtil.Comma(priceStr) + "</b>" + "P")
                } else {
                    tvPriceDc!!.setTextColor(Color.BLACK)
                    tvPriceDc.text =
                        Html.fromHtml("<b>" + CommonUtil.Comma(priceStr) + "</b>" + "원")
                }
            }
        } else {
            // Discounted layout. The rate string is placed into R.string.price_rate using the
            // fixed colour -0xa5a6.
            if (tvPriceRate != null) {
                tvPriceRate.setTextColor(-0xa5a6)
                tvPriceRate.text = String.format(
                    context.getString(R.string.price_rate),
                    rate
                )
            }
            // Placed after the rate text is written, so plusText replaces the rate rather than the
            // other way round.
            if ("" != plusText) {
                with(tvPriceRate!!) {
                    visibility = View.VISIBLE
                    setTextColor(-0xa5a6)
                    text = plusText
                }
            }
            // The main figure takes black and the original price takes the fixed colour -0x444445.
            // Both are set before the brand check, so they apply even when brandCd is null.
            tvPriceDc!!.setTextColor(Color.BLACK)
            tvPricePrice!!.setTextColor(-0x444445)
            if (brandCd != null) {
                if (brandCd == "BAK") {
                    tvPriceDc.text =
                        Html.fromHtml("<b>" + CommonUtil.Comma(dcpriceStr) + "</b>" + "P")
                    tvPricePrice.text = String.format(
                        context.getString(R.string.price_point),
                        CommonUtil.Comma(priceStr)
                    )
                    // OR adds the strike-through flag and keeps the view's other paint flags. No
                    // member of this object clears the flag, so it stays on the view across later
                    // calls.
                    tvPricePrice.paintFlags = tvPricePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvPriceDc.text =
                        Html.fromHtml("<b>" + CommonUtil.Comma(dcpriceStr) + "</b>" + "원")
                    tvPricePrice.text = String.format(
                        context.getString(R.string.price_won),
                        CommonUtil.Comma(priceStr)
                    )
                    tvPricePrice.paintFlags = tvPricePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
    }

    /**
     * Product overload. Beauty-point products show only the discounted value with a P unit. Other
     * products show the discounted value, plus the rate and struck standard price when
     * discountRate is above zero. The swung-dash suffix and the M+N promotion text are applied
     * after the branches, so they override what the branches wrote.
     */
    @JvmStatic
    fun setPriceTextNew(
        context: Context,
        rateTextView: TextView,
        dcTextView: TextView,
        priceTextView: TextView,
        onlineProdInfo: Product
    ) {
        rateTextView.visibility = View.VISIBLE
        dcTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        // maxDisPrice holds standardPrice and is the struck figure. maxDisBeforePrice holds
        // discountedPrice and is the main figure. toLong drops any fractional part before the text
        // is formatted.
        val rate: Int = onlineProdInfo.discountRate
        var maxDisPrice = onlineProdInfo.standardPrice.toLong()
            .toString() + ""
        val maxDisBeforePrice = onlineProdInfo.discountedPrice.toLong()
            .toString() + ""
        // Beauty-point path. The struck view is hidden, while the rate view stays visible from the
        // start of the method with whatever text it had.
        if (onlineProdInfo.isBeautyPoint) {
            priceTextView.visibility = View.GONE
            dcTextView.setTextColor(Color.BLACK)
            val spannableMoney = SpannableStringBuilder()
            val spannableMoneyRel: String = CommonUtil.Comma(maxDisBeforePrice)
            val moneyText = spannableMoneyRel + "P"
            spannableMoney.append(moneyText)
            // The span runs from the end of the number to the end of the text, so only the P is
            // shrunk to 0.93. For a five-character number the span is 5..6.
            spannableMoney.setSpan(
                RelativeSizeSpan(0.93f),
                spannableMoneyRel.length,
                moneyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
        } else {
            rateTextView.visibility = View.VISIBLE
            dcTextView.setTextColor(Color.BLACK)
            priceTextView.setTextColor(-0x444445)
            val spannableMoney = SpannableStringBuilder()
            val dcPrice: String = CommonUtil.Comma(maxDisBeforePrice)
            spannableMoney.append(dcPrice)
            if (spannableMoney.length > 0) {

                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    dcPrice.length,
                    dcPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            }
            // Only a positive rate shows the rate and the struck standard price. Zero or a
            // negative rate hides both, leaving just the discounted figure.
            if (rate > 0) {
                rateTextView.setTextColor(-0xa5a6)
                rateTextView.text = String.format(
                    context.getString(R.string.price_rate),
                    "" + rate
                )
                rateTextView.visibility = View.VISIBLE
                priceTextView.visibility = View.VISIBLE
                priceTextView.text = String.format(
                    context.getString(R.string.price_won),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                rateTextView.visibility = View.GONE
                priceTextView.visibility = View.GONE
            }
        }
        // Appends " ~ " after the price. Because the text goes through toString(), the result is
        // plain text and the spans set above are not carried over.
        if (onlineProdInfo.isSwungDash) {
            dcTextView.text = dcTextView.text.toString() + " ~ "
        }
        // Checked last, so the M+N text from APIUtil.getMPlusN replaces any rate text and shows
        // the rate view even where a branch hid it. The struck view keeps the state the branches
        // gave it.
        if (APIUtil.isMPNEvent(onlineProdInfo)) {
            rateTextView.setTextColor(-0xa5a6)
            rateTextView.text = APIUtil.getMPlusN(onlineProdInfo)
            rateTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the score to one decimal and the review count in parentheses, but only when a score
     * exists and the count is above zero. Every other case, including any exception, writes "0.0"
     * and "(0)". As a result, a product with a score but no reviews shows 0.0.
     */
    @JvmStatic
    fun setStarAndReviewLayout(reviewCount: Int?, starScore: Double?, starCnt: TextView, reviewCnt: TextView) {
        try {
            // Rounds to one decimal: 4.46 × 10 = 44.6, Math.round gives 45, and 45 / 10.0 gives
            // "4.5". Dividing by 10.0 keeps the result a Double, so whole scores show as "4.0".
            starScore?.let { score ->
                val tScore = (Math.round(score.times(10)).div(10.0)).toString()

                // takeIf turns a zero or negative count into null, so the ?: fallback covers both
                // those counts and a null count.
                reviewCount?.takeIf { it > 0 }?.let { count ->
                    starCnt.text = tScore
                    reviewCnt.text = "(${CommonUtil.Comma(count.toString())})"
                } ?: run {
                    starCnt.text = "0.0"
                    reviewCnt.text = "(0)"
                }
            } ?: run {
                starCnt.text = "0.0"
                reviewCnt.text = "(0)"
            }

        } catch (e: Exception) {
            // Resets to the same defaults as the missing-data paths, so an exception from Comma or
            // the rounding still leaves both views with defined text.
            starCnt.text = "0.0"
            reviewCnt.text = "(0)"
        }
    }


    /**
     * Two-argument form: delegates with oneBulletYn false, so every mapped label is shown.
     */
    @JvmStatic
    fun setBulletFlags(
        list: List<ProductFlag>?,
        bullet: MultiTagView
    ): Boolean {
        return setBulletFlags(list, bullet, false)
    }

    /**
     * Turns each ProductFlag code into a label, in list order, using the same table as
     * getIconLabel. Unknown or empty codes are skipped and duplicates are kept. Returns true when
     * any flag has the code "icon_award_gift". For example, codes [icon_new, xyz, icon_award_gift]
     * give two labels and true. In one-bullet mode only the first label, the one for "icon_new",
     * reaches the view.
     */
    @JvmStatic
    fun setBulletFlags(
        list: List<ProductFlag>?,
        bullet: MultiTagView,
        oneBulletYn: Boolean
    ): Boolean {
        var isGift = false
        val arrBullet = ArrayList<String?>()
        // A null list clears the view and reports no gift. An empty list reaches the same
        // updateTags call at the end with no labels.
        if (list == null) {
            bullet.updateTags(arrBullet)
            return isGift
        }
        for (i in list.indices) {
            if (!TextUtils.isEmpty(list[i].code) && "icon_reco_pacificshop" == list[i].code) {
                arrBullet.add("퍼시픽샵")
            } else if (!TextUtils.isEmpty(list[i].code) && "icon_exc_sale" == list[i].code) {
                arrBullet.add("EXCLUSIVE")
            } else if (!TextUtils.isEmpty(list[i].code) && "icon_new" == list[i].code) {
                arrBullet.add("NEW")
            } else if (!TextUtils.isEmpty(list[i].code) && "icon_payback" == list[i].code) {
                // Payback labels come from the flag's name, which is added as it is, even when
                // null.
                arrBullet.add(list[i].name)
            } else if (!TextUtils.isEmpty(list[i].code) && "icon_strong_rec" == list[i].code) {
                arrBullet.add("MD추천")
            } else if (!TextUtils.isEmpty(list[i].code) && "icon_award_gift" == list[i].code) {
                arrBullet.add("사은품")
                // 사은품 이면 true
                isGift = true
            } else if (!TextUtils.isEmpty(list[i].code) && "icon_award_giftcard" == list[i].code) {
                arrBullet.add("기프트카드")
            } else if (!TextUtils.isEmpty(list[i].code) && "icon_shipping_partner" == list[i].code) {
                arrBullet.add("업체배송")
            }
        }
        // Single-bullet mode applies only when at least one label exists. An empty list always
        // goes through updateTags, so the view is still refreshed.
        if (!CommonUtil.isEmpty(arrBullet) && oneBulletYn) {
            bullet.updateTag(arrBullet[0])
        } else {
            bullet.updateTags(arrBullet)
        }
        return isGift
    }

    /**
     * Flag overload. It builds labels through getIconLabel, so a code mapped to null is dropped,
     * and it skips null entries. Gift detection uses the same "icon_award_gift" check. There is no
     * single-bullet mode. If anything inside throws, the view may not be updated, and the method
     * returns the gift result found up to that point.
     */
    @JvmStatic
    fun setBulletFlags(
        list: ArrayList<Flag>?,
        bullet: MultiTagView
    ): Boolean {
        var isGift = false
        val arrBullet = ArrayList<String?>()

        try{
            if (list == null) {
                bullet.updateTags(arrBullet)
                return isGift
            }
            for (i in list.indices) {
                // Guards against null entries, which a list filled from Java code can hold despite
                // the non-null element type.
                if(list[i] != null){
                    val code = list[i].code
                    val name = list[i].name
                    val label = getIconLabel(code, name)
                    // Null labels are not added, unlike in the ProductFlag overload, where a
                    // payback flag's null name goes into the list.
                    if( label != null) arrBullet.add(label)

                    if (!TextUtils.isEmpty(list[i].code) && "icon_award_gift" == list[i].code) {
                        // 사은품 이면 true
                        isGift = true
                    }
                }
            }
            if (!CommonUtil.isEmpty(arrBullet)) {
                bullet.updateTags(arrBullet)
            } else {
                bullet.updateTags(arrBullet)
            }

        }catch(e: Exception){

        }
        return isGift
    }

    /**
     * Same flow as the plusText overload without the plusText override. A "0" rate hides the rate
     * and struck views and shows price alone. Otherwise the view shows the rate, the discounted
     * figure and the struck original, with "BAK" switching 원 to P.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        tvPriceRate: TextView?,
        tvPriceDc: TextView?,
        tvPricePrice: TextView?,
        dcPrice: String,
        price: String,
        brandCd: String?
    ) {
        if (tvPriceRate != null) tvPriceRate.visibility = View.VISIBLE
        if (tvPriceDc != null) tvPriceDc.visibility = View.VISIBLE
        tvPricePrice?.visibility = View.VISIBLE

        var dcpriceStr = dcPrice
        var priceStr = price
        // Cleaning works as in the plusText overload: "1,000원" becomes "1000", and any other
        // leftover character makes toInt throw.
        dcpriceStr = dcpriceStr.replace("원", "")
        priceStr = priceStr.replace("원", "")
        dcpriceStr = dcpriceStr.replace(",", "")
        priceStr = priceStr.replace(",", "")
        val rate = CommonUtil.getGradeRate(dcpriceStr.toInt(), priceStr.toInt())
        if ("0" == rate) {
            tvPriceRate?.visibility = View.GONE
            tvPricePrice!!.visibility = View.GONE
            // A null brandCd leaves the dc view's text and colour unwritten in the single-figure
            // layout. In the discounted layout only the colours are set.
            if (brandCd != null) {
                if (brandCd == "BAK") {
                    tvPriceDc!!.setTextColor(Color.BLACK)
                    tvPriceDc.text =
                        Html.fromHtml("<b>" + CommonUtil.Comma(priceStr) + "</b>" + "P")
                } else {
                    tvPriceDc!!.setTextColor(Color.BLACK)
                    tvPriceDc.text =
                        Html.fromHtml("<b>" + CommonUtil.Comma(priceStr) + "</b>" + "원")
                }
            }
        } else {
            if (tvPriceRate != null) {
                tvPriceRate.setTextColor(-0xa5a6)
                tvPriceRate.text = String.format(
                    context.getString(R.string.price_rate),
                    rate
                )
            }
            tvPriceDc!!.setTextColor(Color.BLACK)
            tvPricePrice!!.setTextColor(-0x444445)
            if (brandCd != null) {
                if (brandCd == "BAK") {
                    tvPriceDc.text =
                        Html.fromHtml("<b>" + CommonUtil.Comma(dcpriceStr) + "</b>" + "P")
                    tvPricePrice.text = String.format(
                        context.getString(R.string.price_point),
                        CommonUtil.Comma(priceStr)
                    )
                    tvPricePrice.paintFlags = tvPricePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvPriceDc.text =
                        Html.fromHtml("<b>" + CommonUtil.Comma(dcpriceStr) + "</b>" + "원")
                    tvPricePrice.text = String.format(
                        context.getString(R.string.price_won),
                        CommonUtil.Comma(priceStr)
                    )
                    tvPricePrice.paintFlags = tvPricePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
    }

    /**
     * Two-view OnlineProdSummary overload with no rate view. Prices come from
     * onlineProdPriceSummary: maxFinalDiscountBeforeSalePrice is the struck figure and
     * maxFinalDiscountOnlinePrice is the main one. doublePriceDisplayYn "N" shows a single figure.
     * Any other value also shows the struck original, in points or 원 to match the main figure.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        dcTextView: TextView,
        priceTextView: TextView,
        onlineProdSummary: OnlineProdSummary
    ) {
        dcTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        val rate = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountRate
        var maxDisPrice = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountBeforeSalePrice
            .toLong().toString() + ""
        val maxDisBeforePrice = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountOnlinePrice
            .toLong().toString() + ""
        // Single-figure path: the struck view is hidden. The main figure is the first product's
        // exchange points when membershipExchOnly is "Y", and the online price in 원 otherwise.
        if ("N" == onlineProdSummary.onlineProdPriceSummary.doublePriceDisplayYn) {
            priceTextView.visibility = View.GONE
            // The size check lets an empty product list fall through to the won price instead of
            // indexing into it.
            if (onlineProdSummary.products.size > 0 && !TextUtils.isEmpty(onlineProdSummary.products.get(
                    0
                ).membershipExchOnly
                )
                && "Y" == onlineProdSummary.products.get(0).membershipExchOnly
            ) {
                val spannableMoney = SpannableStringBuilder()
                // Points come from the first product's exchMembershipPoint, converted to Double
                // for the Comma overload that takes a number.
                val spannableMoneyRel: String =
                    CommonUtil.Comma(onlineProdSummary.products.get(0).exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            } else {
                dcTextView.setTextColor(Color.BLACK)
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(maxDisBeforePrice)
                // When Comma returns an empty string, the dc view is hidden rather than showing a
                // bare 원.
                if ("" == spannableMoneyRel) {
                    dcTextView.visibility = View.GONE
                } else {
                    val moneyText = spannableMoneyRel + "원"
                    spannableMoney.append(moneyText)
                    spannableMoney.setSpan(
                        RelativeSizeSpan(0.93f),
                        spannableMoneyRel.length,
                        moneyText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                }
            }
        } else {
            // Double-price path. products.get(0) is read here without a size check, so the product
            // list must hold at least one entry or the call throws.
            dcTextView.setTextColor(Color.BLACK)
            priceTextView.setTextColor(-0x444445)
            if (!TextUtils.isEmpty(onlineProdSummary.products.get(0).membershipExchOnly)
                && "Y" == onlineProdSummary.products.get(0).membershipExchOnly
            ) {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(onlineProdSummary.products.get(0).exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                // Member-exchange items also show the struck original as points, through
                // R.string.price_point.
                priceTextView.text = String.format(
                    context.getString(R.string.price_point),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(maxDisBeforePrice)
                val moneyText = spannableMoneyRel + "원"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_won),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        // An M+N promotion removes the struck price. This overload has no rate view to hold the
        // M+N text.
        if (APIUtil.isMPNEvent(onlineProdSummary)) {
            priceTextView.visibility = View.GONE
        }
    }

    /**
     * Three-view OnlineProdSummary overload. It uses the same single/double split as the two-view
     * form, and adds the rate view: hidden in single-figure mode, and in double mode shown through
     * R.string.price_rate only for a positive maxFinalDiscountRate. The rate text colour is not
     * set here, and there is no M+N step.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        rateTextView: TextView,
        dcTextView: TextView,
        priceTextView: TextView,
        onlineProdSummary: OnlineProdSummary
    ) {
        rateTextView.visibility = View.VISIBLE
        dcTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        val rate = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountRate
        var maxDisPrice = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountBeforeSalePrice
            .toLong().toString() + ""
        val maxDisBeforePrice = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountOnlinePrice
            .toLong().toString() + ""
        // Single-figure mode hides both the rate and struck views, then shows points or a won
        // price as the main figure.
        if ("N" == onlineProdSummary.onlineProdPriceSummary.doublePriceDisplayYn) {
            priceTextView.visibility = View.GONE
            rateTextView.visibility = View.GONE
            if (onlineProdSummary.products.size > 0 && !TextUtils.isEmpty(onlineProdSummary.products.get(
                    0
                ).membershipExchOnly
                )
                && "Y" == onlineProdSummary.products.get(0).membershipExchOnly
            ) {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(onlineProdSummary.products.get(0).exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            } else {
                val spannableMoney = SpannableStringBuilder()
                // A positive rate shows the discounted online price. Zero or less shows the
                // before-sale price instead. For example, with rate 0 the view shows
                // maxFinalDiscountBeforeSalePrice.
                val spannableMoneyRel: String =
                    if (rate > 0) CommonUtil.Comma(maxDisBeforePrice) else CommonUtil.Comma(maxDisPrice)
                if ("" == spannableMoneyRel) {
                    dcTextView.visibility = View.GONE
                } else {
                    val moneyText = spannableMoneyRel + "원"
                    spannableMoney.append(moneyText)
                    spannableMoney.setSpan(
                        RelativeSizeSpan(0.93f),
                        spannableMoneyRel.length,
                        moneyText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                }
            }
        } else {
            rateTextView.visibility = View.VISIBLE
            // In double-price mode, the rate view stays only for a positive rate. The struck
            // original is shown either way.
            if (rate > 0) {
                rateTextView.text = String.format(
                    context.getString(R.string.price_rate),
                    "" + rate
                )
                rateTextView.visibility = View.VISIBLE
            } else {
                rateTextView.visibility = View.GONE
            }
            // Reads products.get(0) without a size check, so the list must not be empty on this
            // path.
            if (!TextUtils.isEmpty(onlineProdSummary.products.get(0).membershipExchOnly)
                && "Y" == onlineProdSummary.products.get(0).membershipExchOnly
            ) {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(onlineProdSummary.products.get(0).exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_point),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(maxDisBeforePrice)
                val moneyText = spannableMoneyRel + "원"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_won),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    /**
     * ProductSummary overload. Price fields come from prodPriceSummary, and the membership fields
     * come from the summary itself rather than a product list. A positive
     * onlineSalePriceDiscountRate shows the rate in double mode. The M+N block runs last and can
     * override both views.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        rateTextView: TextView,
        dcTextView: TextView,
        priceTextView: TextView,
        productSummary: ProductSummary
    ) {
        rateTextView.visibility = View.VISIBLE
        dcTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        val rate = productSummary.prodPriceSummary.onlineSalePriceDiscountRate
        // Here beforeOnlineSalePrice goes to maxDisPrice and is shown struck through, while
        // finalOnlinePrice goes to maxDisBeforePrice and is shown as the main figure.
        var maxDisPrice = productSummary.prodPriceSummary.beforeOnlineSalePrice
            .toLong().toString() + ""
        val maxDisBeforePrice = productSummary.prodPriceSummary.finalOnlinePrice
            .toLong().toString() + ""
        // "N" means one figure: the rate and struck views are hidden, and the main view shows
        // either exchange points or finalOnlinePrice in 원.
        if ("N" == productSummary.prodPriceSummary.doublePriceDisplayYn) {
            rateTextView.visibility = View.GONE
            priceTextView.visibility = View.GONE
            if (!TextUtils.isEmpty(productSummary.membershipExchOnly)
                && "Y" == productSummary.membershipExchOnly
            ) {
                dcTextView.setTextColor(Color.BLACK)
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(productSummary.exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            } else {
                dcTextView.setTextColor(Color.BLACK)
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(maxDisBeforePrice)
                val moneyText = spannableMoneyRel + "원"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            }
        } else {
            rateTextView.visibility = View.VISIBLE
            dcTextView.setTextColor(Color.BLACK)
            priceTextView.setTextColor(-0x444445)
            // Zero or a negative rate hides the rate view, but the struck before-sale price is
            // still written and shown.
            if (rate > 0) {
                rateTextView.setTextColor(-0xa5a6)
                rateTextView.text = String.format(
                    context.getString(R.string.price_rate),
                    "" + rate
                )
            } else {
                rateTextView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(productSummary.membershipExchOnly)
                && "Y" == productSummary.membershipExchOnly
            ) {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(productSummary.exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_point),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(maxDisBeforePrice)
                val moneyText = spannableMoneyRel + "원"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_won),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        // When the promotion targets this product, the rate view shows buy+free quantities, so
        // baseOrdQty 2 and freeAwardQty 1 give "2+1". The rate view becomes visible even in
        // single-figure mode, and the struck view is hidden. mPlusNPromoInfo is dereferenced
        // without a null check.
        if ("Y" == productSummary.mPlusNPromoInfo.targetYN) {
            val rtnBuyQty = productSummary.mPlusNPromoInfo.baseOrdQty
            val rtnGiftQty = productSummary.mPlusNPromoInfo.freeAwardQty
            rateTextView.setTextColor(-0xa5a6)
            rateTextView.text = "" + rtnBuyQty + "+" + rtnGiftQty
            rateTextView.visibility = View.VISIBLE
            priceTextView.visibility = View.GONE
        }
    }

    /**
     * OnlineProductDetail overload. Rate, prices and the display flag come from
     * availablePrices[0], and membership data from products[0], so both lists need at least one
     * element. Branching matches the ProductSummary overload, except for the points handled here
     * and the M+N text, which comes from APIUtil.getMPlusN.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        rateTextView: TextView,
        dcTextView: TextView,
        priceTextView: TextView,
        onlineProdInfo: OnlineProductDetail
    ) {
        rateTextView.visibility = View.VISIBLE
        dcTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        // maxDisPrice (the struck figure) comes from maxFinalDiscountBeforeSalePrice, and
        // maxDisBeforePrice (the main figure) from maxFinalDiscountOnlinePrice. Both are truncated
        // by toLong.
        val rate = onlineProdInfo.availablePrices[0].maxFinalDiscountRate
        var maxDisPrice =
            onlineProdInfo.availablePrices[0].maxFinalDiscountBeforeSalePrice.toLong().toString() + ""
        val maxDisBeforePrice =
            onlineProdInfo.availablePrices[0].maxFinalDiscountOnlinePrice.toLong().toString() + ""
        // Single-figure mode hides only the struck view. The rate view keeps the VISIBLE state set
        // at the start of the method and its previous text.
        if ("N" == onlineProdInfo.availablePrices[0].doublePriceDisplayYn) {
            priceTextView.visibility = View.GONE
            if (!TextUtils.isEmpty(onlineProdInfo.products[0].membershipExchOnly)
                && "Y" == onlineProdInfo.products[0].membershipExchOnly
            ) {
                dcTextView.setTextColor(Color.BLACK)
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(onlineProdInfo.products[0].exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            } else {
                dcTextView.setTextColor(Color.BLACK)
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String = CommonUtil.Comma(maxDisBeforePrice)
                val moneyText = spannableMoneyRel + "원"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            }
        } else {
            rateTextView.visibility = View.VISIBLE
            dcTextView.setTextColor(Color.BLACK)
            priceTextView.setTextColor(-0x444445)
            if (rate > 0) {
                rateTextView.setTextColor(-0xa5a6)
                rateTextView.text = String.format(
                    context.getString(R.string.price_rate),
                    "" + rate
                )
                rateTextView.visibility = View.VISIBLE
            } else {
                rateTextView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(onlineProdInfo.products[0].membershipExchOnly)
                && "Y" == onlineProdInfo.products[0].membershipExchOnly
            ) {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(onlineProdInfo.products[0].exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_point),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(maxDisBeforePrice)
                val moneyText = spannableMoneyRel + "원"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_won),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        // Applied last so the M+N label replaces the discount rate. The struck price stays as the
        // branches set it, unlike the ProductSummary overload, which hides it.
        if (APIUtil.isMPNEvent(onlineProdInfo)) {
            rateTextView.setTextColor(-0xa5a6)
            rateTextView.text = APIUtil.getMPlusN(onlineProdInfo)
            rateTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Product overload with a different layout from setPriceTextNew. Beauty-point items hide both
     * the rate and struck views. The main price always carries a P or 원 unit scaled to 0.93. The
     * rate text is built as "<rate>%" directly rather than from R.string.price_rate. M+N is
     * detected from positive baseOrdQty and freeAwardQty on the product, not through APIUtil.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        rateTextView: TextView,
        dcTextView: TextView,
        priceTextView: TextView,
        onlineProdInfo: Product
    ) {
        rateTextView.visibility = View.VISIBLE
        dcTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        val rate: Int = onlineProdInfo.discountRate
        val maxDisPrice = onlineProdInfo.standardPrice.toLong()
            .toString() + ""
        val maxDisBeforePrice = onlineProdInfo.discountedPrice.toLong()
            .toString() + ""
        // Beauty-point items show only the point figure. The struck and rate views are both
        // hidden.
        if (onlineProdInfo.isBeautyPoint) {
            rateTextView.visibility = View.GONE
            priceTextView.visibility = View.GONE
            dcTextView.setTextColor(Color.BLACK)
            val t1 = CommonUtil.Comma(maxDisBeforePrice)
            // t1 is the formatted number and t2 adds the unit. The span t1.length..t2.length
            // covers only the unit, so a five-character t1 gives the span 5..6 over the P.
            val t2 = "$t1" + "P"
            val spannableMoney = SpannableStringBuilder()
            spannableMoney.append(t2)
            spannableMoney.setSpan(
                RelativeSizeSpan(0.93f),
                t1.length,
                t2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
        } else {
            rateTextView.visibility = View.VISIBLE
            dcTextView.setTextColor(Color.BLACK)
            priceTextView.setTextColor(-0x444445)
            val t1 = CommonUtil.Comma(maxDisBeforePrice)
            val t2 = "${t1}원"
            val spannableMoney = SpannableStringBuilder()
            spannableMoney.append(t2)
            spannableMoney.setSpan(
                RelativeSizeSpan(0.93f),
                t1.length,
                t2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            if (rate > 0) {
                rateTextView.setTextColor(-0xa5a6)
                // For example, rate 15 gives "15%". Zero or a negative rate hides the rate and
                // struck views instead.
                rateTextView.text = "" + rate + "%"
                val str = rateTextView.text.toString()
                rateTextView.visibility = View.VISIBLE
                priceTextView.visibility = View.VISIBLE
                priceTextView.text =
                    String.format(context.getString(R.string.price_won), CommonUtil.Comma(maxDisPrice))
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                rateTextView.visibility = View.GONE
                priceTextView.visibility = View.GONE
            }
        }
        // As in setPriceTextNew, rebuilding the text through toString() leaves plain text with " ~
        // " appended.
        if (onlineProdInfo.isSwungDash) {
            dcTextView.text = dcTextView.text.toString() + " ~ "
        }
        // Both quantities must be positive: 1 and 1 give "1+1". The rate view is shown and the
        // struck view is hidden. No text colour is set here, so the rate view keeps its current
        // colour.
        if (onlineProdInfo.baseOrdQty > 0 && onlineProdInfo.freeAwardQty > 0) {
            rateTextView.text = "" + onlineProdInfo.baseOrdQty + "+" + onlineProdInfo.freeAwardQty
            rateTextView.visibility = View.VISIBLE
            priceTextView.visibility = View.GONE
        }
    }

    /**
     * OnlineProdSummary overload with a caller-chosen priceColor, which the main figure takes on
     * every path. Single-figure mode hides the rate and struck views and shows points or the
     * online price. The won figure here does not depend on the rate, unlike the three-view
     * overload. Double mode shows the struck before-sale price, and the method ends with the
     * APIUtil M+N override.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        rateTextView: TextView,
        dcTextView: TextView,
        priceTextView: TextView,
        onlineProdSummary: OnlineProdSummary,
        priceColor: Int
    ) {
        rateTextView.visibility = View.VISIBLE
        dcTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        // The rate is turned into text here, so the no-discount test below is a string comparison:
        // only a rate whose text is exactly "0" hides the rate view. The same text is then
        // formatted into R.string.price_rate.
        val rate = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountRate.toString() + ""
        var maxDisPrice = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountBeforeSalePrice
            .toLong().toString() + ""
        val maxDisBeforePrice = onlineProdSummary.onlineProdPriceSummary.maxFinalDiscountOnlinePrice
            .toLong().toString() + ""
        if ("N" == onlineProdSummary.onlineProdPriceSummary.doublePriceDisplayYn) {
            rateTextView.visibility = View.GONE
            priceTextView.visibility = View.GONE
            if (!TextUtils.isEmpty(onlineProdSummary.products[0].membershipExchOnly)
                && "Y" == onlineProdSummary.products[0].membershipExchOnly
            ) {
                dcTextView.setTextColor(priceColor)
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(onlineProdSummary.products[0].exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            } else {
                dcTextView.setTextColor(priceColor)
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(maxDisBeforePrice)
                val moneyText = spannableMoneyRel + "원"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            }
        } else {
            rateTextView.visibility = View.VISIBLE
            if ("0" == rate) {
                rateTextView.visibility = View.GONE
            } else {
                // Only for opaque white do the rate and struck price take
                // priceColor. Otherwise they use the fixed red and grey.
                if (priceColor == Color.WHITE) {
                    rateTextView.setTextColor(priceColor)
                } else {
                    rateTextView.setTextColor(-0xa5a6)
                }
                rateTextView.text = String.format(context.getString(R.string.price_rate), rate)
            }
            // The main figure takes priceColor whatever its value. Only the rate and struck views
            // depend on the check for white.
            dcTextView.setTextColor(priceColor)
            if (priceColor == Color.WHITE) {
                priceTextView.setTextColor(priceColor)
            } else {
                priceTextView.setTextColor(-0x444445)
            }
            if (!TextUtils.isEmpty(onlineProdSummary.products[0].membershipExchOnly)
                && "Y" == onlineProdSummary.products[0].membershipExchOnly
            ) {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(onlineProdSummary.products[0].exchMembershipPoint.toDouble())
                val moneyText = spannableMoneyRel + "P"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_point),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                val spannableMoney = SpannableStringBuilder()
                val spannableMoneyRel: String =
                    CommonUtil.Comma(maxDisBeforePrice)
                val moneyText = spannableMoneyRel + "원"
                spannableMoney.append(moneyText)
                spannableMoney.setSpan(
                    RelativeSizeSpan(0.93f),
                    spannableMoneyRel.length,
                    moneyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
                priceTextView.text = String.format(
                    context.getString(R.string.price_won),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        // The M+N label follows the same rule for white as the rate text, and replaces the rate
        // text even when the rate view was hidden.
        if (APIUtil.isMPNEvent(onlineProdSummary)) {
            if (priceColor == Color.WHITE) {
                rateTextView.setTextColor(priceColor)
            } else {
                rateTextView.setTextColor(-0xa5a6)
            }
            rateTextView.text = APIUtil.getMPlusN(onlineProdSummary)
            rateTextView.visibility = View.VISIBLE
        }
    }

    /**
     * MainItem overload for string prices, with colours taken from mainItem. contentColor colours
     * the main figure (fallback Color.BLACK) and, through CommonUtil.alphaColor with "7C", the
     * struck figure (fallback -0x444445). saleColor colours the rate (fallback -0xa5a6). brandCd
     * is non-null here, so the unit is always written: P for "BAK", 원 otherwise.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        mainItem: MainItem,
        tvPriceRate: TextView?,
        tvPriceDc: TextView?,
        tvPricePrice: TextView?,
        ivMpn: View?,
        dcPrice: String,
        price: String,
        brandCd: String
    ) {
        if (tvPriceRate != null) tvPriceRate.visibility = View.VISIBLE
        if (tvPriceDc != null) tvPriceDc.visibility = View.VISIBLE
        if (tvPricePrice != null) tvPricePrice.visibility = View.VISIBLE
        // The M+N marker view starts hidden, and nothing in this method shows it again.
        if (ivMpn != null) ivMpn.visibility = View.GONE
        var dcpriceStr = dcPrice
        var priceStr = price
        dcpriceStr = dcpriceStr.replace("원", "")
        priceStr = priceStr.replace("원", "")
        dcpriceStr = dcpriceStr.replace(",", "")
        priceStr = priceStr.replace(",", "")
        // Cleaning and parsing work as in the other string overloads: dc "9,000원" and price
        // "10,000원" become 9000 and 10000 before getGradeRate.
        val rate = CommonUtil.getGradeRate(dcpriceStr.toInt(), priceStr.toInt())
        if ("0" == rate) {
            tvPriceRate?.visibility = View.GONE
            tvPricePrice!!.visibility = View.GONE
            // In the single-figure layout the dc view shows price, not dcPrice, and takes
            // contentColor with black as the fallback.
            tvPriceDc!!.setTextColor(
                CommonUtil.parseColor(
                    mainItem.contentColor,
                    Color.BLACK
                )
            )
            if (brandCd == "BAK") {
                tvPriceDc.text = Html.fromHtml("<b>" + CommonUtil.Comma(priceStr) + "</b>" + "P")
            } else {
                tvPriceDc.text = Html.fromHtml("<b>" + CommonUtil.Comma(priceStr) + "</b>" + "원")
            }
        } else {
            if (tvPriceRate != null) {
                tvPriceRate.setTextColor(
                    CommonUtil.parseColor(
                        mainItem.saleColor,
                        -0xa5a6
                    )
                )
                tvPriceRate.text = String.format(
                    context.getString(R.string.price_rate),
                    rate
                )
            }
            // Text is written first and colours afterwards. The colour calls below rely on the !!
            // dereferences on these lines, which smart-cast tvPriceDc and tvPricePrice to
            // non-null.
            if (brandCd == "BAK") {
                tvPriceDc!!.text =
                    Html.fromHtml("<b>" + CommonUtil.Comma(dcpriceStr) + "</b>" + "P")
                tvPricePrice!!.text = String.format(
                    context.getString(R.string.price_point),
                    CommonUtil.Comma(priceStr)
                )
                tvPricePrice.paintFlags = tvPricePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvPriceDc!!.text =
                    Html.fromHtml("<b>" + CommonUtil.Comma(dcpriceStr) + "</b>" + "원")
                tvPricePrice!!.text = String.format(
                    context.getString(R.string.price_won),
                    CommonUtil.Comma(priceStr)
                )
                tvPricePrice.paintFlags = tvPricePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // The main figure uses contentColor, falling back to Color.BLACK, as in the
            // single-figure branch.
            tvPriceDc.setTextColor(
                CommonUtil.parseColor(
                    mainItem.contentColor,
                    Color.BLACK
                )
            )
            // The struck figure is derived from the same contentColor, passed through alphaColor
            // with "7C", and falls back to -0x444445.
            tvPricePrice.setTextColor(
                CommonUtil.alphaColor(
                    mainItem.contentColor, "7C",
                    -0x444445
                )
            )
        }
    }

    /**
     * OnlineProduct overload with nullable fields. It follows the Product overloads: beauty-point
     * items hide the struck view and show a P figure, and other items show a 원 figure scaled to
     * 0.93 plus a "<rate>%" rate for a positive discount. M+N comes from the product's own
     * quantities, and the swung-dash suffix is plain text.
     */
    @JvmStatic
    fun setPriceText(
        context: Context,
        rateTextView: TextView,
        dcTextView: TextView,
        priceTextView: TextView,
        onlineProdInfo: OnlineProduct
    ) {
        rateTextView.visibility = View.VISIBLE
        dcTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        // discountRate is nullable, and the check further down treats a null rate like zero.
        val rate: Int? = onlineProdInfo.discountRate
        val maxDisPrice = "" + onlineProdInfo.standardPrice?.toLong()
        val maxDisBeforePrice = "" + onlineProdInfo.discountedPrice?.toLong()
        // == true treats a null isBeautyPoint as false, so such products take the won path.
        // isSwungDash below follows the same rule.
        if (onlineProdInfo.isBeautyPoint == true) {
            priceTextView.visibility = View.GONE
            dcTextView.setTextColor(Color.BLACK)
            val spannableMoney = SpannableStringBuilder()
            val spannableMoneyRel: String = CommonUtil.Comma(maxDisBeforePrice)
            val moneyText = spannableMoneyRel + "P"
            spannableMoney.append(moneyText)
            spannableMoney.setSpan(
                RelativeSizeSpan(0.93f),
                spannableMoneyRel.length,
                moneyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
        } else {
            rateTextView.visibility = View.VISIBLE
            dcTextView.setTextColor(Color.BLACK)
            priceTextView.setTextColor(-0x444445)
            val spannableMoney = SpannableStringBuilder()
            val spannableMoneyRel: String =
                CommonUtil.Comma(maxDisBeforePrice)
            val moneyText = spannableMoneyRel + "원"
            spannableMoney.append(moneyText)
            spannableMoney.setSpan(
                RelativeSizeSpan(0.93f),
                spannableMoneyRel.length,
                moneyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dcTextView.setText(spannableMoney, BufferType.SPANNABLE)
            // A null, zero or negative rate hides both the rate and struck views, leaving only the
            // discounted figure.
            if (rate != null && rate > 0) {
                rateTextView.setTextColor(-0xa5a6)
                rateTextView.text = "" + rate + "%"
                val str = rateTextView.text.toString()
                rateTextView.visibility = View.VISIBLE
                priceTextView.visibility = View.VISIBLE
                priceTextView.text = String.format(
                    context.getString(R.string.price_won),
                    CommonUtil.Comma(maxDisPrice)
                )
                priceTextView.paintFlags =
                    priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                rateTextView.visibility = View.GONE
                priceTextView.visibility = View.GONE
            }
        }
        if (onlineProdInfo.isSwungDash == true) {
            dcTextView.text = dcTextView.text.toString() + " ~ "
        }

        // Both quantities are nullable, so each is null-checked before the comparison. For
        // example, 2 and 1 show "2+1" in the rate view and hide the struck price.
        if (onlineProdInfo.baseOrdQty != null ) {
            if  ( onlineProdInfo.baseOrdQty > 0 && onlineProdInfo.freeAwardQty != null && onlineProdInfo.freeAwardQty > 0){
                rateTextView.text = "" + onlineProdInfo.baseOrdQty + "+" + onlineProdInfo.freeAwardQty
                rateTextView.visibility = View.VISIBLE
                priceTextView.visibility = View.GONE
            }
        }
    }
}
