/*
 * Wires up the shared footer and the rolling notice banner. setFooterClick attaches one listener
 * to each footer label found in a view and sets the login label from the "is_login" preference;
 * sendFooterClick reports a footer label to analytics. getRollingNoticeList fetches notices
 * asynchronously and, on HTTP 200, passes the body to setNoticeData. setNoticeData stores titles
 * and serial numbers as two parallel string-array preferences and posts "EVENT_ID_REFRESH_NOTICE"
 * unless the context is IntroActivity. setNoticeRollingView attaches a NoticeRollingAdapter to the
 * banner, starts it rolling and wires the close button.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity;
import com.alvobex.amorepacificmall.utils.anim.RollingLayout;

import app.analytics.EventTracker;
import app.api.ApiFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.dialog.ActionClickListener;
import app.data.EventBus;
import app.data.MessageItem;
import app.feed.NoticeRollingAdapter;
import app.home.section.HomeClickListener;
import app.home3.Notices;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.prefs.PrefHelper;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;

public final class FooterNoticeHelper {

    /**
     * Built once when the class loads and shared by every footer label, so all of them reach the
     * same HomeClickListener instance.
     */
    public static final IMQAOnClickListener footerClickListener = IMQAOnClickListener.newInstance(new HomeClickListener(4), 109);

    public static void setFooterClick(View footerView) {
        // Each lookup is null-checked, so a footer layout may contain any subset of these labels.
        final TextView footerAppSet = footerView.findViewById(R.id.footer_appset);
        if (footerAppSet != null) {
            footerAppSet.setOnClickListener(footerClickListener);
        }

        final TextView footerServiceCenter = footerView.findViewById(R.id.footer_service_center);
        if (footerServiceCenter != null) {
            footerServiceCenter.setOnClickListener(footerClickListener);
        }

        final TextView footerEmployee = footerView.findViewById(R.id.footer_employee);
        if (footerEmployee != null) {
            footerEmployee.setOnClickListener(footerClickListener);
        }

        final TextView footerLGSafetyCheck = footerView.findViewById(R.id.footer_lg_safety_check);
        if (footerLGSafetyCheck != null) {
            footerLGSafetyCheck.setOnClickListener(footerClickListener);
        }

        final TextView footerAgreement = footerView.findViewById(R.id.footer_agreement);
        if (footerAgreement != null) {
            footerAgreement.setOnClickListener(footerClickListener);
        }

        final TextView footerPersonalData = footerView.findViewById(R.id.footer_personal_data);
        if (footerPersonalData != null) {
            footerPersonalData.setOnClickListener(footerClickListener);
        }

        final TextView footerCompanyInfo = footerView.findViewById(R.id.footer_company_info);
        if (footerCompanyInfo != null) {
            footerCompanyInfo.setOnClickListener(footerClickListener);
        }

        final TextView footerTerms = footerView.findViewById(R.id.footer_terms);
        if (footerTerms != null) {
            footerTerms.setOnClickListener(footerClickListener);
        }

        final TextView footer_login = footerView.findViewById(R.id.footer_login);
        if (footer_login != null) {
            footer_login.setOnClickListener(footerClickListener);

            // The label reflects the preference at the moment of this call, and this method does
            // not watch it afterwards; call it again after the login state changes.
            final boolean isLogin = PrefHelper.getBooleanPref(footerView.getContext(), "is_login", false);

            if (isLogin) {
                footer_login.setText(footerView.getContext().getString(R.string.footer_logout));
            } else {
                footer_login.setText(footerView.getContext().getString(R.string.footer_login));
            }
        }
    }

    public static void sendFooterClick(String value) {
        // The three fixed category arguments are the same for every footer item; only value tells
        // the items apart.
        EventTracker.sendApClick("공통", "공통", "공통_footer", value);
    }


    public static void setNoticeRollingView(Context context, RollingLayout noticeRollingView, ImageView close) {
        // Any exception during setup is swallowed, so a failure silently leaves the banner partly
        // set up.
        try {
            if (close != null) {
                close.setOnClickListener(IMQAOnClickListener.newInstance(new ActionClickListener(context, 2), 40));
            }

            if (noticeRollingView != null) {
                noticeRollingView.setAdapter(new NoticeRollingAdapter(context));
                noticeRollingView.startRolling();
            }

        } catch (Exception ignored) {

        }
    }

    public static void setNoticeData(Context context, Notices response) {
        try {
            if (response != null) {
                // A null response, or a list that CommonUtil.isEmpty rejects, leaves the stored
                // notices as they were.
                if (!CommonUtil.isEmpty(response.foNoticeList)) {
                    int maxSize = response.foNoticeList.size();

                    final ArrayList<String> noticeArray = new ArrayList<>();
                    final ArrayList<String> noticeArraySn = new ArrayList<>();

                    if (maxSize > 0) {
                        // 기존 값대신 새로쓰기...
                        PrefHelper.setStringArrayPref(context, "notice_data_sn", noticeArraySn);

                        // Both lists are filled from the same index, which keeps titles and serial
                        // numbers aligned: notices (title "A", sn 11) and (title "B", sn 12) give
                        // ["A","B"] and ["11","12"].
                        for (int i = 0; i < maxSize; i++) {
                            noticeArray.add(response.foNoticeList.get(i).foNoticeTitle);
                            // 공지 리스트 저장(일련번호)
                            noticeArraySn.add(Integer.toString(response.foNoticeList.get(i).foNoticeSn));
                        }

                        PrefHelper.setStringArrayPref(context, "notice_data_title", noticeArray);
                        PrefHelper.setStringArrayPref(context, "notice_data_sn", noticeArraySn);

                        // On the intro screen no refresh event is posted, and the stored
                        // preferences are the only result.
                        if (!(context instanceof IntroActivity)) {// 롤링공지 부분만 새로고침 해주기
                            EventBus.getDefault().post(new MessageItem("EVENT_ID_REFRESH_NOTICE"));
                        }
                    }
                }
            }
        } catch (Exception be) {
            // Any failure while reading or storing clears both keys, so a half-written pair is not
            // left behind, and the exception is reported to Crashlytics.
            PrefHelper.clearPref(context, "notice_data_sn");
            PrefHelper.clearPref(context, "notice_data_title");
            FirebaseCrashlytics.getInstance().recordException(be);
        }
    }


    public static void getRollingNoticeList(Context context) {
        // The request runs asynchronously; a network failure is ignored and the previously stored
        // notices stay in place.
        ApiFactory.getAmoreMallInstance()
                .getNotices(3)
                .enqueue(new Callback<Notices>() {
                    @Override
                    public void onFailure(Call<Notices> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<Notices> call, Response<Notices> response) {
                        // Any status other than 200 is ignored; a null body is dropped by the null
                        // check in setNoticeData.
                        if (response.code() == 200) {
                            // UI 갱신 logic...
                            if (context != null) setNoticeData(context, response.body());
                        }
                    }
                });
    }
}
