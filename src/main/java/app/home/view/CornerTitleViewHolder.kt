/*
 * Base RecyclerView holder for home corner sections that fills a shared title row from a
 * CornerModel. Every setTitle variant routes through bindTitleText, which builds the title,
 * optionally prefixes a colored user name, and reports whether text was set. For most variants,
 * updateTitleVisibility turns that result into the title row's visibility. The popular-product
 * variant instead always shows the row and wires its function buttons to a click handler.
 * Exceptions are swallowed throughout rather than propagated to the bind.
 */
package app.home.view

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.badge.CornerItem
import app.badge.CornerModel
import app.binding.HomeCornerCommonTitleValnoRenBinding
import app.binding.HomeCornerCommonTitleBinding
import app.binding.HomeCornerCommonTitleBrandBinding
import app.binding.HomeCornerCommonTitlePopularProductBinding
import app.home2.NavigationHelper
import app.prefs.PrefHelper
import app.ui.extension.ViewExtensions

/**
 * T is the item type given to onHomeBindView, and M is the list type given to setView.
 */
abstract class CornerTitleViewHolder<T : CornerItem<*>?, M : ArrayList<*>?>(
    val viewType: Int,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    // region abstract function
    abstract fun onHomeBindView(context: Context?, item: T?)
    abstract fun onActiveHolder(isActive: Boolean)
    // endregion

    // region virtual function
    open fun setView(list: M?) {
        itemView.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so an empty section takes no space in the list.
     */
    open fun setEmptyView() {
        itemView.visibility = View.GONE
    }
    // endregion

    // region functions

    fun bindTitleText(
        mineListItem: Boolean,
        cornerModel: CornerModel?,
        collapseHolder: Boolean,
        cornerTitle: TextView
    ) : Boolean {
        // Any exception here, including the !! on a null stored user id in the mine-list branch,
        // ends in the false return below.
        try {
            val title = NavigationHelper.makeCornerTitle(cornerModel,collapseHolder)

            val userName : String = NavigationHelper.getUserName(itemView.context)
            val userId = PrefHelper.getUserIdPref(itemView.context)

            // The user-name prefix applies only to mine-list items with a non-empty user name;
            // otherwise the plain title is used.
            if(mineListItem && !TextUtils.isEmpty(userName)){
                // Prefix the title with the user name, dropping the user id from the title
                val titleWithoutUserId = title.replace(userId!!, "")
                // Example: title "u1's picks", user id "u1" and user name "Sam" give "Sam's
                // picks", and the color span covers the first three characters.
                val text = "${userName}$titleWithoutUserId"

                val spannableString = SpannableString(text)
                val coloredTitle = with(ViewExtensions) {
                    spannableString.color( "#457cdb", 0, userName.length)
                }

                // This checks the original title, not the rebuilt text, so an empty title clears
                // the view even when a user name exists.
                if (!TextUtils.isEmpty(title)) {
                    cornerTitle.setText(coloredTitle)
                    return true
                }
                else{
                    cornerTitle.text = ""
                }
            }
            else{
                if (!TextUtils.isEmpty(title)) {

                    cornerTitle.text =  title

                    return true
                }
                else{
                    cornerTitle.text = ""
                }

            }
        } catch (e: Exception) {
        }
        // Reached when the title is empty or any step threw, which tells callers to hide the title
        // row.
        return false
    }

    fun updateTitleVisibility(
        mineListItem: Boolean,
        cornerModel: CornerModel?,
        collapseHolder: Boolean,
        clTitle: ConstraintLayout,
        cornerTitle: TextView
    ) {
        try {
            // The row is VISIBLE only when bindTitleText set non-empty text, and GONE otherwise.
            clTitle.visibility =
                if (bindTitleText(mineListItem,cornerModel,collapseHolder,cornerTitle)) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }

    fun setTitle(
        binding: HomeCornerCommonTitleBinding,
        cornerModel: CornerModel?,
        collapseHolder: Boolean
    ) {
        updateTitleVisibility(
            false,
            cornerModel,
            collapseHolder,
            binding.cornerTitleLayout,
            binding.cornerTitleText
        )
    }

    /**
     * The first flag is passed on as mineListItem and the last as collapseHolder.
     */
    fun setTitle(
        boolean: Boolean,
        cornerCommonTitleBinding: HomeCornerCommonTitleBinding,
        cornerData: CornerModel?,
        isTagGabg: Boolean
    ) {
        updateTitleVisibility(
            boolean,
            cornerData,
            isTagGabg,
            cornerCommonTitleBinding.cornerTitleLayout,
            cornerCommonTitleBinding.cornerTitleText
        )
    }

    /**
     * The JVM name is needed because this extension compiles to the same signature as the
     * setTitle(HomeCornerCommonTitleBinding, CornerModel?, Boolean) overload.
     */
    @JvmName("setTitleOf")
    fun HomeCornerCommonTitleBinding.setTitle(cornerModel: CornerModel?, collapseHolder: Boolean) =
        setTitle(this, cornerModel, collapseHolder)

    @JvmName("setBrandTitleOf")
    fun HomeCornerCommonTitleBrandBinding.setTitle(cornerModel: CornerModel?, collapseHolder: Boolean) =
        setTitle(this, cornerModel, collapseHolder)

    fun setTitle(
        binding: HomeCornerCommonTitleBrandBinding,
        cornerModel: CornerModel?,
        collapseHolder: Boolean
    ) {
        updateTitleVisibility(
            false,
            cornerModel,
            collapseHolder,
            binding.cornerTitleLayout,
            binding.cornerTitleText
        )
    }

    fun setTitle(
        binding: HomeCornerCommonTitleValnoRenBinding,
        cornerModel: CornerModel?,
        collapseHolder: Boolean
    ) {
        updateTitleVisibility(
            false,
            cornerModel,
            collapseHolder,
            binding.cornerTitleLayout,
            binding.cornerTitleText
        )
    }

    /**
     * This variant never uses the mine-list prefix and always collapses. It ignores
     * bindTitleText's result, so the row is shown even with an empty title.
     */
    fun setTitle(
        binding : HomeCornerCommonTitlePopularProductBinding,
        cornerModel: CornerModel?,
        clickHandler :(()->Unit)?
    ) {


        val clTitle = binding.cornerTitleLayout
        val tvTitle = binding.cornerTitleText
        val btnShow = binding.cornerTitleFunction
        val btnShow2 = binding.cornerTitleFunctionImg

        try {

            bindTitleText(false,cornerModel,true,tvTitle)
            var buttonsVisible = true
            // If setting either button's visibility throws, no click listeners are attached, but
            // the row is still shown.
            try {
                btnShow?.visibility = View.VISIBLE
                btnShow2?.visibility = View.VISIBLE
            } catch (e: Exception) {
                buttonsVisible = false
            }

            if (buttonsVisible) {
                btnShow?.setOnClickListener { clickHandler?.invoke() }
                btnShow2?.setOnClickListener { clickHandler?.invoke() }
            }

            clTitle.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * resId must be a color resource; a bad id is swallowed and the background stays unchanged.
     */
    fun setTitleBackground(layout: ViewGroup, resId: Int) {
        try {
            layout.setBackgroundColor(ContextCompat.getColor(layout.context, resId))
        } catch (e: Exception) {
        }
    }

    /**
     * Has an empty body, so calls to it have no effect.
     */
    fun debugging(message: String, cornerModel: CornerModel?, items: ArrayList<*>) {
    }
    // endregion

}
