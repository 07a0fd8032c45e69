/*
 * Binds the views of the activity_telvirix_new_fragment_pouch layout to typed final fields, so
 * callers reach each view without their own lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or hands an already inflated root straight
 * to bind. bind looks up 30 required children one after another. It turns each included layout
 * into its own nested binding as soon as that include is found, and only after the last lookup
 * casts the root and calls the constructor. After construction the instance holds only these
 * references, and getRoot exposes the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * Holds a final reference to every required view with an id in
 * activity_telvirix_new_fragment_pouch. Six fields are bindings of included layouts rather than
 * views: member benefit, membership, more, order, footer and recommend. An instance built through
 * bind has no null fields.
 */
public final class ActivityTelvirixNewFragmentPouchBinding implements ViewBinding {
    /**
     * Built by TelvirixBenefitBinding.bind on the view found under telvirix_member_benefit, so its
     * own fields reach views inside that included subtree, not this root's other children.
     */
    public final TelvirixBenefitBinding telvirixMemberBenefit;
    public final MembershipNewBinding telvirixMembership;
    public final TelvirixQuickMenuBinding telvirixMore;
    public final TelvirixOrderBinding telvirixOrder;
    public final ImageView ivRecycle;
    public final TextView lyAppSetting;
    public final TextView lyCancelOrderList;
    /**
     * The footer include's binding, rooted at a RelativeLayout. Its children are reached through
     * lyFooter's own fields rather than through fields of this class.
     */
    public final FooterBinding lyFooter;
    /**
     * Typed as plain View because bind stores the ly_gift_box_line lookup without any cast, so any
     * view class under that id is accepted.
     */
    public final View lyGiftBoxLine;
    public final TextView lyGoStore;
    public final TextView lyInquiry;
    /**
     * Because this field is a ConstraintLayout, bind casts the ly_menu_recycle lookup to
     * ConstraintLayout, and a different layout class fails at that cast.
     */
    public final ConstraintLayout lyMenuRecycle;
    public final TextView lyMngAddress;
    public final TextView lyMngBeautyProfile;
    public final TextView lyMngBpConvert;
    public final TextView lyMngBpGuide;
    public final TextView lyMngDeposit;
    public final TextView lyMngLuckydraw;
    public final TextView lyMngMyinfo;
    public final TextView lyMngOnepay;
    public final TextView lyMngReview;
    public final TextView lyMsgBox;
    public final TextView lyMyLotto;
    public final TextView lyOrderList;
    /**
     * Holds the binding of the ly_recommend include, built from the view found under that id
     * before the remaining lookups run.
     */
    public final TelviRixRecommendBinding lyRecommend;
    public final TextView lySmartBill;
    public final TextView lySubscript;
    /**
     * The very object passed to bind, cast to LinearLayout; getRoot returns it, so the binding's
     * root is the given view and not a child found by id.
     */
    public final LinearLayout rootView;
    public final NestedScrollView nsScrollView;
    public final TextView tvGiftBox;
    public final TextView tvRecycle;

    /**
     * Stores each argument in the field of the same name and performs no null checks, so only bind
     * guarantees that every field is non-null. The order is rootView first, then the children in
     * bind's lookup order, with nsScrollView before tvGiftBox and tvRecycle. Because bind's final
     * call passes arguments positionally, swapping two TextView parameters would still compile but
     * wire each field to the wrong view.
     */
    public ActivityTelvirixNewFragmentPouchBinding(LinearLayout rootView, TelvirixBenefitBinding telvirixMemberBenefit, MembershipNewBinding telvirixMembership, TelvirixQuickMenuBinding telvirixMore, TelvirixOrderBinding telvirixOrder, ImageView ivRecycle, TextView lyAppSetting, TextView lyCancelOrderList, FooterBinding lyFooter, View lyGiftBoxLine, TextView lyGoStore, TextView lyInquiry, ConstraintLayout lyMenuRecycle, TextView lyMngAddress, TextView lyMngBeautyProfile, TextView lyMngBpConvert, TextView lyMngBpGuide, TextView lyMngDeposit, TextView lyMngLuckydraw, TextView lyMngMyinfo, TextView lyMngOnepay, TextView lyMngReview, TextView lyMsgBox, TextView lyMyLotto, TextView lyOrderList, TelviRixRecommendBinding lyRecommend, TextView lySmartBill, TextView lySubscript, NestedScrollView nsScrollView, TextView tvGiftBox, TextView tvRecycle) {
        this.rootView = rootView;
        this.telvirixMemberBenefit = telvirixMemberBenefit;
        this.telvirixMembership = telvirixMembership;
        this.telvirixMore = telvirixMore;
        this.telvirixOrder = telvirixOrder;
        this.ivRecycle = ivRecycle;
        this.lyAppSetting = lyAppSetting;
        this.lyCancelOrderList = lyCancelOrderList;
        this.lyFooter = lyFooter;
        this.lyGiftBoxLine = lyGiftBoxLine;
        this.lyGoStore = lyGoStore;
        this.lyInquiry = lyInquiry;
        this.lyMenuRecycle = lyMenuRecycle;
        this.lyMngAddress = lyMngAddress;
        this.lyMngBeautyProfile = lyMngBeautyProfile;
        this.lyMngBpConvert = lyMngBpConvert;
        this.lyMngBpGuide = lyMngBpGuide;
        this.lyMngDeposit = lyMngDeposit;
        this.lyMngLuckydraw = lyMngLuckydraw;
        this.lyMngMyinfo = lyMngMyinfo;
        this.lyMngOnepay = lyMngOnepay;
        this.lyMngReview = lyMngReview;
        this.lyMsgBox = lyMsgBox;
        this.lyMyLotto = lyMyLotto;
        this.lyOrderList = lyOrderList;
        this.lyRecommend = lyRecommend;
        this.lySmartBill = lySmartBill;
        this.lySubscript = lySubscript;
        this.nsScrollView = nsScrollView;
        this.tvGiftBox = tvGiftBox;
        this.tvRecycle = tvRecycle;
    }

    /**
     * Every lookup must succeed before the next one runs. Each success nests one level deeper,
     * only the innermost branch returns, and any null falls out of all levels to the single throw.
     * For example, with the whole layout present except ly_smart_bill, the first 25 lookups
     * succeed and the 26th returns null. id still holds R.id.ly_smart_bill, so the message ends in
     * :id/ly_smart_bill.
     */
    public static ActivityTelvirixNewFragmentPouchBinding bind(View view) {
        // id must be reassigned before every lookup. The exception below reports id, so a missed
        // reassignment would name the wrong view.
        int id = R.id.telvirix_member_benefit;
        // ViewBindings.findChildViewById searches the children of view and what lies below them,
        // not view itself, so an id placed on the root would never be found here.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.telvirix_member_benefit);
        if (findChildViewById != null) {
            // An included layout's bind runs at once and can throw its own NullPointerException
            // naming one of its children. That exception leaves this method directly, so the local
            // id is never reported in that case.
            TelvirixBenefitBinding bind = TelvirixBenefitBinding.bind(findChildViewById);
            id = R.id.telvirix_membership;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.telvirix_membership);
            if (findChildViewById2 != null) {
                MembershipNewBinding bind2 = MembershipNewBinding.bind(findChildViewById2);
                id = R.id.telvirix_more;
                View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.telvirix_more);
                if (findChildViewById3 != null) {
                    TelvirixQuickMenuBinding bind3 = TelvirixQuickMenuBinding.bind(findChildViewById3);
                    id = R.id.telvirix_order;
                    View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.telvirix_order);
                    if (findChildViewById4 != null) {
                        TelvirixOrderBinding bind4 = TelvirixOrderBinding.bind(findChildViewById4);
                        id = R.id.iv_recycle;
                        // The cast applies to the lookup result, so a view of another class under
                        // iv_recycle raises ClassCastException here instead of the missing-view
                        // exception. A null result casts without error and reaches the null check.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_recycle);
                        if (imageView != null) {
                            id = R.id.ly_app_setting;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ly_app_setting);
                            if (textView != null) {
                                id = R.id.ly_cancel_order_list;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_cancel_order_list);
                                if (textView2 != null) {
                                    id = R.id.ly_footer;
                                    View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.ly_footer);
                                    if (findChildViewById5 != null) {
                                        // For example, if the footer include lacks footer_terms,
                                        // FooterBinding.bind throws with a message ending in
                                        // :id/footer_terms, even though ly_footer itself was
                                        // found.
                                        FooterBinding bind5 = FooterBinding.bind(findChildViewById5);
                                        id = R.id.ly_gift_box_line;
                                        // Kept as a plain View with no cast, so only absence can
                                        // fail this step.
                                        View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.ly_gift_box_line);
                                        if (findChildViewById6 != null) {
                                            id = R.id.ly_go_store;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_go_store);
                                            if (textView3 != null) {
                                                id = R.id.ly_inquiry;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_inquiry);
                                                if (textView4 != null) {
                                                    id = R.id.ly_menu_recycle;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ly_menu_recycle);
                                                    if (constraintLayout != null) {
                                                        id = R.id.ly_mng_address;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_address);
                                                        if (textView5 != null) {
                                                            id = R.id.ly_mng_beauty_profile;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_beauty_profile);
                                                            if (textView6 != null) {
                                                                id = R.id.ly_mng_bp_convert;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_bp_convert);
                                                                if (textView7 != null) {
                                                                    id = R.id.ly_mng_bp_guide;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_bp_guide);
                                                                    if (textView8 != null) {
                                                                        id = R.id.ly_mng_deposit;
                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_deposit);
                                                                        if (textView9 != null) {
                                                                            id = R.id.ly_mng_luckydraw;
                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_luckydraw);
                                                                            if (textView10 != null) {
                                                                                id = R.id.ly_mng_myinfo;
                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_myinfo);
                                                                                if (textView11 != null) {
                                                                                    id = R.id.ly_mng_onepay;
                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_onepay);
                                                                                    if (textView12 != null) {
                                                                                        id = R.id.ly_mng_review;
                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_mng_review);
                                                                                        if (textView13 != null) {
                                                                                            id = R.id.ly_msg_box;
                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_msg_box);
                                                                                            if (textView14 != null) {
                                                                                                id = R.id.ly_my_lotto;
                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_my_lotto);
                                                                                                if (textView15 != null) {
                                                                                                    id = R.id.ly_order_list;
                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_order_list);
                                                                                                    if (textView16 != null) {
                                                                                                        id = R.id.ly_recommend;
                                                                                                        View findChildViewById7 = ViewBindings.findChildViewById(view, R.id.ly_recommend);
                                                                                                        if (findChildViewById7 != null) {
                                                                                                            // Bound immediately like the other includes, so a
                                                                                                            // failure inside the ly_recommend subtree stops the
                                                                                                            // last five lookups from running.
                                                                                                            TelviRixRecommendBinding bind6 = TelviRixRecommendBinding.bind(findChildViewById7);
                                                                                                            id = R.id.ly_smart_bill;
                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_smart_bill);
                                                                                                            if (textView17 != null) {
                                                                                                                id = R.id.ly_subscript;
                                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.ly_subscript);
                                                                                                                if (textView18 != null) {
                                                                                                                    id = R.id.ns_scroll_view;
                                                                                                                    // Cast to the androidx NestedScrollView, so a
                                                                                                                    // platform ScrollView under ns_scroll_view fails
                                                                                                                    // with ClassCastException.
                                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.ns_scroll_view);
                                                                                                                    if (nestedScrollView != null) {
                                                                                                                        id = R.id.tv_gift_box;
                                                                                                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gift_box);
                                                                                                                        if (textView19 != null) {
                                                                                                                            id = R.id.tv_recycle;
                                                                                                                            TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_recycle);
                                                                                                                            if (textView20 != null) {
                                                                                                                                // The root is cast to LinearLayout only here, after
                                                                                                                                // all 30 lookups have succeeded, so a root of
                                                                                                                                // another type throws ClassCastException only once
                                                                                                                                // every child exists. view becomes rootView, and the
                                                                                                                                // other arguments follow the constructor's
                                                                                                                                // positional order.
                                                                                                                                return new ActivityTelvirixNewFragmentPouchBinding((LinearLayout) view, bind, bind2, bind3, bind4, imageView, textView, textView2, bind5, findChildViewById6, textView3, textView4, constraintLayout, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, bind6, textView17, textView18, nestedScrollView, textView19, textView20);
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
        // Reached only when a lookup returned null, and id then holds that lookup's id.
        // getResourceName turns it into the "package:type/name" form for the message. Throwing
        // here means callers never receive a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent the inflater has no container from which to build LayoutParams, so
     * layout_width, layout_height and the other layout_ attributes on the root are not applied
     * until some container assigns params.
     */
    public static ActivityTelvirixNewFragmentPouchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so inflate returns the layout root rather than the
     * parent, and bind searches the right view. When attachToParent is true, viewGroup must not be null. The
     * view is added before bind runs, so a bind failure leaves it attached to viewGroup.
     */
    public static ActivityTelvirixNewFragmentPouchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while keeping attachToRoot false still lets the inflater create
        // LayoutParams for the root from viewGroup, so the root's layout_ attributes take effect
        // when it is added.
        View inflate = layoutInflater.inflate(R.layout.activity_telvirix_new_fragment_pouch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
     * class without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
