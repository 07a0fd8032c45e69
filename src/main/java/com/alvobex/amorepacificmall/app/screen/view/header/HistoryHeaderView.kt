/*
 * A custom header bar with back, search and cart buttons, a title, a cart-count badge and a light
 * or dark look. Every constructor calls initView, which inflates the binding, reads the dark flag
 * and two colors from XML attributes, wires the buttons and applies the starting look. The dark
 * flag and the two colors are fields shared by setIcon, setHeaderBackground and the setHeaderView
 * overloads. The button actions live in the companion object and reach the host Activity through
 * getActivity; when there is none, they do not navigate.
 */
package com.alvobex.amorepacificmall.app.screen.view.header

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.analytics.TabTagging
import androidx.core.content.ContextCompat
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.LayoutHeaderHistoryBinding
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.prefs.PrefHelper
import com.alvobex.amorepacificmall.R.styleable

class HistoryHeaderView : RelativeLayout {

    /**
     * Property initializers run after the RelativeLayout constructor, so context is usable here;
     * initView may then replace these defaults with XML values.
     */
    private var darkColor = ContextCompat.getColor(context, R.color.colorAccent)
    private var lightColor = ContextCompat.getColor(context, R.color.white)

    private var darkBackground = false
    lateinit var binding: LayoutHeaderHistoryBinding


    /**
     * Walks the ContextWrapper chain through baseContext until it finds an Activity; returns null
     * if the chain ends first, and callers then skip their work.
     */
    private fun getActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }


    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs)
    }

    /**
     * Colors both the system status bar and headerTop with the same value, so the two always
     * match; with no Activity neither is changed, and any exception goes to Crashlytics instead of
     * the caller.
     */
    private fun setHeaderBackground(isDark: Boolean) {

        val color = if (isDark) darkColor else lightColor

        try {
            getActivity()?.let {
                GlobalApplication.setStatusBarColor(it, color)
                binding.headerTop.setBackgroundColor(color)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * True selects the _w drawables and false the plain ones, for all three buttons together; the
     * callers in this class always pass a non-null value.
     */
    private fun setIcon(isDark: Boolean?) {
        if (isDark == null) return

        try {
            if (isDark) {
                binding.backButtonImageView.setImageResource(R.drawable.ic_header_back_w)
                binding.headerSearchButtonImageView.setImageResource(R.drawable.ic_header_search_w)
                binding.headerCartButtonImageView.setImageResource(R.drawable.ic_header_cart_w)
            } else {
                binding.backButtonImageView.setImageResource(R.drawable.ic_header_back)
                binding.headerSearchButtonImageView.setImageResource(R.drawable.ic_header_search)
                binding.headerCartButtonImageView.setImageResource(R.drawable.ic_header_cart)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The binding is inflated with attachToRoot false and then added by hand, so its root becomes
     * this layout's only direct child.
     */
    fun initView(attrs: AttributeSet?) {
        binding = LayoutHeaderHistoryBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        if (attrs != null) {
            try {
                // Indexes 0, 1 and 2 below are positions in styleable.HeaderView. Reordering
                // that array changes which value each line reads.
                val array = context.obtainStyledAttributes(attrs, styleable.HeaderView)

                // If reading any single attribute throws, only that value keeps its default.
                try {
                    darkBackground = array.getBoolean(1, false)
                } catch (e: Exception) {
                    // attribute missing: keep the default
                }

                try {
                    darkColor = array.getColor(
                        0,
                        ContextCompat.getColor(context, R.color.colorAccent)
                    )
                } catch (e: Exception) {
                    // attribute missing: keep the default
                }

                try {
                    lightColor = array.getColor(
                        2,
                        ContextCompat.getColor(context, R.color.white)
                    )
                } finally {
                    array.recycle()
                }

            } catch (e: Exception) {
                // styled attributes unavailable: keep the defaults
            }
        }

        // A resolved value of -1 is replaced with the resource default.
        if (darkColor == -1) {
            darkColor = ContextCompat.getColor(context, R.color.colorAccent)
        }

        if (lightColor == -1) {
            lightColor = ContextCompat.getColor(context, R.color.white)
        }

        // The colors are resolved before this point so that the initial setHeaderBackground call
        // uses the XML values.
        val backBackground = darkBackground

        //set click listener
        binding.backButtonImageView.setOnClickListener(
            IMQAOnClickListener.newInstance(View.OnClickListener { goBack(this) }, 143)
        )
        binding.headerSearchButtonImageView.setOnClickListener(
            IMQAOnClickListener.newInstance(View.OnClickListener { openSearch(this) }, 147)
        )
        binding.headerCartButtonImageView.setOnClickListener(
            IMQAOnClickListener.newInstance(View.OnClickListener { openCart(this) }, 153)
        )

        // Applied once here; later setHeaderView(Boolean) calls redraw only when the flag actually
        // changes.
        setIcon(backBackground)
        setHeaderBackground(backBackground)
    }

    /**
     * The badge shows only when the "cart_cnt" pref parses to more than zero, e.g. "3" shows the
     * text 3, while "0" or "" hide it. A missing pref fails the !! check and text that is not a
     * number fails toInt; both are caught, logged and hide the badge.
     */
    fun updateCartBadge() {
        try {
            val count = PrefHelper.getStringPref("cart_cnt")!!
            if (count.isNotEmpty() && count.toInt() > 0) {
                binding.cartBadgeIcon.visibility = View.VISIBLE
                binding.cartBadgeIcon.text = count
            } else {
                binding.cartBadgeIcon.visibility = View.GONE
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            binding.cartBadgeIcon.visibility = View.GONE
        }
    }

    /**
     * Toggles only the topLine view.
     */
    fun setGradient(isVisible: Boolean) {
        if (isVisible) {
            binding.topLine.visibility = View.VISIBLE
        } else {
            binding.topLine.visibility = View.GONE
        }
    }

    /**
     * Refreshes only the cart badge and leaves the title and colors unchanged.
     */
    fun setHeaderView() {
        updateCartBadge()
    }

    fun setTitleView(title: String?) {
        binding.headerTitle.text = title ?: ""
    }

    /**
     * Applies the color mode first, then the title, then refreshes the badge.
     */
    fun setHeaderView(darkMode: Boolean, title: String?) {
        setHeaderView(darkMode)
        setTitleView(title)
        updateCartBadge()
    }

    fun setHeaderView(darkMode: Boolean) {
        // Skips all work when the mode is unchanged. For example, after a default init (false),
        // calling setHeaderView(false) does nothing.
        if (darkBackground != darkMode) {
            darkBackground = darkMode
            setIcon(darkBackground)
            setHeaderBackground(darkBackground)
        }
    }

    companion object {
        /**
         * The tagging event is sent even if no Activity is found, whereas openCart and openSearch
         * tag only when they can navigate.
         */
        fun goBack(view: HistoryHeaderView) {
            TabTagging.sendHeaderTagging("Back 버튼")
            view.getActivity()?.finish()
        }

        fun openCart(view: HistoryHeaderView) {
            view.getActivity()?.let {
                TabTagging.sendHeaderTagging("장바구니 버튼")
                NavigationUtils.moveToCartPage(it)
            }
        }

        fun openSearch(view: HistoryHeaderView) {
            view.getActivity()?.let {
                TabTagging.sendHeaderTagging("검색 버튼")
                // An empty string is passed as the second argument to the search page.
                NavigationUtils.moveToSearchPage(it, "")
            }
        }
    }
}
