/*
 * Routes taps from home sections to an action chosen by the actionType fixed at construction.
 * Types 0 to 3 cover the finished-events screen, the brand list, and closing or opening the
 * floating PiP window. Any other value treats the view as a footer link and branches on its view
 * id. Activities for types 0 and 1 start from the static BaseViewHolder.mContext, so a holder must
 * have set it first, while footer links use the tapped view's own context. Several branches send
 * an analytics tag before navigating.
 */
package app.home.section;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.analytics.EventTracker;
import app.analytics.TabTagging;
import app.animation.ActivityTransitionHelper;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity;
import com.alvobex.amorepacificmall.app.screen.activity.event.EventFinishActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import app.config.AppUrls;
import app.dialog.ConfirmDialog;
import app.dispatch.BestBrandViewHolder;
import app.prefs.PrefHelper;
import app.scheduling.PipWindowHolder;
import app.util2.FooterNoticeHelper;

import io.ralvotro.mpm.event.IMQAOnClickListener;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens finished events, 1 the brand list, 2 closes the PiP
     * window, 3 opens its link, and every other value handles footer views.
     */
    public final int actionType;

    public HomeClickListener(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                TabTagging.sendEventTabTagging("이벤트매장_종료된 이벤트", "");
                // Case 0 is the one EventInProgressHolder attaches to its finished-events button.
                Intent intent = new Intent(BaseViewHolder.mContext, EventFinishActivity.class);
                BaseViewHolder.mContext.startActivity(intent);
                return;
            case 1:
                TabTagging.sendBrandTabTagging("브랜드매장_브랜드전체보기", "");
                BaseViewHolder.mContext.startActivity(new Intent(BaseViewHolder.mContext, BrandSortActivity.class));
                // Needs mContext to be an Activity for the transition call.
                ActivityTransitionHelper.getInstance().overridePendingTransition((Activity) BaseViewHolder.mContext, 1005);
                return;
            case 2:
                PipWindowHolder.INSTANCE.dismiss();
                // Case 2 dismisses the window first, then saves the value 1 under the PiP
                // preference key, using PipWindowHolder.activity as the context.
                PrefHelper.setLongPref(PipWindowHolder.activity, "SP_KEY_EVENT_FLOATING_PIP_TODAY_TIME", 1L);
                return;
            case 3:
                PipWindowHolder.PipInfo pipInfo = PipWindowHolder.sizedView;
                // The link is read before dismiss is called; when there is no pip info, null is
                // passed on.
                NavigationUtils.moveToPip(PipWindowHolder.activity, pipInfo != null ? pipInfo.getUrl() : null);
                PipWindowHolder.INSTANCE.dismiss();
                return;
            default:
                IMQAOnClickListener iMQAOnClickListener = FooterNoticeHelper.footerClickListener;
                Context context = view.getContext();
                // Footer views without a tag belong to the mall footer
                boolean isMall = view.getTag() == null || view.getTag().toString().equals("mall");
                int id = view.getId();
                // Footer targets are matched by id in turn, and each match navigates and returns.
                if (id == R.id.footer_notice_go) {
                    NavigationUtils.moveToWebPage(context, AppUrls.URL_NOTICE);
                    return;
                }
                if (id == R.id.footer_login) {
                    // The label doubles as the login state: if it reads the logout string, the tap
                    // logs out through a confirm dialog; otherwise it opens the login page.
                    if (((TextView) view).getText().equals(context.getString(R.string.footer_logout))) {
                        // Mall footers and store footers send different analytics events for the
                        // same button.
                        if (isMall) {
                            FooterNoticeHelper.sendFooterClick("로그아웃");
                        } else {
                            EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Footer", "로그아웃 버튼");
                        }
                        new ConfirmDialog(context).show();
                        return;
                    }
                    if (isMall) {
                        FooterNoticeHelper.sendFooterClick("로그인");
                    } else {
                        EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Footer", "로그인 버튼");
                    }
                    NavigationUtils.moveToLoginPage(context);
                    return;
                }
                if (id == R.id.footer_service_center) {
                    FooterNoticeHelper.sendFooterClick("고객센터");
                    NavigationUtils.moveToWebPage(context, AppUrls.URL_CUSTOMER_CENTER);
                    return;
                }
                if (id == R.id.footer_appset) {
                    FooterNoticeHelper.sendFooterClick("APP설정");
                    NavigationUtils.moveToSetting(context);
                    return;
                }
                if (id == R.id.footer_employee) {
                    FooterNoticeHelper.sendFooterClick("임직원서비스");
                    // There are three outcomes: logged-in employee accounts open the employee
                    // service page, other logged-in users go through moveToEmployee, and
                    // logged-out users get the web login with the employee login page passed
                    // along.
                    if (PrefHelper.getBooleanPref(context, "is_login", false)) {
                        if (PrefHelper.getBooleanPref(context, "employee_account", false)) {
                            NavigationUtils.moveToWebPage(context, AppUrls.URL_EMPLOYEE_SERVICE);
                            return;
                        } else {
                            NavigationUtils.moveToEmployee(context);
                            return;
                        }
                    }
                    NavigationUtils.moveToWebPage(context, AppUrls.LOGIN_WEB_URL, 19, AppUrls.URL_LOGIN_EMPLOYEE);
                    return;
                }
                if (id == R.id.footer_terms) {
                    NavigationUtils.moveToWebPage(context, AppUrls.URL_FOOTER_TERMS);
                    return;
                }
                if (id == R.id.footer_lg_safety_check) {
                    // Opens the external browser rather than an in-app web page, as the agreement,
                    // privacy and company-info links also do.
                    NavigationUtils.moveToBrowser(context, "https://mark.inicis.com/mark/escrow_popup.php?mid=MERCHANT_ID");
                    return;
                }
                if (id == R.id.footer_agreement) {
                    // Only store footers are tagged here; mall footers navigate without sending an
                    // event.
                    if (!isMall) {
                        EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Footer", "이용약관 버튼");
                    }
                    NavigationUtils.moveToBrowser(context, AppUrls.FOOTER_AGREEMENT_SERVICE_URL);
                    return;
                }
                if (id == R.id.footer_personal_data) {
                    if (!isMall) {
                        EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Footer", "개인정보처리방침 버튼");
                    }
                    NavigationUtils.moveToBrowser(context, AppUrls.FOOTER_PERSONAL_DATA_URL);
                    return;
                }
                if (id == R.id.footer_company_info) {
                    NavigationUtils.moveToBrowser(context, "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000&apv_perm_no=");
                    return;
                }
                // Ids that match none of the footer targets are ignored.
                return;
        }
    }
}
