/*
 * A data-binding class for the guide empty-state layout that has no bound variables. The
 * constructor maps the views by id, tags the root with this binding and schedules a first pass,
 * and executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.amorepacificmall.R;

public final class GuideEmptyBinding extends MyHistoryFragmentLikeEmptyBinding {

    /**
     * Gives each id its slot in the array that mapBindings fills. No id maps to slot 0; the
     * constructor reads that slot as the ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a pass is pending. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guide_empty_bg, 1);
        sparseIntArray.put(R.id.guide_empty_icon, 2);
        sparseIntArray.put(R.id.guide_empty_desc, 3);
    }

    public GuideEmptyBinding(DataBindingComponent component, View view) {
        // The 4 is the array size, covering slot 0 and the three ids mapped above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private GuideEmptyBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[3], (LottieAnimationView) objArr[2], (ConstraintLayout) objArr[0]);
        // -1 marks every bit dirty until invalidateAll below sets it to 1.
        this.mDirtyFlags = -1L;
        this.lyGuideEmpty.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, which is where
        // DataBindingUtil.getBinding looks for it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
