/*
 * Concrete binding for dialog_rename_media, which binds no variables. mapBindings fills 4 slots: the root
 * (found by its layout tag) in slot 0, the views with IDs through sViewsWithIds. A single dirty bit
 * is kept: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package video.dx.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.dx.player.R;

/**
 * Returned by DataBinderMapperImpl for dialog_rename_media when the view's tag is
 * layout/dialog_rename_media_0; the tag check comes before the ID is matched.
 */
public class DialogRenameMediaBindingImpl extends DialogRenameMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the EditText, slots 2 and 3 the cancel and rename TextViews; the parent gets
        // them in the order 2, 1, 3.
        sViewsWithIds.put(R.id.mediaNameEt, 1);
        sViewsWithIds.put(R.id.cancelAction, 2);
        sViewsWithIds.put(R.id.renameAction, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set (-1) until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogRenameMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogRenameMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            );
        // The cast expects the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the tag is nulled, binding this same root again makes the mapper throw; setRootTag
        // keeps the binding reachable from the view instead.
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
        // True for every variableId, with no value stored, as the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock is shared with invalidateAll and hasPendingBindings; after this the binding
        // reports no pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
