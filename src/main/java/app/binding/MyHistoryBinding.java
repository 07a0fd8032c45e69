/*
 * Data-binding class for the my-history screen layout, extending MyHistoryActivityBinding. The
 * static block records which view IDs and included layouts occupy which of 15 slots. The public
 * constructor has mapBindings fill an array laid out that way, and the private constructor casts
 * each slot into the superclass fields. The layout has no expressions of its own, so the
 * dirty-flag methods mostly forward to the two included bindings, historyGuideEmpty and
 * historyGuideLogin. This keeps their invalidation, pending state, lifecycle owner and execution
 * in step with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.header.HistoryHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MyHistoryBinding extends MyHistoryActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 carries two includes. The empty and login layouts are placed in slots 4 and 5,
        // and mapBindings stores binding objects there rather than raw views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"my_history_fragment_like_empty", "my_history_fragment_like_login"},
                new int[]{4, 5},
                new int[]{R.layout.my_history_fragment_like_empty, R.layout.my_history_fragment_like_login});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view ID to its slot index; slots 0 and 1 have no entry here.
        sViewsWithIds.put(R.id.ly_history_shopping, 2);
        sViewsWithIds.put(R.id.history_like, 3);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.like_title, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.ly_bottom_expand, 10);
        sViewsWithIds.put(R.id.ib_bottom_home, 11);
        sViewsWithIds.put(R.id.toolbar_custom, 12);
        sViewsWithIds.put(R.id.hiddenGuidelineView, 13);
        sViewsWithIds.put(R.id.floating_btn, 14);
    }

    public MyHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings, indexed as registered in the static block.
    private MyHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 hold raw included views and are wrapped by their binding class's bind only
        // when present, so those fields may be null. Slots 4 and 5 already hold binding objects
        // built from the include table.
        super(bindingComponent, root
                , (AppBarLayout) bindings[6]
                , (CollapsingToolbarLayout) bindings[7]
                , (CoordinatorLayout) bindings[0]
                , (FloatingBtns) bindings[14]
                , (View) bindings[13]
                , (MyHistoryFragmentLikeEmptyBinding) bindings[4]
                , (MyHistoryFragmentLikeLoginBinding) bindings[5]
                , bindings[3] != null ? MyHistoryLikeBinding.bind((View) bindings[3]) : null
                , (ImageView) bindings[11]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[10]
                , bindings[2] != null ? MyHistoryShoppingBinding.bind((View) bindings[2]) : null
                , (RelativeLayout) bindings[1]
                , (Toolbar) bindings[9]
                , (HistoryHeaderView) bindings[12]
        );
        this.coordinator.setTag(null);
        // Registers the two included bindings as children of this one.
        setContainedBinding(this.historyGuideEmpty);
        setContainedBinding(this.historyGuideLogin);
        this.lySubTop.setTag(null);
        // Stores this binding on the root under the data-binding tag key, so it can be retrieved
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set for this layout itself, which also overwrites the all-ones
                // initial value during construction. The included bindings keep their own flags
                // and are invalidated right after.
                mDirtyFlags = 0x4L;
        }
        historyGuideEmpty.invalidateAll();
        historyGuideLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the instance lock, the same lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (historyGuideEmpty.hasPendingBindings()) {
            return true;
        }
        if (historyGuideLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for every id and value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        historyGuideEmpty.setLifecycleOwner(lifecycleOwner);
        historyGuideLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this layout's own execution does; the remaining work
            // happens in the included bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(historyGuideEmpty);
        executeBindingsOn(historyGuideLogin);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;}
