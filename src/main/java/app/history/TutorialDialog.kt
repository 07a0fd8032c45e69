/*
 * A full-screen tutorial dialog that cannot be dismissed by back press or by touching outside. Its
 * single button is wired through IMQAOnClickListener wrapping ViewClickListener(this, 15), with 30
 * as the second argument.
 */
package app.history

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import app.feed.ViewClickListener
import app.prefs.PrefHelper
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class TutorialDialog(activity: Activity) : Dialog(activity, R.style.Theme_Dialog_FullScreen) {

    init {
        this.setContentView(R.layout.my_history_dialog_tutorial)
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        // The shown flag is written when the dialog is constructed, before show is called, so
        // merely creating the dialog marks the tutorial as seen.
        PrefHelper.setBooleanPref(this.context, "KEY_IS_SHOW_HISTORY_TUTORIAL", true)
        val ok = this.findViewById<ImageView>(R.id.myhistory_tutorial_button) as ImageView
        ok.setOnClickListener(
            IMQAOnClickListener.newInstance(ViewClickListener(this, 15), 30)
        )
    }
}
