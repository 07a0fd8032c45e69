/*
 * Handles clicks for RecommProductViewHolder by the flag fixed at construction. Flag 0 reports a
 * product click. Flag 1 opens product detail with the clicked view's tag, then reports a product
 * click. Any other flag plays a bounce animation and reports a like click.
 */
package app.home.adapter

import android.view.View
import android.view.animation.AnimationUtils
import app.home2.NavigationHelper
import com.alvobex.amorepacificmall.R

class ItemClickListener(val holder: RecommProductViewHolder, val flag: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when(flag)
        {
            0 ->
            {
                holder.productClick?.invoke(holder.bindingAdapterPosition)
            }

            1 ->
            {
                NavigationHelper.gotoProductDetail(holder.context, 34, v!!.tag)
                holder.productClick?.invoke(holder.bindingAdapterPosition)
            }

            else ->
            {
                v!!.startAnimation(AnimationUtils.loadAnimation(holder.context, R.anim.ani_image_click_bounce))
                holder.likeClick?.invoke(holder.bindingAdapterPosition)
            }
        }
    }
}
