/*
 * Binds the footer layout, whose root is a RelativeLayout, to 18 typed fields: the root plus 17
 * required children, among them TextViews, nested layouts, an ImageView and a RollingLayout from
 * the app's anim package. The class is used on its own through inflate and also as a nested
 * binding. In the nested case an enclosing binding's bind calls FooterBinding.bind on the included
 * view. Every path ends in bind, which either fills all fields or throws, and the instance holds
 * nothing beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.anim.RollingLayout;

public final class FooterBinding implements ViewBinding {
    public final TextView footerAgreement;
    public final TextView footerAppset;
    public final RelativeLayout footerBottomLayout;
    public final TextView footerCompanyInfo;
    public final TextView footerEmployee;
    public final TextView footerLgSafetyCheck;
    public final TextView footerLogin;
    public final ImageView footerNoticeGo;
    /**
     * Typed as the app's RollingLayout, so bind casts footer_notice_title to that class, and any
     * other view class there fails with ClassCastException.
     */
    public final RollingLayout footerNoticeTitle;
    public final TextView footerPersonalData;
    public final TextView footerServiceCenter;
    public final TextView footerTerms;
    public final TextView messageCountNoti;
    public final TextView notice;
    public final RelativeLayout noticeLayout;
    public final LinearLayout noticeMsgLayout;
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootView;
    /**
     * A plain View that bind stores without a cast, so view_top_padding may be any view class.
     */
    public final View viewTopPadding;

    /**
     * Stores each argument unchanged, with no checks. rootView comes first and the 17 children
     * follow in bind's lookup order, which bind's final call relies on positionally. Swapping two
     * adjacent TextView parameters would still compile but misassign fields, for example
     * footerTerms receiving the message_count_noti view.
     */
    public FooterBinding(RelativeLayout rootView, TextView footerAgreement, TextView footerAppset, RelativeLayout footerBottomLayout, TextView footerCompanyInfo, TextView footerEmployee, TextView footerLgSafetyCheck, TextView footerLogin, ImageView footerNoticeGo, RollingLayout footerNoticeTitle, TextView footerPersonalData, TextView footerServiceCenter, TextView footerTerms, TextView messageCountNoti, TextView notice, RelativeLayout noticeLayout, LinearLayout noticeMsgLayout, View viewTopPadding) {
        this.rootView = rootView;
        this.footerAgreement = footerAgreement;
        this.footerAppset = footerAppset;
        this.footerBottomLayout = footerBottomLayout;
        this.footerCompanyInfo = footerCompanyInfo;
        this.footerEmployee = footerEmployee;
        this.footerLgSafetyCheck = footerLgSafetyCheck;
        this.footerLogin = footerLogin;
        this.footerNoticeGo = footerNoticeGo;
        this.footerNoticeTitle = footerNoticeTitle;
        this.footerPersonalData = footerPersonalData;
        this.footerServiceCenter = footerServiceCenter;
        this.footerTerms = footerTerms;
        this.messageCountNoti = messageCountNoti;
        this.notice = notice;
        this.noticeLayout = noticeLayout;
        this.noticeMsgLayout = noticeMsgLayout;
        this.viewTopPadding = viewTopPadding;
    }

    /**
     * Checks the 17 required children in a fixed order, and `id` tracks the id being looked up so the
     * exception names the first one absent. The root is cast only after all children are found.
     */
    public static FooterBinding bind(View view) {
        int id = R.id.footer_agreement;
        // findChildViewById looks only below view, so the root itself can never satisfy any of
        // these lookups.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.footer_agreement);
        if (textView != null) {
            id = R.id.footer_appset;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_appset);
            if (textView2 != null) {
                id = R.id.footer_bottom_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.footer_bottom_layout);
                if (relativeLayout != null) {
                    id = R.id.footer_company_info;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_company_info);
                    if (textView3 != null) {
                        id = R.id.footer_employee;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_employee);
                        if (textView4 != null) {
                            id = R.id.footer_lg_safety_check;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_lg_safety_check);
                            if (textView5 != null) {
                                // For example, with footer_login missing, this seventh lookup
                                // returns null and id holds R.id.footer_login, so the message ends
                                // in :id/footer_login.
                                id = R.id.footer_login;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_login);
                                if (textView6 != null) {
                                    id = R.id.footer_notice_go;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.footer_notice_go);
                                    if (imageView != null) {
                                        id = R.id.footer_notice_title;
                                        // A null result passes this cast unharmed and is then
                                        // caught by the null check; only a present view of the
                                        // wrong class throws here.
                                        RollingLayout rollingLayout = (RollingLayout) ViewBindings.findChildViewById(view, R.id.footer_notice_title);
                                        if (rollingLayout != null) {
                                            id = R.id.footer_personal_data;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_personal_data);
                                            if (textView7 != null) {
                                                id = R.id.footer_service_center;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_service_center);
                                                if (textView8 != null) {
                                                    id = R.id.footer_terms;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_terms);
                                                    if (textView9 != null) {
                                                        id = R.id.message_count_noti;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.message_count_noti);
                                                        if (textView10 != null) {
                                                            id = R.id.notice;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.notice);
                                                            if (textView11 != null) {
                                                                id = R.id.notice_layout;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.notice_layout);
                                                                if (relativeLayout2 != null) {
                                                                    id = R.id.notice_msg_layout;
                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.notice_msg_layout);
                                                                    if (linearLayout != null) {
                                                                        id = R.id.view_top_padding;
                                                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_top_padding);
                                                                        if (findChildViewById != null) {
                                                                            // Because the RelativeLayout cast comes last, a root
                                                                            // of another type with all children present throws
                                                                            // ClassCastException at this line rather than the
                                                                            // missing-view exception.
                                                                            return new FooterBinding((RelativeLayout) view, textView, textView2, relativeLayout, textView3, textView4, textView5, textView6, imageView, rollingLayout, textView7, textView8, textView9, textView10, textView11, relativeLayout2, linearLayout, findChildViewById);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with `id` holding that id. Callers such as an
        // enclosing binding's bind get this exception unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent means the footer root's layout_ attributes get no LayoutParams from this call,
     * as with any LayoutInflater call made without a root.
     */
    public static FooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that bind receives the footer's own root. When attachToParent is
     * true, viewGroup must be non-null. The view is attached before bind runs.
     */
    public static FooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is still passed so that the inflater can build LayoutParams for the footer
        // root from it, even though nothing is attached here.
        View inflate = layoutInflater.inflate(R.layout.footer, viewGroup, false);
        // viewGroup is dereferenced only inside this branch, so a null viewGroup is accepted when
        // attachToParent is false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns RelativeLayout, matching the cast in bind, so callers get the concrete root type.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
