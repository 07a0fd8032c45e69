/*
 * Ties one topic string and one result code, both fixed at construction, to four callbacks:
 * easing, notification building, SFMC readiness and a task continuation. The topic string has a
 * different job in each callback. It names the easing curve, sets the notification group, is
 * passed as the push token when the SDK is ready, and is the Firebase topic in then. The result
 * code matters only in then.
 */
package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.animation.Interpolator
import androidx.core.app.NotificationCompat
import app.util2.AppLog
import app.util2.AppUiUtils
import app.util2.HangulUtils
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import androidx.core.content.ContextCompat
import androidx.constraintlayout.core.motion.utils.Easing
import java.util.Random

class PushTopicHandler(topic: String, result: Int) : Interpolator, NotificationManager.NotificationBuilder,
    SFMCSdkReadyListener, SuccessContinuation<Any?, Void> {
    @JvmField
    val mResult: Int
    @JvmField
    val mTopic: String

    /**
     * result 코드
     * UN_SUBSCRIBE : 3
     * 그 외 : SUBSCRIBE
     */
    init {
        mTopic = topic
        mResult = result
    }

    /**
     * mTopic 에 지정된 easing 곡선으로 보간
     */
    override fun getInterpolation(v: Float): Float {
        // Narrows Easing's double result to the Float that Interpolator returns.
        return Easing.getInterpolator(mTopic).get(v.toDouble()).toFloat()
    }

    /**
     * Notification builder 등록
     *
     * @param context : Context
     * @param notificationMessage : NotificationMessage
     */
    override fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder {
        AppLog.debug("SFMCSdk", notificationMessage.toString())
        val openActivityIntent = Intent(context, SchemeActivity::class.java)
        // link_url is added only for a non-empty message URL, so a message without a URL opens
        // SchemeActivity without that extra.
        if(!HangulUtils.isEmpty(notificationMessage.url()))
            openActivityIntent.putExtra("link_url", notificationMessage.url())

        // A random request code makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // replace an earlier notification's extras; two equal random values would still share one.
        val requestCode: Int = Random().nextInt()
        val pendingIntent = PendingIntent.getActivity(context, requestCode, openActivityIntent, AppUiUtils.getImmutablePendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        // The content intent is the SDK's analytics redirect wrapping pendingIntent, so taps go
        // through the SDK before SchemeActivity opens.
        val redirectIntent = NotificationManager.redirectIntentForAnalytics(context, pendingIntent, notificationMessage, true)

        return NotificationManager.getDefaultNotificationBuilder(
            context, notificationMessage, NotificationManager.createDefaultNotificationChannel(context), R.drawable.ic_notification_small)
            .setColor(ContextCompat.getColor(context, R.color.accent_color_notification))
            .setGroup(mTopic)
            .setGroupSummary(true)
            .setContentIntent(redirectIntent)
    }

    /**
     * push 모듈 준비 시 푸시 토큰 설정
     *
     * @param sfmcSdk : SFMCSdk
     */
    override fun ready(sfmcSdk: SFMCSdk) {
        sfmcSdk.mp { pushModuleInterface: PushModuleInterface ->
            pushModuleInterface.pushMessageManager.setPushToken(mTopic)
        }
    }

    override fun then(o: Any?): Task<Void> {
        val messaging = FirebaseMessaging.getInstance()
        // Only code 3 unsubscribes. The argument o is ignored, and the Firebase subscription Task
        // is returned as this continuation's result.
        return when (mResult) {
            3 -> {
                // 토픽 구독 취소
                messaging.unsubscribeFromTopic(mTopic)
            }
            else -> {
                // 토픽 구독
                messaging.subscribeToTopic(mTopic)
            }
        }
    }
}
