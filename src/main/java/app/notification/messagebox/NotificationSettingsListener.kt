/*
 * Opens the system notification settings for this app when the popup reports type 0x2112 and
 * ignores other types. It uses the package name and uid from GlobalApplication.context.
 */
package app.notification.messagebox

import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.filter.listener.PopupListener
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity

class NotificationSettingsListener(private val activity: MessageBoxActivity) : PopupListener {
    override fun onBasicPopupListener(type: Int) {
        when (type) {
            0x2112 -> {
                val intent = Intent()
                // From Android O onward, the public settings action with EXTRA_APP_PACKAGE is
                // used. Older versions use the raw action string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        GlobalApplication.context.packageName
                    )
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                }
                // The app_package and app_uid extras are added on both paths, since older versions
                // read these keys.
                intent.putExtra("app_package", GlobalApplication.context.packageName)
                intent.putExtra("app_uid", GlobalApplication.context.applicationInfo.uid)
                // Request code 2 marks this result when it returns to the activity.
                activity.startActivityForResult(intent, 2)
            }
        }
    }

    override fun onRecyclerListener(position: Int, id: Int) {}
}
