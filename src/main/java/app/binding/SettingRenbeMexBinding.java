/*
 * Builds a typed holder for the activity_setting_skin_note layout. inflate inflates it and passes
 * the root to bind, which finds each child in a fixed chain and returns one binding that holds
 * them all with the root ConstraintLayout. Six switch rows are exposed: five as
 * SettingSwitchTimeView, and svRenbeMexPush as a SettingSwitchTitleView. The binding also holds
 * divider views, a top padding view and a nested HeaderSingleBackBinding for the title. The first
 * null lookup ends the chain with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingSwitchTimeView;
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingSwitchTitleView;

public final class SettingRenbeMexBinding implements ViewBinding {

    /**
     * Found by R.id.bs and cast to RelativeLayout. It is the first lookup in bind, so its id is
     * the first one reported when missing.
     */
    public final RelativeLayout bs;

    /**
     * line00 through line04 hold the views under R.id.line_00 to R.id.line_04. As plain View
     * fields they accept any view class, because bind casts none of them.
     */
    public final View line00;

    public final View line01;

    public final View line02;

    public final View line03;

    public final View line04;

    public final LinearLayout lyTop;

    /**
     * The svRenbeMex fields are filled from ids named sv_skin_note_*. Beauty comes from
     * sv_skin_note_beauty, Care from sv_skin_note_care, Push from sv_skin_note_push, Record from
     * sv_skin_note_record, Sleep from sv_skin_note_sleep and Water from sv_skin_note_water.
     */
    public final SettingSwitchTimeView svRenbeMexBeauty;

    public final SettingSwitchTimeView svRenbeMexCare;

    /**
     * The only switch row typed SettingSwitchTitleView, so a SettingSwitchTimeView under
     * sv_skin_note_push would fail the cast in bind.
     */
    public final SettingSwitchTitleView svRenbeMexPush;

    /**
     * Found by R.id.sv_skin_note_push_line. It is a plain View, so no cast is applied.
     */
    public final View svRenbeMexPushLine;

    public final SettingSwitchTimeView svRenbeMexRecord;

    public final SettingSwitchTimeView svRenbeMexSleep;

    public final SettingSwitchTimeView svRenbeMexWater;

    /**
     * Not a view but a nested binding, built by HeaderSingleBackBinding.bind on the view found by
     * R.id.title_layout. Its root is that view, not this layout's root.
     */
    public final HeaderSingleBackBinding titleLayout;

    /**
     * Found by R.id.v_top_padding, the last lookup in bind. It is a plain View, so no cast is
     * applied.
     */
    public final View vTopPadding;

    /**
     * The layout root. bind casts the passed view to ConstraintLayout only after every child
     * lookup succeeds.
     */
    public final ConstraintLayout rootView;

    /**
     * Argument order follows the lookup order in bind, with the root first and the nested header
     * binding second to last.
     */
    public SettingRenbeMexBinding(ConstraintLayout rootView, RelativeLayout bs, View line00, View line01, View line02, View line03, View line04, LinearLayout lyTop, SettingSwitchTimeView svRenbeMexBeauty, SettingSwitchTimeView svRenbeMexCare, SettingSwitchTitleView svRenbeMexPush, View svRenbeMexPushLine, SettingSwitchTimeView svRenbeMexRecord, SettingSwitchTimeView svRenbeMexSleep, SettingSwitchTimeView svRenbeMexWater, HeaderSingleBackBinding titleLayout, View vTopPadding) {
        this.rootView = rootView;
        this.bs = bs;
        this.line00 = line00;
        this.line01 = line01;
        this.line02 = line02;
        this.line03 = line03;
        this.line04 = line04;
        this.lyTop = lyTop;
        this.svRenbeMexBeauty = svRenbeMexBeauty;
        this.svRenbeMexCare = svRenbeMexCare;
        this.svRenbeMexPush = svRenbeMexPush;
        this.svRenbeMexPushLine = svRenbeMexPushLine;
        this.svRenbeMexRecord = svRenbeMexRecord;
        this.svRenbeMexSleep = svRenbeMexSleep;
        this.svRenbeMexWater = svRenbeMexWater;
        this.titleLayout = titleLayout;
        this.vTopPadding = vTopPadding;
    }

    /**
     * Looks up the seventeen children in a fixed order. id is set before each lookup, so the
     * exception names the first id that was not found.
     */
    public static SettingRenbeMexBinding bind(View view) {
        int id = R.id.bs;
        // Each lookup here calls ViewBindings.findChildViewById on the passed view, which searches
        // that view's children, so the root itself is never matched by id.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.bs);
        if (relativeLayout != null) {
            id = R.id.line_00;
            View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.line_00);
            if (viewFindChildViewById != null) {
                id = R.id.line_01;
                View viewFindChildViewById2 = ViewBindings.findChildViewById(view, R.id.line_01);
                if (viewFindChildViewById2 != null) {
                    id = R.id.line_02;
                    View viewFindChildViewById3 = ViewBindings.findChildViewById(view, R.id.line_02);
                    if (viewFindChildViewById3 != null) {
                        id = R.id.line_03;
                        View viewFindChildViewById4 = ViewBindings.findChildViewById(view, R.id.line_03);
                        if (viewFindChildViewById4 != null) {
                            id = R.id.line_04;
                            View viewFindChildViewById5 = ViewBindings.findChildViewById(view, R.id.line_04);
                            if (viewFindChildViewById5 != null) {
                                id = R.id.ly_top;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ly_top);
                                if (linearLayout != null) {
                                    id = R.id.sv_skin_note_beauty;
                                    // Typed as SettingSwitchTimeView, so a view of another class
                                    // under this id fails with ClassCastException rather than the
                                    // missing-view message.
                                    SettingSwitchTimeView settingSwitchTimeView = (SettingSwitchTimeView) ViewBindings.findChildViewById(view, R.id.sv_skin_note_beauty);
                                    if (settingSwitchTimeView != null) {
                                        id = R.id.sv_skin_note_care;
                                        SettingSwitchTimeView settingSwitchTimeView2 = (SettingSwitchTimeView) ViewBindings.findChildViewById(view, R.id.sv_skin_note_care);
                                        if (settingSwitchTimeView2 != null) {
                                            id = R.id.sv_skin_note_push;
                                            SettingSwitchTitleView settingSwitchTitleView = (SettingSwitchTitleView) ViewBindings.findChildViewById(view, R.id.sv_skin_note_push);
                                            if (settingSwitchTitleView != null) {
                                                id = R.id.sv_skin_note_push_line;
                                                View viewFindChildViewById6 = ViewBindings.findChildViewById(view, R.id.sv_skin_note_push_line);
                                                if (viewFindChildViewById6 != null) {
                                                    id = R.id.sv_skin_note_record;
                                                    SettingSwitchTimeView settingSwitchTimeView3 = (SettingSwitchTimeView) ViewBindings.findChildViewById(view, R.id.sv_skin_note_record);
                                                    if (settingSwitchTimeView3 != null) {
                                                        id = R.id.sv_skin_note_sleep;
                                                        SettingSwitchTimeView settingSwitchTimeView4 = (SettingSwitchTimeView) ViewBindings.findChildViewById(view, R.id.sv_skin_note_sleep);
                                                        if (settingSwitchTimeView4 != null) {
                                                            id = R.id.sv_skin_note_water;
                                                            SettingSwitchTimeView settingSwitchTimeView5 = (SettingSwitchTimeView) ViewBindings.findChildViewById(view, R.id.sv_skin_note_water);
                                                            if (settingSwitchTimeView5 != null) {
                                                                id = R.id.title_layout;
                                                                // The header is looked up as a plain View and bound
                                                                // afterwards, so a missing title_layout is still
                                                                // reported under R.id.title_layout by the throw
                                                                // below.
                                                                View viewFindChildViewById7 = ViewBindings.findChildViewById(view, R.id.title_layout);
                                                                if (viewFindChildViewById7 != null) {
                                                                    // Any exception thrown by the nested bind propagates
                                                                    // out of this method unchanged and carries the
                                                                    // header's own message, not one built here.
                                                                    HeaderSingleBackBinding headerSingleBackBindingBind = HeaderSingleBackBinding.bind(viewFindChildViewById7);
                                                                    // id is reset after the nested bind, so a failure
                                                                    // here names v_top_padding and not title_layout.
                                                                    id = R.id.v_top_padding;
                                                                    View viewFindChildViewById8 = ViewBindings.findChildViewById(view, R.id.v_top_padding);
                                                                    if (viewFindChildViewById8 != null) {
                                                                        // The root cast runs last, so a passed view that is
                                                                        // not a ConstraintLayout fails with
                                                                        // ClassCastException only after every child was
                                                                        // found.
                                                                        return new SettingRenbeMexBinding((ConstraintLayout) view, relativeLayout, viewFindChildViewById, viewFindChildViewById2, viewFindChildViewById3, viewFindChildViewById4, viewFindChildViewById5, linearLayout, settingSwitchTimeView, settingSwitchTimeView2, settingSwitchTitleView, viewFindChildViewById6, settingSwitchTimeView3, settingSwitchTimeView4, settingSwitchTimeView5, headerSingleBackBindingBind, viewFindChildViewById8);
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
        // Reached only when a lookup returned null. id then holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent the view comes back detached, and the root's layout_ attributes have no
     * parent to turn into layout params.
     */
    public static SettingRenbeMexBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, then adds the view itself when attachToParent is true, which
     * requires a non-null viewGroup. That way bind always receives the inflated root.
     */
    public static SettingRenbeMexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_setting_skin_note, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the ConstraintLayout passed as the first constructor argument, the same view bind
     * received.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
