/*
 * Binds the home_item_time_attack layout, whose LinearLayout root holds nineteen typed children:
 * nine TextViews, five ImageViews, two LinearLayouts, a CardView, a MultiTagView and a plain View.
 * Both inflate overloads build the tree and end in bind. bind looks each child up in a fixed order
 * and calls the constructor only when every one is found. The fields are final and set once, so a
 * binding mirrors one inflated tree for its whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;

public final class HomeItemTimeAttackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView benefit;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final ImageView benefitImg;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final CardView cardVImg;

  /**
   * Typed as the app's MultiTagView; the generic lookup in bind casts to it, so a different class
   * under flags_layout fails there with ClassCastException.
   */
  @NonNull
  public final MultiTagView flagsLayout;

  @NonNull
  public final TextView order;

  @NonNull
  public final ImageView orderImg;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ImageView productLike;

  @NonNull
  public final TextView productName;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View soldOut;

  @NonNull
  public final LinearLayout soldOutText;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvWon;

  @NonNull
  public final TextView txtOrigPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRate;

  /**
   * Takes the root and nineteen children by position; nine are TextViews and five are ImageViews,
   * so swapping two arguments of the same type compiles and silently binds the wrong view.
   */
  public HomeItemTimeAttackBinding(@NonNull LinearLayout rootView, @NonNull TextView benefit,
      @NonNull ImageView benefitIcon, @NonNull ImageView benefitImg, @NonNull TextView brandName,
      @NonNull CardView cardVImg, @NonNull MultiTagView flagsLayout, @NonNull TextView order,
      @NonNull ImageView orderImg, @NonNull LinearLayout priceLayout,
      @NonNull ImageView productImg, @NonNull ImageView productLike,
      @NonNull TextView productName, @NonNull View soldOut, @NonNull LinearLayout soldOutText,
      @NonNull TextView timer, @NonNull TextView tvWon, @NonNull TextView txtOrigPrice,
      @NonNull TextView txtPrice, @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.benefit = benefit;
    this.benefitIcon = benefitIcon;
    this.benefitImg = benefitImg;
    this.brandName = brandName;
    this.cardVImg = cardVImg;
    this.flagsLayout = flagsLayout;
    this.order = order;
    this.orderImg = orderImg;
    this.priceLayout = priceLayout;
    this.productImg = productImg;
    this.productLike = productLike;
    this.productName = productName;
    this.soldOut = soldOut;
    this.soldOutText = soldOutText;
    this.timer = timer;
    this.tvWon = tvWon;
    this.txtOrigPrice = txtOrigPrice;
    this.txtPrice = txtPrice;
    this.txtRate = txtRate;
  }

  /**
   * Returns the LinearLayout root, the view to place in a container when inflate was called
   * without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTimeAttackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTimeAttackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets the parent supply layout params in both cases.
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_item_time_attack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTimeAttackBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step records the id before searching, so after a break id names the view that was not
    // found. The search covers every descendant of the root, so a bound view may sit inside
    // another bound container.
    missingId: {
      id = R.id.benefit;
      TextView benefit = ViewBindings.findChildViewById(rootView, R.id.benefit);
      if (benefit == null) {
        break missingId;
      }

      id = R.id.benefit_icon;
      ImageView benefitIcon = ViewBindings.findChildViewById(rootView, R.id.benefit_icon);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.benefit_img;
      ImageView benefitImg = ViewBindings.findChildViewById(rootView, R.id.benefit_img);
      if (benefitImg == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, R.id.brand_name);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.cardV_img;
      CardView cardVImg = ViewBindings.findChildViewById(rootView, R.id.cardV_img);
      if (cardVImg == null) {
        break missingId;
      }

      id = R.id.flags_layout;
      MultiTagView flagsLayout = ViewBindings.findChildViewById(rootView, R.id.flags_layout);
      if (flagsLayout == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, R.id.order);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_img;
      ImageView orderImg = ViewBindings.findChildViewById(rootView, R.id.order_img);
      if (orderImg == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, R.id.product_img);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_like;
      ImageView productLike = ViewBindings.findChildViewById(rootView, R.id.product_like);
      if (productLike == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, R.id.product_name);
      if (productName == null) {
        break missingId;
      }

      id = R.id.sold_out;
      View soldOut = ViewBindings.findChildViewById(rootView, R.id.sold_out);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.sold_out_text;
      LinearLayout soldOutText = ViewBindings.findChildViewById(rootView, R.id.sold_out_text);
      if (soldOutText == null) {
        break missingId;
      }

      // Order decides which id is reported: with timer and txtRate both missing, the block breaks
      // here and txtRate is never looked up.
      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, R.id.timer);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_won;
      TextView tvWon = ViewBindings.findChildViewById(rootView, R.id.tv_won);
      if (tvWon == null) {
        break missingId;
      }

      id = R.id.txtOrigPrice;
      TextView txtOrigPrice = ViewBindings.findChildViewById(rootView, R.id.txtOrigPrice);
      if (txtOrigPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, R.id.txtPrice);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, R.id.txtRate);
      if (txtRate == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed; a root of another class then
      // fails with ClassCastException, not the missing-view message.
      return new HomeItemTimeAttackBinding((LinearLayout) rootView, benefit, benefitIcon, benefitImg,
          brandName, cardVImg, flagsLayout, order, orderImg, priceLayout, productImg, productLike,
          productName, soldOut, soldOutText, timer, tvWon, txtOrigPrice, txtPrice, txtRate);
    }
    // getResourceName gives the package:type/name form of the id; an id absent from the resources
    // would throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
