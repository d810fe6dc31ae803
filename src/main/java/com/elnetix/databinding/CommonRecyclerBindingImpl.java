/*
 * Concrete binding for common_recycler. The static table assigns each view id a slot, the public
 * constructor has mapBindings walk the view tree into a five-slot array, and the private
 * constructor casts the slots into the parent's final fields. The layout declares no variables, so
 * binding work is limited to a one-bit dirty flag that invalidateAll sets and executeBindings
 * clears. mDirtyFlags is always read and written under the instance lock.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonRecyclerBindingImpl extends CommonRecyclerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. The root rlCommonRecycler is slot 0; the ids below take slots 1 to 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(com.elnetix.R.id.recyclerList, 2);
        sViewsWithIds.put(com.elnetix.R.id.tvNoData, 3);
        sViewsWithIds.put(com.elnetix.R.id.bottomProgress, 4);
    }

    public CommonRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count, one more than the highest slot in sViewsWithIds. Adding an id
        // to the table means raising it, or mapBindings has no place in the array for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: bottomProgress comes
        // first from slot 4, while the root in slot 0 is third.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the root's plain tag, which mapBindings used to find it. setRootTag then records
        // this binding on the root so a later lookup of the view's binding returns it.
        this.rlCommonRecycler.setTag(null);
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

    // this layout declares no variables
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
