/*
 * Shows the owner's tooltip when built with View.VISIBLE. Any other value, INVISIBLE included,
 * hides it with GONE.
 */
package app.base

import android.view.View

class TooltipClickListener(val owner: BestTabFragment, val visibility:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(visibility) {
            View.VISIBLE -> owner.binding!!.tooltipLayout.visibility = View.VISIBLE
            else-> {
                owner.binding!!.tooltipLayout.visibility =View.GONE
            }
        }
    }
}
