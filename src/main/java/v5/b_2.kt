package v5

import android.content.Context
import android.content.Intent
import android.view.View
import app.notification.messagebox.MessageViewHolder
import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity
import model.MessageModel

/**
 * Click on a message-box row: opens the message's deep link through SchemeActivity, as a tapped
 * push notification does.
 */
class b_2(
    private val holder: MessageViewHolder,
    private val type: Int,
    private val message: MessageModel,
    private val context: Context?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val link = message.deepLink
        if (context == null || link.isNullOrEmpty()) return
        val intent = Intent(context, SchemeActivity::class.java)
        intent.putExtra("link_url", link)
        context.startActivity(intent)
    }
}
