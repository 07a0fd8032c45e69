/*
 * Fetches the remote app configuration, copies its event flags and date ranges into preferences,
 * then passes the parsed body to the listener. run picks the endpoint from the system name and
 * enqueues the request, and the Retrofit callback does the rest. On a transport failure the
 * throwable is recorded to Crashlytics and onFailure is called. A non-null body is written to
 * preferences one section at a time. A null body, which Retrofit gives for non-2xx responses, is
 * reported through onFailure and leaves preferences as they were.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import app.api.ApiCallback;
import app.api.ApiFactory;
import app.home3.EventConfig;
import app.home3.EventConfig.EventItem;
import app.prefs.PrefHelper;
import app.util2.AppLog;
import app.util2.AppSetup;
import app.util2.AppUiUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

final public class AppConfigCall extends APICall {

    /**
     * Public and checked for null in each callback, so a caller may leave it null or replace it
     * before the response arrives.
     */
    public ApiCallback<EventConfig> actionResponseListener;

    /**
     * 앱 설정 값 불러오기
     */
    public AppConfigCall(Context context, ApiCallback<EventConfig> actionResponseListener) {
        super(context, false);
        this.actionResponseListener = actionResponseListener;

    }

    @Override
    public void run() {
        // 프론트 라이브
        if("PRD".equals(AppSetup.getSystemName())) {
            call = ApiFactory.getAmoreMallInstance(7).getConfigData();
        } else { // 프론트 스테이지
            // Any system name other than exactly "PRD" reads the stage configuration, including
            // null, because equals is called on the literal.
            call = ApiFactory.getAmoreMallInstance(7).getConfigStgData();
        }

        call.enqueue(new Callback<EventConfig>() {

            @Override
            public void onFailure(Call<EventConfig> call, Throwable throwable) {
                AppLog.debug("아세페", "onFailure");
                FirebaseCrashlytics.getInstance().recordException(throwable);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<EventConfig> call, Response<EventConfig> response) {
                // Only the presence of a body is checked, not the status code.
                if(response.body() != null) {

                    try {
                        EventConfig eventConfig = response.body();

                        // Written first and without a condition, so this flag is saved even if a
                        // later section throws.
                        PrefHelper.setBooleanPref(getContext(), "KEY_PIP_ENABLE_FLAG", eventConfig.enable_pip); // PIP 플레이어 활성화상태

                        // 한글날 이벤트 설정
                        if(eventConfig.hangul_day != null) {
                            PrefHelper.setBooleanPref(getContext(), "ENABLE_HANGUL_DAY", eventConfig.hangul_day.enable);
                            PrefHelper.setStringPref("KEY_HANGUL_DAY_START_DATE", eventConfig.hangul_day.st_date);
                            PrefHelper.setStringPref("KEY_HANGUL_DAY_END_DATE", eventConfig.hangul_day.ed_date);
                        } else {
                            // A missing section resets only its enable flag to false; date strings
                            // saved from an earlier response stay in preferences.
                            PrefHelper.setBooleanPref(getContext(), "ENABLE_HANGUL_DAY", false);
                        }

                        // 메인 헤더 배경 애니매이션
                        if(eventConfig.header_animation != null) {
                            PrefHelper.setBooleanPref(getContext(), "ENABLE_HEADER_ANIMATION", eventConfig.header_animation.enable);
                            PrefHelper.setStringPref("KEY_HEADER_ANIMATION_START_DATE", eventConfig.header_animation.st_date);
                            PrefHelper.setStringPref("KEY_HEADER_ANIMATION_END_DATE", eventConfig.header_animation.ed_date);
                        } else {
                            PrefHelper.setBooleanPref(getContext(), "ENABLE_HEADER_ANIMATION", false);
                        }

                        // 아모레 세일 페스타 애니매이션
                        if(eventConfig.amore_sale_festa != null) {
                            PrefHelper.setBooleanPref(getContext(), "KEY_FESTIVAL_ENABLE_FLAG", eventConfig.amore_sale_festa.enable);
                            PrefHelper.setStringPref("KEY_FESTIVAL_START_DATE", eventConfig.amore_sale_festa.st_date);
                            PrefHelper.setStringPref("KEY_FESTIVAL_END_DATE", eventConfig.amore_sale_festa.ed_date);
                            // Cleared before the scan, so if no header video item is active, no
                            // file name from an earlier response is left behind.
                            PrefHelper.setStringPref(getContext(), "MAIN_LOTTIE_ANIMATION_FILE_NAME", "");

                            ArrayList<EventItem> eventItemList = eventConfig.amore_sale_festa.header_video;

                            if( eventItemList != null ) {
                                for(EventItem event : eventItemList) {
                                    // Each active item overwrites the same key, so the last active
                                    // item in list order wins: with items A (inactive), B (active)
                                    // and C (active), C's name is stored.
                                    if(AppUiUtils.isEventEnable(event.enable, event.st_date, event.ed_date)) {
                                        PrefHelper.setStringPref(getContext(), "MAIN_LOTTIE_ANIMATION_FILE_NAME", event.name);
                                    }
                                }
                            }
                        } else {
                            // Only the flag is reset here; the stored animation file name keeps
                            // whatever value it had.
                            PrefHelper.setBooleanPref(getContext(), "KEY_FESTIVAL_ENABLE_FLAG", false);
                        }


                    } catch (Exception e) {
                        AppLog.debug("아세페", "config prefs error: " + e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    // An exception while saving preferences is logged and recorded, and the
                    // listener still gets the body, so preferences can be partly updated.
                    if(actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                }
            }
        });
    }
}
