/*
 * Keeps a text filter label in line with the isSelected flags on subFilters, which
 * onRecyclerListener sets per tap. Type 8468 clears every flag and restores defaultText without
 * reloading. Any other type joins the selected names into the label. It then optionally clears the
 * owner's my-skin selection and reloads products from offset 0.
 */
package app.base

import android.widget.TextView
import app.filter.listener.PopupListener
import app.util2.CommonUtil
import app.util2.HangulUtils
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter

class TextFilterPopupListener(val textView:TextView, private val defaultText:String, private val subFilters : List<ProdSubFilter>,
                              private val resetMySkin:Boolean, val owner: PacificShopTabFragment) : PopupListener {

    override fun onBasicPopupListener(type: Int) {

        val strName = StringBuffer()

        if(type == 8468){
            textView.isSelected = false
            textView.text = defaultText
            for (item in subFilters) {
                item?.isSelected = false
            }
            return
        }else{
            if (!CommonUtil.isEmpty(subFilters)) {

                for (item in subFilters) {

                    if (item != null && item.isSelected) {
                        // A comma goes only between names, so selected items A and C give "A,C".
                        if ("" == strName.toString()) {
                            strName.append(item.name)
                        } else {
                            strName.append(",")
                            strName.append(item.name)
                        }
                    }
                }

            }

            // If nothing is selected, the label falls back to defaultText and is shown as not
            // selected.
            if (HangulUtils.isEmpty(strName.toString())) {
                textView.text = defaultText
                textView.isSelected = false
            }else {
                textView.text = strName
                textView.isSelected = true
            }

            // resetMySkin lets this filter clear lvMySkin, since that selection is shown
            // separately from this label.
            if(resetMySkin) owner.binding!!.filterView.lvMySkin.isSelected = false

            owner.loadProducts(0,true,true)

        }
    }

    override fun onRecyclerListener(event: Int, position: Int) {
        val item = subFilters[position]
        if (item != null) {
            item.isSelected = event != 0
        }
    }

}
