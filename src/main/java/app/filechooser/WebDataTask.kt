/*
 * Runs one of three data jobs for the web bridge, picked by webData_type. Types 0 and 1 cast the
 * generic fields to five strings. When all five are present and the title isn't "undefined", they
 * insert a SearchHistoryItem tagged "B" or "P". Any other type treats the four Serializable fields
 * as Ref.ObjectRef out-parameters and data as a JSONObject. It fills the refs from preferences and
 * the device id, then copies them into that object.
 */
package app.filechooser

import app.history2.HistoryRepository
import app.prefs.PrefHelper
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem
import app.util2.CommonUtil

import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge

import java.io.Serializable

import kotlin.jvm.internal.Ref

import org.json.JSONObject

public class WebDataTask(
    val webView: WebViewJsBridge,
    val serialzedData: Serializable?,
    val serialzedData2: Serializable?,
    val serialzedData3: Serializable?,
    val serialzedData4: Serializable?,
    val data: Any?,
    val webData_type: Int
) : Runnable {

    override fun run() {

        when (webData_type) {
            0 -> {
                // These are unchecked casts: an argument that isn't a String (or null) throws
                // ClassCastException here.
                val title = serialzedData as String?
                val pid = serialzedData2 as String?
                val msg = serialzedData3 as String?
                val psn = serialzedData4 as String?
                val imgUrl = data as String?
                val activity = webView.activity

                // Every string must be non-empty. A title of "undefined" in any letter case is
                // also skipped, and then nothing is inserted.
                if (activity != null && !title.isNullOrEmpty() && !pid.isNullOrEmpty() && !msg.isNullOrEmpty() && !psn.isNullOrEmpty() && !imgUrl.isNullOrEmpty() &&
                    !("undefined".equals(title, ignoreCase = true))
                ) {
                    // A new HistoryRepository is built from the application context on every call.
                    HistoryRepository(activity.application).insertData(
                        SearchHistoryItem(
                            title,
                            pid,
                            msg,
                            psn,
                            imgUrl,
                            "B"
                        )
                    )
                }
            }
            1 -> {
                val title = serialzedData as String?
                val pid = serialzedData2 as String?
                val msg = serialzedData3 as String?
                val psn = serialzedData4 as String?
                val imgUrl = data as String?
                val activity = webView.activity

                if (activity != null && !title.isNullOrEmpty() && !pid.isNullOrEmpty() && !msg.isNullOrEmpty() && !psn.isNullOrEmpty() && !imgUrl.isNullOrEmpty() && !("undefined".equals(
                        title,
                        ignoreCase = true
                    ))
                ) {

                    // Same checks as type 0; only the last field differs, "P" instead of "B".
                    HistoryRepository(activity.application).insertData(
                        SearchHistoryItem(
                            title,
                            pid,
                            msg,
                            psn,
                            imgUrl,
                            "P"
                        )
                    )
                }

            }

            else -> {

                // the refs are shared with the caller, which reads the values after this runs
                val deviceId = serialzedData as Ref.ObjectRef<String?>
                val loginKey = serialzedData2 as Ref.ObjectRef<String?>
                val loginType = serialzedData3 as Ref.ObjectRef<String?>
                val nonMemberOrderNum = serialzedData4 as Ref.ObjectRef<String?>
                val sObject = data as JSONObject
                val activity = webView.activity
                // "is_login" defaults to false, so a missing preference takes the non-member path.
                val isLogin = PrefHelper.getBooleanPref(activity, "is_login", false)
                // The device id is set on every call, logged in or not.
                deviceId.element = CommonUtil.getDeviceId()

                // Logged in fills key and type and leaves the order number ref untouched. Not
                // logged in fills only the order number, so the other two keep whatever the caller
                // put in them.
                if (isLogin) {
                    loginKey.element = PrefHelper.getStringPref(activity, "loginKey")
                    loginType.element = PrefHelper.getStringPref(activity, "LOGIN_TYPE")
                } else {
                    nonMemberOrderNum.element = PrefHelper.getStringPref("nonMemberOrderNum")
                }
                // All four keys are put every time. Android's JSONObject.put removes a key when
                // given null, so unset values leave no entry.
                sObject.put("i_sLoginKey", loginKey.element)
                sObject.put("i_sLoginType", loginType.element)
                sObject.put("i_sDeviceNum", deviceId.element)
                sObject.put("i_sOrdercd", nonMemberOrderNum.element)
            }
        }
    }
}
