/*
 * Binds a LinearLayout-rooted layout with four LinearLayout containers, a RecyclerView, a
 * HorizontalScrollView, four TextViews and an included layout held as its own binding. bind
 * resolves these eleven children by id, reuses the root for lyContents, and throws on the first id
 * it cannot find. inflate only creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/** ViewBinding for R.layout.fragment_store_home. */
public final class StoreHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnGoIntroduce;

  @NonNull
  public final LinearLayout btnGoReservation;

  @NonNull
  public final LinearLayout hzNotice;

  @NonNull
  public final RecyclerView lvReservation;

  /**
   * Same object as rootView, because bind takes the root for this field instead of looking it up.
   */
  @NonNull
  public final LinearLayout lyContents;

  @NonNull
  public final HorizontalScrollView lyHomeNotices;

  @NonNull
  public final LinearLayout lyReservation;

  /**
   * The binding of the included layout at R.id.ly_store_info, not the View; its children are
   * checked when it is created inside bind.
   */
  @NonNull
  public final LayoutStoreInfoBinding lyStoreInfo;

  @NonNull
  public final TextView tvGoIntroduce;

  @NonNull
  public final TextView tvGoIntroduceSub;

  @NonNull
  public final TextView tvGoReservation;

  @NonNull
  public final TextView tvStoreIntroduce;

  /**
   * Parameters are positional and several share a type, so the argument order in bind must match
   * this list exactly.
   */
  public StoreHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnGoIntroduce,
      @NonNull LinearLayout btnGoReservation, @NonNull LinearLayout hzNotice,
      @NonNull RecyclerView lvReservation, @NonNull LinearLayout lyContents,
      @NonNull HorizontalScrollView lyHomeNotices, @NonNull LinearLayout lyReservation,
      @NonNull LayoutStoreInfoBinding lyStoreInfo, @NonNull TextView tvGoIntroduce,
      @NonNull TextView tvGoIntroduceSub, @NonNull TextView tvGoReservation,
      @NonNull TextView tvStoreIntroduce) {
    this.rootView = rootView;
    this.btnGoIntroduce = btnGoIntroduce;
    this.btnGoReservation = btnGoReservation;
    this.hzNotice = hzNotice;
    this.lvReservation = lvReservation;
    this.lyContents = lyContents;
    this.lyHomeNotices = lyHomeNotices;
    this.lyReservation = lyReservation;
    this.lyStoreInfo = lyStoreInfo;
    this.tvGoIntroduce = tvGoIntroduce;
    this.tvGoIntroduceSub = tvGoIntroduceSub;
    this.tvGoReservation = tvGoReservation;
    this.tvStoreIntroduce = tvStoreIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens separately so inflate returns
    // the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHomeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves the failing id here for the message after
    // the block.
    int id;
    missingId: {
      id = R.id.btn_go_introduce;
      LinearLayout btnGoIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (btnGoIntroduce == null) {
        break missingId;
      }

      id = R.id.btn_go_reservation;
      LinearLayout btnGoReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnGoReservation == null) {
        break missingId;
      }

      id = R.id.hz_notice;
      LinearLayout hzNotice = ViewBindings.findChildViewById(rootView, id);
      if (hzNotice == null) {
        break missingId;
      }

      id = R.id.lv_reservation;
      RecyclerView lvReservation = ViewBindings.findChildViewById(rootView, id);
      if (lvReservation == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup. id keeps its previous value, which is
      // harmless because this step cannot break.
      LinearLayout lyContents = (LinearLayout) rootView;

      id = R.id.ly_home_notices;
      HorizontalScrollView lyHomeNotices = ViewBindings.findChildViewById(rootView, id);
      if (lyHomeNotices == null) {
        break missingId;
      }

      id = R.id.ly_reservation;
      LinearLayout lyReservation = ViewBindings.findChildViewById(rootView, id);
      if (lyReservation == null) {
        break missingId;
      }

      id = R.id.ly_store_info;
      View lyStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyStoreInfo == null) {
        break missingId;
      }
      // LayoutStoreInfoBinding.bind validates the included layout. If a later id such as
      // tv_store_introduce is then missing, this nested binding has already been built and is
      // discarded when bind throws.
      LayoutStoreInfoBinding binding_lyStoreInfo = LayoutStoreInfoBinding.bind(lyStoreInfo);

      id = R.id.tv_go_introduce;
      TextView tvGoIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvGoIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_go_introduce_sub;
      TextView tvGoIntroduceSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGoIntroduceSub == null) {
        break missingId;
      }

      id = R.id.tv_go_reservation;
      TextView tvGoReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoReservation == null) {
        break missingId;
      }

      id = R.id.tv_store_introduce;
      TextView tvStoreIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreIntroduce == null) {
        break missingId;
      }

      // rootView is passed both as the root and as lyContents, and the cast requires the layout
      // root to be a LinearLayout.
      return new StoreHomeBinding((LinearLayout) rootView, btnGoIntroduce, btnGoReservation,
          hzNotice, lvReservation, lyContents, lyHomeNotices, lyReservation, binding_lyStoreInfo,
          tvGoIntroduce, tvGoIntroduceSub, tvGoReservation, tvStoreIntroduce);
    }
    // For example, if tv_go_reservation is absent, the nine earlier lookups succeed, id equals
    // R.id.tv_go_reservation, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
