/*
 * Wraps a footer view tree as typed references. inflate builds R.layout.footer_store, optionally
 * attaches it to a parent and hands the root to bind. bind looks up the agreement, login and
 * personal-data text views beneath that root, and throws a NullPointerException naming the first
 * one it cannot find. The constructor only stores what it is given, so instances normally come
 * from bind or inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * ✅ - 하단 footer
 *  - 로그인 / 개인정보처리방침 / 이용약관
 */
public final class FooterStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView footerAgreement;

  /**
   * Refers to the same LinearLayout object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerLogin;

  @NonNull
  public final TextView footerPersonalData;

  public FooterStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView footerAgreement,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerLogin,
      @NonNull TextView footerPersonalData) {
    this.rootView = rootView;
    this.footerAgreement = footerAgreement;
    this.footerLayout = footerLayout;
    this.footerLogin = footerLogin;
    this.footerPersonalData = footerPersonalData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attachToRoot false, so inflate returns the new root rather
   * than the parent. Attaching is then done with addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FooterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterStoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      id = R.id.footer_agreement;
      TextView footerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (footerAgreement == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of taking the
      // missing-view path.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.footer_login;
      TextView footerLogin = ViewBindings.findChildViewById(rootView, id);
      if (footerLogin == null) {
        break missingId;
      }

      id = R.id.footer_personal_data;
      TextView footerPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (footerPersonalData == null) {
        break missingId;
      }

      return new FooterStoreBinding((LinearLayout) rootView, footerAgreement, footerLayout,
          footerLogin, footerPersonalData);
    }
    // id still holds the last value assigned before the break. If footer_login was absent, for
    // example, the message ends with a name of the form package:id/footer_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
