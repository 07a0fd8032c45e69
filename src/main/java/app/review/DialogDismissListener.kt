/*
 * Every action value, whether 0, 1, 2 or another, leads to the same dialog.dismiss, so action does
 * not change the result.
 */
package app.review

import android.view.View
import app.dialog.CommonDialog

/**
 * 다이얼로그 닫기
 *
 */
class DialogDismissListener(private val dialog:CommonDialog, private val action:Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(this.action){
            0-> dialog.dismiss()
            1-> dialog.dismiss()
            2-> dialog.dismiss()
            else-> dialog.dismiss()
        }
    }
}
