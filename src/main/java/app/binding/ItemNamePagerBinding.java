/*
 * Holds a data binding whose superclass receives a root ConstraintLayout, two TextViews and a
 * ViewPager2 taken from the array that mapBindings fills. It declares no variables, and
 * executeBindings only clears the dirty state, so its whole work is the flag cycle of
 * invalidateAll, requestRebind and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.amorepacificmall.R;


public final class ItemNamePagerBinding extends HomeCornerBannerPagerBinding {

    /**
     * Maps the item_name, item_tag and item_pager ids to slots 1 to 3 of the four-slot array that
     * mapBindings fills; slot 0 is not mapped here and is cast to the ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.item_name, 1);
        viewIdMap.put(R.id.item_tag, 2);
        viewIdMap.put(R.id.item_pager, 3);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1, so hasPendingBindings is
     * true until executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public ItemNamePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ItemNamePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 3 (item_pager) is passed before slot 2
        // (item_tag).
        super(bindingComponent, root
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[1]
              , (ViewPager2) bindings[3]
              , (TextView) bindings[2]);
        // setTag(null) clears only the plain tag; the keyed dataBinding tag set next is separate,
        // so the two do not clash.
        constraintLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
