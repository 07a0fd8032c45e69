/*
 * Fetches the skin note score and saves the skin note state through the shared ApiCallQueue, and
 * publishes each outcome as LiveData. Each request method enqueues one call on Dispatchers.IO and
 * then asks the queue to run the next call. Every callback, failure or success, passes through a
 * handle method, which turns the response into one posted value. Values are sent with postValue,
 * so callbacks on any thread can publish them safely.
 */
package app.renbemex

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import request.SkinNoteScoreRequest
import request.SkinNoteSetRequest
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.review.model.MapResponse
import app.review.model.StatusResponse
import app.util2.AppLog
import app.util2.UserSessionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenbeMexViewModel(application: Application) : AndroidViewModel(application) {

    private val logTag = "스킨노트"

    private val renbeMexScore = MutableLiveData<String>()
    /**
     * Observers get the score text, "" when the call succeeded but had no value, or null when the
     * call failed.
     */
    fun getRenbeMexScore(): LiveData<String> {
        return renbeMexScore
    }

    // 스킨노트 저장 성공 여부 (true: 성공, false: 실패)
    private val renbeMexSetResult = MutableLiveData<Boolean>()
    /**
     * Observers get true only when the server reports success, and false in every other case,
     * including a missing user id.
     */
    fun getRenbeMexSetResult(): LiveData<Boolean> {
        return renbeMexSetResult
    }

    // 스킨노트 점수 조회
    fun requestGetRenbeMexDiaScore(applicationContext: Context) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val apiCallQueue = ApiCallQueue.getInstance()
                apiCallQueue.addCall(SkinNoteScoreRequest(applicationContext,
                    object : ApiCallback<MapResponse> {
                        override fun onFailure() {
                            handleScoreResponse(null)
                        }

                        override fun onResponse(responsebody: MapResponse?) {
                            handleScoreResponse(responsebody)
                        }
                    }))
                apiCallQueue.runNext()
            }
        } catch (e: Exception) {
            handleScoreResponse(null)
        }
    }

    // 스킨노트 점수 조회 결과 처리
    fun handleScoreResponse(response: MapResponse?) {
        try {
            // A null response makes both equals checks false, because Kotlin's nullable equals
            // returns false here. So network failures take the else branch.
            if(response?.code.equals("0000") && response?.message.equals("success")) {
                var rslt = ""
                try {
                    // Only the value under key "14" is used. If that key is missing or reading it
                    // throws, rslt stays "".
                    response?.data?.get("14")?.let { dt ->
                        rslt = dt.toString()
                    }
                } catch (ignored: Exception) {
                }
                renbeMexScore.postValue(rslt)
            } else {
                AppLog.d(logTag, "GET API...실패여서 기존대로. 그렇지만 reume 할때 다시 호출하도록 유도")
                // Null stands for failure, so it must stay different from the "" that means
                // success with no value.
                renbeMexScore.postValue(null)
            }
        } catch (ignored: Exception) {
        }
    }

    // 스킨노트 상태값 변경
    fun requestSetRenbeMexScore(applicationContext: Context) {
        try {
            val encIncsNo = UserSessionHelper.getEncryptedIncsNoForBeautyTech()
            // Without the encrypted user number, no request is sent, and observers get false at
            // once.
            if (TextUtils.isEmpty(encIncsNo)) {
                handleSetResponse(null)
                return
            }

            viewModelScope.launch(Dispatchers.IO) {
                val apiCallQueue = ApiCallQueue.getInstance()
                // The value was already checked before the coroutine started; this check only
                // narrows its type. runNext still runs either way.
                if (encIncsNo != null) {
                    apiCallQueue.addCall(SkinNoteSetRequest(applicationContext, encIncsNo,
                        object : ApiCallback<StatusResponse> {
                            override fun onFailure() {
                                handleSetResponse(null)
                            }

                            override fun onResponse(response: StatusResponse) {
                                handleSetResponse(response)
                            }
                        }))
                }
                apiCallQueue.runNext()
            }
        } catch (e: Exception) {
            handleSetResponse(null)
        }
    }

    // 상태값 변경 결과 처리
    fun handleSetResponse(response: StatusResponse?) {
        try {
            // Success needs a non-null response whose code is "0000" and whose message is
            // "success". Anything else posts false.
            if(response != null && response.code.equals("0000") && response.message.equals("success")) {
                renbeMexSetResult.postValue(true)
            } else {
                renbeMexSetResult.postValue(false)
            }
        } catch (e: Exception) {
            renbeMexSetResult.postValue(false)
        }
    }

}
