/*
 * Data-binding class for the guide login layout. It maps four child views plus the root by index
 * and hands them to the superclass constructor, then tracks whether a rebind is pending through
 * dirtyFlags. It binds no variables and observes no fields, so executing bindings only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.amorepacificmall.R;

public final class GuideLoginBinding extends MyHistoryFragmentLikeLoginBinding {
  /**
   * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
   * so the children take slots 1 to 4 and the array needs 5 slots.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Nonzero means a rebind is pending. It starts at -1, the constructor's invalidateAll sets it to
   * 1, and executeBindings clears it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(R.id.guide_login_bg, 1);
    viewIdIndex.put(R.id.guide_login_icon, 2);
    viewIdIndex.put(R.id.guide_login_desc, 3);
    viewIdIndex.put(R.id.guide_login_button, 4);
  }

  public GuideLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
  }

  // Receives the views already mapped from the root, indexed as in viewIdIndex (0 is the root)
  private GuideLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots are read by index, not in declaration order: bg at 1 is the image view, button at 4
    // and desc at 3 are text views, icon at 2 is the Lottie view, and slot 0 is the root
    // ConstraintLayout.
    super(bindingComponent, root, (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
        (LottieAnimationView) bindings[2], (ConstraintLayout) bindings[0]);
    lyGuideLogin.setTag(null);
    // Tags the root with this binding so the binding can be found again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id, ignores the value and reports true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }
}
