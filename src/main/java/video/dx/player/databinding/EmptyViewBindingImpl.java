/*
 * Concrete binding for empty_view, which binds no variables. mapBindings fills three slots from
 * the root's tree: the root NestedScrollView goes to slot 0, and the two CardViews are placed at
 * slots 1 and 2 through sViewsWithIds. A single dirty bit is kept: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package video.dx.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.dx.player.R;

public class EmptyViewBindingImpl extends EmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fetchLocalAction, 1);
        sViewsWithIds.put(R.id.fetchOnlineAction, 2);
    }

    /**
     * All bits set at first, so the binding reports pending work before invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public EmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[0]
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            );
        // Only the root's tag is cleared, since the CardViews are located by ID through
        // sViewsWithIds; setRootTag then links the root back to this binding.
        this.emptyViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variable ID, because no view reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No data flows into views, so executing bindings only resets the dirty flags under
            // the lock that invalidateAll also takes.
            mDirtyFlags = 0;
        }
    }
}
