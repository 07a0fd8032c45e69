/*
 * Data-binding class for a layout with a RelativeLayout root, a ly_root container and a
 * CustomWebView, extending ActivityPipBinding. mapBindings fills three slots and the constructor
 * casts them into the superclass fields. The layout has no expressions, so the dirty-flag methods
 * only track whether a rebind has been requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView;

public final class WebViewLayoutBinding extends ActivityPipBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 has no ID entry; these two entries place ly_root and webMainWebView in slots 1
        // and 2.
        sViewsWithIds.put(R.id.ly_root, 1);
        sViewsWithIds.put(R.id.webMainWebView, 2);
    }

    public WebViewLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so null is passed in place of an includes table.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings, indexed as registered in the static block.
    private WebViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (CustomWebView) bindings[2]
        );
        this.layoutWebview.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, marks the layout dirty and replaces the all-ones initial
                // value; executeBindings clears it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;}
