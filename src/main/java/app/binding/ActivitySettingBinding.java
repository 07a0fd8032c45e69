/*
 * Holds typed references to the views of the activity_setting layout so callers reach them without
 * their own lookups. inflate builds the view tree from R.layout.activity_setting, optionally adds
 * it to a parent, and hands the root to bind. bind finds each required child by id in a fixed
 * order and passes them all to the constructor. If any lookup returns null, bind stops and throws
 * a NullPointerException naming that id, so a binding returned by bind has no null field. Every
 * field is final, set only in the constructor, and refers into the one tree under rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingArrowView;
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingSwitchView;
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingTitleView;
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.ToolTipView;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so a root of another type
   * fails with ClassCastException before the constructor runs.
   */
  public final LinearLayout rootView;

  public final ImageView imgClose;

  /**
   * The line_* fields are typed as plain View, so bind imposes no widget type on them and checks
   * only that they are present.
   */
  public final View lineInfo1;

  public final View lineInfo2;

  public final View lineInfo3;

  public final View lineLogin1;

  public final View lineNoti1;

  public final View lineNoti2;

  public final View lineNoti3;

  /**
   * Setting rows come in two types. The three SettingSwitchView rows are rlAutologin, rlMarketing
   * and rlPush, and the other six rows are SettingArrowView.
   */
  public final SettingArrowView rlAppPermission;

  public final SettingArrowView rlAppversion;

  public final SettingSwitchView rlAutologin;

  public final SettingArrowView rlCommuAlarm;

  public final SettingArrowView rlLogin;

  public final SettingSwitchView rlMarketing;

  public final SettingArrowView rlOpenLicense;

  public final SettingSwitchView rlPush;

  /**
   * Bound from R.id.rl_skin_note_alarm, not from an id matching the field name, so searching the
   * layout for this field's name will not find it.
   */
  public final SettingArrowView rlRenbeMexAlarm;

  public final SettingTitleView titleInfo;

  public final SettingTitleView titleLogin;

  public final SettingTitleView titleNoti;

  /**
   * The push and version tooltips each have three parts: an AppCompatImageView arrow, an
   * ExpandableLayout and a ToolTipView. They are found under the tooltip_push_* and
   * tooltip_version_* ids.
   */
  public final AppCompatImageView tooltipPushArrow;

  public final ExpandableLayout tooltipPushLayout;

  public final ToolTipView tooltipPushView;

  public final AppCompatImageView tooltipVersionArrow;

  public final ExpandableLayout tooltipVersionLayout;

  public final ToolTipView tooltipVersionView;

  public final TextView tvTitle;

  /**
   * Stores each argument as given, with no null or type check. The non-null guarantee comes only
   * from bind, so a direct caller must supply every view itself.
   */
  public ActivitySettingBinding(LinearLayout rootView, ImageView imgClose,
      View lineInfo1, View lineInfo2, View lineInfo3,
      View lineLogin1, View lineNoti1, View lineNoti2,
      View lineNoti3, SettingArrowView rlAppPermission,
      SettingArrowView rlAppversion, SettingSwitchView rlAutologin,
      SettingArrowView rlCommuAlarm, SettingArrowView rlLogin,
      SettingSwitchView rlMarketing, SettingArrowView rlOpenLicense,
      SettingSwitchView rlPush, SettingArrowView rlRenbeMexAlarm,
      SettingTitleView titleInfo, SettingTitleView titleLogin,
      SettingTitleView titleNoti, AppCompatImageView tooltipPushArrow,
      ExpandableLayout tooltipPushLayout, ToolTipView tooltipPushView,
      AppCompatImageView tooltipVersionArrow,
      ExpandableLayout tooltipVersionLayout, ToolTipView tooltipVersionView,
      TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lineInfo1 = lineInfo1;
    this.lineInfo2 = lineInfo2;
    this.lineInfo3 = lineInfo3;
    this.lineLogin1 = lineLogin1;
    this.lineNoti1 = lineNoti1;
    this.lineNoti2 = lineNoti2;
    this.lineNoti3 = lineNoti3;
    this.rlAppPermission = rlAppPermission;
    this.rlAppversion = rlAppversion;
    this.rlAutologin = rlAutologin;
    this.rlCommuAlarm = rlCommuAlarm;
    this.rlLogin = rlLogin;
    this.rlMarketing = rlMarketing;
    this.rlOpenLicense = rlOpenLicense;
    this.rlPush = rlPush;
    this.rlRenbeMexAlarm = rlRenbeMexAlarm;
    this.titleInfo = titleInfo;
    this.titleLogin = titleLogin;
    this.titleNoti = titleNoti;
    this.tooltipPushArrow = tooltipPushArrow;
    this.tooltipPushLayout = tooltipPushLayout;
    this.tooltipPushView = tooltipPushView;
    this.tooltipVersionArrow = tooltipVersionArrow;
    this.tooltipVersionLayout = tooltipVersionLayout;
    this.tooltipVersionView = tooltipVersionView;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor, not a re-inflated view.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the view is inflated detached and is not added anywhere, so the
   * caller must attach getRoot() itself.
   */
  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // parameters for the root. Attaching is done by hand below so that bind always receives this
    // layout's own root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 27 child views in declaration order and stops at the first missing one. Example: if
   * img_close and line_info_1 are found but line_info_2 is not, id still holds R.id.line_info_2 at
   * the break. The thrown message then ends with that id's resource name.
   */
  public static ActivitySettingBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed check jump past the return straight to the throw below.
    // Only a run in which every view is found reaches the constructor.
    missingId: {
      id = R.id.img_close;
      // Each found view goes into a variable of the expected type without an explicit cast. The
      // library's generic return type makes a wrong widget type surface as ClassCastException at
      // this assignment.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line_info_1;
      View lineInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo1 == null) {
        break missingId;
      }

      id = R.id.line_info_2;
      View lineInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo2 == null) {
        break missingId;
      }

      id = R.id.line_info_3;
      View lineInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo3 == null) {
        break missingId;
      }

      id = R.id.line_login_1;
      View lineLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (lineLogin1 == null) {
        break missingId;
      }

      id = R.id.line_noti_1;
      View lineNoti1 = ViewBindings.findChildViewById(rootView, id);
      if (lineNoti1 == null) {
        break missingId;
      }

      id = R.id.line_noti_2;
      View lineNoti2 = ViewBindings.findChildViewById(rootView, id);
      if (lineNoti2 == null) {
        break missingId;
      }

      id = R.id.line_noti_3;
      View lineNoti3 = ViewBindings.findChildViewById(rootView, id);
      if (lineNoti3 == null) {
        break missingId;
      }

      id = R.id.rl_app_permission;
      SettingArrowView rlAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlAppPermission == null) {
        break missingId;
      }

      id = R.id.rl_appversion;
      SettingArrowView rlAppversion = ViewBindings.findChildViewById(rootView, id);
      if (rlAppversion == null) {
        break missingId;
      }

      id = R.id.rl_autologin;
      SettingSwitchView rlAutologin = ViewBindings.findChildViewById(rootView, id);
      if (rlAutologin == null) {
        break missingId;
      }

      id = R.id.rl_commu_alarm;
      SettingArrowView rlCommuAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlCommuAlarm == null) {
        break missingId;
      }

      id = R.id.rl_login;
      SettingArrowView rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rl_marketing;
      SettingSwitchView rlMarketing = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketing == null) {
        break missingId;
      }

      id = R.id.rl_open_license;
      SettingArrowView rlOpenLicense = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenLicense == null) {
        break missingId;
      }

      id = R.id.rl_push;
      SettingSwitchView rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.rl_skin_note_alarm;
      SettingArrowView rlRenbeMexAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlRenbeMexAlarm == null) {
        break missingId;
      }

      id = R.id.title_info;
      SettingTitleView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.title_login;
      SettingTitleView titleLogin = ViewBindings.findChildViewById(rootView, id);
      if (titleLogin == null) {
        break missingId;
      }

      id = R.id.title_noti;
      SettingTitleView titleNoti = ViewBindings.findChildViewById(rootView, id);
      if (titleNoti == null) {
        break missingId;
      }

      id = R.id.tooltip_push_arrow;
      AppCompatImageView tooltipPushArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPushArrow == null) {
        break missingId;
      }

      id = R.id.tooltip_push_layout;
      ExpandableLayout tooltipPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPushLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_push_view;
      ToolTipView tooltipPushView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPushView == null) {
        break missingId;
      }

      id = R.id.tooltip_version_arrow;
      AppCompatImageView tooltipVersionArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipVersionArrow == null) {
        break missingId;
      }

      id = R.id.tooltip_version_layout;
      ExpandableLayout tooltipVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipVersionLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_version_view;
      ToolTipView tooltipVersionView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipVersionView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The arguments must follow the constructor's
      // parameter order. Reordering either side can still compile yet swap same-typed views, such
      // as the line views.
      return new ActivitySettingBinding((LinearLayout) rootView, imgClose, lineInfo1, lineInfo2,
          lineInfo3, lineLogin1, lineNoti1, lineNoti2, lineNoti3, rlAppPermission, rlAppversion,
          rlAutologin, rlCommuAlarm, rlLogin, rlMarketing, rlOpenLicense, rlPush, rlRenbeMexAlarm,
          titleInfo, titleLogin, titleNoti, tooltipPushArrow, tooltipPushLayout, tooltipPushView,
          tooltipVersionArrow, tooltipVersionLayout, tooltipVersionView, tvTitle);
    }
    // getResourceName gives the package-qualified form package:id/name, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with that name, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
