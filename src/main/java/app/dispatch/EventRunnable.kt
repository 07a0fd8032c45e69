/*
 * Carries a numeric action code, a target object and a boolean, and run() performs one UI action
 * picked by the code, so it can be queued and executed later. Each branch casts actObject to the
 * type its code expects, so a mismatched pair throws a ClassCastException only when run()
 * executes. The Activity constructor always produces code 7.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.app.ActivityCompat
import app.base.BaseMainTabFragment
import app.telvirix.TelviRixWebFragment
import app.history.LikeBrandFragment
import app.history.LikeProductFragment
import app.loading.ProgressDialogManager
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity
import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity
import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView
import app.ui.ViewInflater
import androidx.core.graphics.ColorUtils

class EventRunnable : Runnable {
    val type: Int
    val actObject: Any?
    val state: Boolean

    constructor(type: Int, actObject: Any?, state: Boolean) {
        this.type = type
        this.actObject = actObject
        this.state = state
    }

    constructor(activity: Activity, state: Boolean) {
        this.type = 7
        this.actObject = activity
        this.state = state
    }

    /**
     * Codes outside 0 to 7 match no branch and do nothing.
     */
    override fun run() {
        when (type) {
            0 -> {
                val bindingObject = actObject as BrandSortActivity
                bindingObject.brandAdapter.addAll(bindingObject.populateBrands(state))
            }

            1 -> {
                val act = actObject as LikeBrandFragment
                val mAct = act.activity
                // The floating view is expanded only when the fragment's host is a
                // MyHistoryActivity; a null or different host makes this branch do nothing.
                if (mAct is MyHistoryActivity) {
                    mAct.expandFloatingView(state)
                }
            }

            2 -> {
                val history = actObject as LikeProductFragment
                val act = history.activity
                // Same host check as code 1.
                if (act is MyHistoryActivity) {
                    act.expandFloatingView(state)
                }
            }

            3 -> {
                val fragment = actObject as TelviRixWebFragment
                fragment.pouchActivity.expandFloatingView(state)
            }

            4 -> {
                // Code 4 ignores actObject and state and always posts a true player-mode event.
                ViewInflater.post(
                    "EVENT_ID_PLAYER_MODE",
                    true,
                    app.data.EventBus.getDefault()
                )
            }

            5 -> {
                val fragment = actObject as BaseMainTabFragment
                ProgressDialogManager.getInstance().show(
                    fragment.mActivity, state
                )
            }

            6 -> {
                val headerView = actObject as AlvobexHeaderNewView
                if (state) {
                    try {
                        // The dim header is tinted only inside a MainWebActivity whose saved color
                        // is white, becoming that white blended halfway with a translucent black;
                        // any exception here is swallowed so the layer is still shown.
                        if (headerView.mContext is MainWebActivity && GlobalApplication.getSaveColor() == Color.WHITE) headerView.mDimHeader.setBackgroundColor(
                            ColorUtils.blendARGB(
                                GlobalApplication.getSaveColor(),
                                Color.parseColor("#80000000"),
                                0.5f
                            )
                        )
                    } catch (ignore: Exception) {
                    }
                    headerView.mDimHeader.setVisibility(View.VISIBLE)
                } else headerView.mDimHeader.setVisibility(View.GONE)
                // Runs for both states, so status bar dimming follows the header dim layer on and
                // off.
                GlobalApplication.setStatusBarColorDim(headerView.mContext as Activity?, state)
            }

            7 -> {
                val binding = actObject as Activity
                // A false state makes code 7 do nothing; only true asks for the notification
                // permission.
                if (state) {
                    ActivityCompat.requestPermissions(
                        binding,
                        arrayOf<String>("android.permission.POST_NOTIFICATIONS"),
                        2000
                    )
                }
            }

        }
    }
}
