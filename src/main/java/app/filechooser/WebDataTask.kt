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
                val _value = serialzedData as String?
                val _value2 = serialzedData2 as String?
                val _value3 = serialzedData3 as String?
                val _value4 = serialzedData4 as String?
                val _viewHome = data as String?
                val activity = webView.activity

                if (activity != null && !_value.isNullOrEmpty() && !_value2.isNullOrEmpty() && !_value3.isNullOrEmpty() && !_value4.isNullOrEmpty() && !_viewHome.isNullOrEmpty() &&
                    !("undefined".equals(_value, ignoreCase = true))
                ) {
                    HistoryRepository(activity.application).insertData(
                        SearchHistoryItem(
                            _value,
                            _value2,
                            _value3,
                            _value4,
                            _viewHome,
                            "B"
                        )
                    )
                }
            }
            1 -> {
                val _value = serialzedData as String?
                val _value2 = serialzedData2 as String?
                val _value3 = serialzedData3 as String?
                val _value4 = serialzedData4 as String?
                val _viewHome = data as String?
                val activity = webView.activity

                if (activity != null && !_value.isNullOrEmpty() && !_value2.isNullOrEmpty() && !_value3.isNullOrEmpty() && !_value4.isNullOrEmpty() && !_viewHome.isNullOrEmpty() && !("undefined".equals(
                        _value,
                        ignoreCase = true
                    ))
                ) {

                    HistoryRepository(activity.application).insertData(
                        SearchHistoryItem(
                            _value,
                            _value2,
                            _value3,
                            _value4,
                            _viewHome,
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
                val isLogin = PrefHelper.getBooleanPref(activity, "is_login", false)
                deviceId.element = CommonUtil.getDeviceId()

                if (isLogin) {
                    loginKey.element = PrefHelper.getStringPref(activity, "loginKey")
                    loginType.element = PrefHelper.getStringPref(activity, "LOGIN_TYPE")
                } else {
                    nonMemberOrderNum.element = PrefHelper.getStringPref("nonMemberOrderNum")
                }
                sObject.put("i_sLoginKey", loginKey.element)
                sObject.put("i_sLoginType", loginType.element)
                sObject.put("i_sDeviceNum", deviceId.element)
                sObject.put("i_sOrdercd", nonMemberOrderNum.element)
            }
        }
    }
}
