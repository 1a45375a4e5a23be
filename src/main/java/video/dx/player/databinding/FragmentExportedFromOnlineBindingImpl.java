/*
 * Concrete binding for fragment_exported_from_online, which binds no variables. mapBindings fills 5 slots: the root
 * (found by its layout tag) in slot 0, the views with IDs through sViewsWithIds. A single dirty bit
 * is kept: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package video.dx.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import video.dx.player.R;

/**
 * Made by DataBinderMapperImpl for fragment_exported_from_online after the root's layout tag
 * checks out; the parent's fields hold the four mapped views.
 */
public class FragmentExportedFromOnlineBindingImpl extends FragmentExportedFromOnlineBinding {

    /**
     * No included layouts, so only the root and the views with IDs are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 hold the SwipeRefreshLayout, RecyclerView, empty TextView and fab; the
        // constructor passes them as 3, 4, 2, 1 to match the parent's order emptyView, fab,
        // recyclerView, swipeRefreshRecyclerList.
        sViewsWithIds.put(R.id.swipeRefreshRecyclerList, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentExportedFromOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentExportedFromOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (FloatingActionButton) bindings[4]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // The root must be a FrameLayout, else this cast throws ClassCastException.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Nulling the layout tag makes a second bind of this root fail in the mapper; setRootTag
        // leaves the binding reachable through DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a value, so the pass only clears the flag; hasPendingBindings then returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
