/*
 * Carries out one web-page request, picked by webView_type. Each branch starts an activity,
 * navigates through NavigationUtils, posts a MessageItem on EventBus, writes a preference, or
 * shows a dialog, snackbar or toast. Types 1, 5 and 6 don't act themselves. They build a second
 * WebActionTask with type 26, 24 or 25 and run it on the UI thread or on a new Thread. Each branch
 * reads webView.activity on its own, and many skip silently when that activity is null or uri is
 * null or empty.
 */
package app.filechooser

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.garnolor.mvvm.utils.snackbar.TBSnackbar
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge
import com.alvobex.amorepacificmall.app.screen.view.dialog.CommonDlgAct
import com.alvobex.amorepacificmall.utils.NavigationUtils

import io.ralvotro.mpm.event.IMQAOnClickListener

import app.data.EventBus
import app.data.MessageItem
import app.ui.ViewInflater
import app.prefs.PrefHelper
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.TokenManager
import app.widget.WidgetUpdater

import java.text.SimpleDateFormat
import java.util.Date

public class WebActionTask(
    val webView: WebViewJsBridge,
    val uri: String?,
    val webView_type: Int
) : Runnable {

    /**
     * Same fields with uri first; the follow-up tasks for types 1 and 6 are built through this
     * order.
     */
    constructor(uri: String?, webView: WebViewJsBridge, webView_type: Int) : this(webView, uri, webView_type)

    override fun run() {

        // Types 24 and 25 are also reached from types 5 and 6. Type 26 from type 1 has no branch
        // of its own and ends in else.
        when (webView_type) {

            0 -> {
                val activity = webView.activity
                if (activity != null && !uri.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    activity.startActivity(intent)
                }
            }

            // open the beauty pouch on the UI thread
            1 -> {
                val activity = webView.activity
                // Re-runs as type 26, which falls to else: a non-empty uri opens moveToTelviRix
                // with that uri, otherwise moveToTelviRix(activity, true) is called; a null
                // activity skips it all.
                activity?.runOnUiThread(WebActionTask(uri, webView, 26))
            }

            2 -> {
                if (!uri.isNullOrEmpty()) {
                    NavigationUtils.moveToWebPage(webView.activity, uri)
                }
            }
            //share a webview url
            3 -> {
                val activity = webView.activity
                if (activity != null && !uri.isNullOrEmpty()) {
                    CommonUtil.shareLink(activity, uri)
                }
            }

            // open ar camera
            4 -> try {
                // The match ignores case, so "OPENARCAMERA" also posts. A null uri compares false,
                // and the fixed event id is posted with no payload.
                if ("openArCamera".equals(uri, true)) EventBus.getDefault()
                    .post(MessageItem("EVENT_ID_WEBVIEW_REQUEST_PERMISSION_SMART_BEAUTY"))
            } catch (e: Exception) {
                AppLog.error(e)
            }

            //move tab
            5 -> if (!uri.isNullOrEmpty()) {
                val activity = webView.activity
                if (activity != null) {
                    // In MainWebActivity the tab change runs as type 24 on a new thread. Elsewhere
                    // a "move_tab" message carries the index from MainMenuBuilder.getTabPosition.
                    if (activity is MainWebActivity) {
                        Thread(
                            WebActionTask(
                                webView,
                                uri,
                                24
                            )
                        ).start()
                    } else EventBus.getDefault().post(
                        MessageItem(
                            "move_tab",
                            MainMenuBuilder.getTabPosition(uri)
                        )
                    )
                }
            }

            // open the beauty pouch on the UI thread
            6 -> {
                val activity = webView.activity
                // Type 25 calls moveToTelviRix with the uri when it is non-empty, otherwise with
                // false. Type 1's path passes true instead.
                activity?.runOnUiThread(WebActionTask(uri, webView, 25))
            }


            // The flag is true only for an exact, case-sensitive "Y"; "y" or "N" give false. Type
            // 23 posts the same message.
            7 -> if (!uri.isNullOrEmpty()) EventBus.getDefault().post(
                MessageItem(
                    "EVENT_ID_CHANGE_LAYER_POPUP_TYPE",
                    "Y" == uri
                )
            )

            //go to PIP screen
            8 -> if (!uri.isNullOrEmpty()) {
                NavigationUtils.moveToPip(webView.activity, uri)
            }

            9 -> {
                val activity = webView.activity
                if (!uri.isNullOrEmpty() && activity != null) {
                    // Both break spellings become newlines, e.g. "Save?</br>Now<br/>OK" becomes
                    // "Save?\nNow\nOK". The contains checks only skip needless replace calls.
                    var uriCheck = uri
                    if (uriCheck.contains("</br>")) {
                        uriCheck = uriCheck.replace("</br>", "\n")
                    }
                    if (uriCheck.contains("<br/>")) {
                        uriCheck = uriCheck.replace("<br/>", "\n")
                    }
                    // The bridge's single dialog helper is reused, so a request that arrives while
                    // it is showing is dropped rather than changing its text or buttons.
                    if (!webView.bridgeHelper.isShowing) {
                        // Left is No and right is OK. WebDialogButtonListener gets 0 or 1 to tell
                        // them apart, and 970/971 go to IMQAOnClickListener.newInstance with it.
                        webView.bridgeHelper
                            .setBtnLeft(
                                R.string.str_no,
                                IMQAOnClickListener.newInstance(
                                    WebDialogButtonListener(
                                        webView,
                                        0
                                    ), 970
                                )
                            )
                        webView.bridgeHelper
                            .setBtnRight(
                                R.string.str_ok,
                                IMQAOnClickListener.newInstance(
                                    WebDialogButtonListener(
                                        webView,
                                        1
                                    ), 971
                                )
                            )
                        webView.bridgeHelper.setDialogComment(uriCheck)
                        webView.bridgeHelper.setCancelable(false)
                        // The dialog is only shown while the activity isn't finishing, even though
                        // its buttons and text have already been set.
                        if (!activity.isFinishing) webView.bridgeHelper.show()
                    }
                }
            }
            10 -> if (!uri.isNullOrEmpty()) EventBus.getDefault()
                .post(MessageItem("EVENT_ID_CHANGE_WEB_PAGE_TYPE", uri))

            //sepet adedi
            11 -> {
                // The count is stored only when given, but the change event is posted every time,
                // including for a null or empty uri.
                if (!uri.isNullOrEmpty()) PrefHelper.setStringPref(
                    webView.activity,
                    "cart_cnt",
                    uri
                )
                ViewInflater.postEvent("EVENT_ID_CHANGE_CART_COUNT", EventBus.getDefault())
            }

            12 -> {
                val activity = webView.activity
                if (activity != null) {
                    // Unlike types 7 and 13, the Y test ignores case, so "y" is true. A null uri
                    // gives false and is still posted. The event id depends on whether the host is
                    // MainWebActivity.
                    if (activity is MainWebActivity) EventBus.getDefault().post(
                        MessageItem(
                            "EVENT_ID_CHANGE_WEB_POPUP_TYPE",
                            "Y".equals(uri, ignoreCase = true)
                        )
                    ) else EventBus.getDefault().post(
                        MessageItem(
                            "EVENT_ID_CHANGE_WEB_POPUP_TYPE_fragment",
                            "Y".equals(uri, ignoreCase = true)
                        )
                    )
                }
            }
            13 -> if (!uri.isNullOrEmpty()) {
                val activity = webView.activity
                if (activity != null) {
                    // Same case-sensitive "Y" test as type 7, with a different event name for
                    // MainWebActivity and other hosts.
                    if (activity is MainWebActivity) {
                        EventBus.getDefault().post(
                            MessageItem(
                                "EVENT_ID_SHOW_PROGRESS_WEBVIEW",
                                "Y" == uri
                            )
                        )
                    } else {
                        EventBus.getDefault()
                            .post(MessageItem("ShowProgress", "Y" == uri))
                    }
                }
            }

            14 -> {
                val activity = webView.activity
                if (!uri.isNullOrEmpty() && activity != null) {
                    // Types 14 and 15 turn break tags into newlines as type 9 does. 14 then shows
                    // a one-button confirm dialog, and 15 shows a cancel/OK pair.
                    var uriCheck = uri
                    if (uriCheck.contains("</br>")) {
                        uriCheck = uriCheck.replace("</br>", "\n")
                    }
                    if (uriCheck.contains("<br/>")) {
                        uriCheck = uriCheck.replace("<br/>", "\n")
                    }
                    CommonDlgAct.showCommonDlgOneBtnFlag(
                        activity,
                        "",
                        uriCheck,
                        activity.resources.getString(R.string.str_confirm),
                        3,
                        "NORMAL"
                    )
                }
            }

            15 -> {
                val activity = webView.activity
                if (!uri.isNullOrEmpty() && activity != null) {
                    var uriCheck = uri
                    if (uriCheck.contains("</br>")) {
                        uriCheck = uriCheck.replace("</br>", "\n")
                    }
                    if (uriCheck.contains("<br/>")) {
                        uriCheck = uriCheck.replace("<br/>", "\n")
                    }
                    CommonDlgAct.showCommonDlgTwoBtn(
                        activity,
                        "",
                        uriCheck,
                        activity.resources.getString(R.string.cancel),
                        activity.resources.getString(R.string.str_ok),
                        3,
                        2
                    )
                }
            }
            16 -> {
                val activity = webView.activity
                if (activity != null && !uri.isNullOrEmpty()) {
                    PrefHelper.setStringPref(
                        activity, "WIDGET_BEAUTY_POINT", uri
                    )
                    // The beauty-point preference is written first and the widget is updated right
                    // after from the same activity.
                    WidgetUpdater.updateWidgetWithWebData(activity)
                }
            }
            // save the base64 jpeg to Downloads and let the media scanner index it
            17 -> if (!uri.isNullOrEmpty()) {
                val date = Date(System.currentTimeMillis())
                // The name has a one-second timestamp, as in colorfinder + yyyy_MM_dd_HH_mm_ss +
                // .jpg, so two saves in the same second get the same path.
                val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(date)
                val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/colorfinder" + timeStamp + ".jpg"
                // Only a leading "data:image/jpeg;base64," prefix is removed; any other data URL
                // prefix reaches save_bitmap unchanged.
                val file = WebViewJsBridge.save_bitmap(
                    Regex("^data:image/jpeg;base64,").replaceFirst(uri, ""),
                    filePath
                )
                // The snackbar and media scan happen only when save_bitmap returned a file that
                // exists on disk and an activity is present.
                if (file != null && file.exists()) {
                    val activity = webView.activity
                    if (activity != null) {
                        TBSnackbar.make(
                            activity.findViewById<View>(android.R.id.content),
                            activity.getString(R.string.smart_beauty_file_download),
                            -1,
                            2,
                            4
                        ).show()
                        // Scanning the new path adds it to the system media index;
                        // MediaScanListener gets the completion callback.
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(file.absolutePath),
                            null,
                            MediaScanListener()
                        )
                    }
                }
            }
            18 -> {
                val activity = webView.activity
                if (activity != null && !uri.isNullOrEmpty()) {
                    // The uri is only checked for presence and isn't passed on; the refresh result
                    // goes to a TokenLoadCallback bound to this bridge.
                    val callback = WebViewJsBridge.TokenLoadCallback(webView)
                    TokenManager.refreshAccessToken(activity, callback)
                }
            }
            19 -> {
                if (!uri.isNullOrEmpty()) EventBus.getDefault()
                    .post(MessageItem("EVENT_ID_CHANGE_HEADER_SINGLE_TITLE", uri))
            }
            20 -> {
                if (!uri.isNullOrEmpty()) EventBus.getDefault()
                    .post(MessageItem("EVENT_ID_PLAYER_TYPE", uri))
            }
            21 -> if (!uri.isNullOrEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                val activity = webView.activity
                activity?.startActivity(intent)
            }
            22 -> {
                val activity = webView.activity
                try {
                    if (activity != null && !uri.isNullOrEmpty()) Toast.makeText(
                        activity,
                        uri,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    AppLog.error(e)
                }
            }
            23 -> if (!uri.isNullOrEmpty()) EventBus.getDefault().post(
                MessageItem(
                    "EVENT_ID_CHANGE_LAYER_POPUP_TYPE",
                    "Y" == uri
                )
            )
            // Reached from type 5 on a background thread, where uri has already been checked as
            // non-empty.
            24 -> NavigationUtils.moveToMainTab(webView.activity, MainMenuBuilder.getTabPosition(uri))
            25 -> if (!TextUtils.isEmpty(uri)) {
                // TextUtils.isEmpty also returns true for null, so uri!! only runs on a non-null
                // value.
                NavigationUtils.moveToTelviRix(webView.activity, uri!!, "")
            } else {
                NavigationUtils.moveToTelviRix(webView.activity, false)
            }
            else -> if (!TextUtils.isEmpty(uri)) {
                NavigationUtils.moveToTelviRix(webView.activity, uri!!, "")
            } else {
                NavigationUtils.moveToTelviRix(webView.activity, true)
            }
        }
    }
}
