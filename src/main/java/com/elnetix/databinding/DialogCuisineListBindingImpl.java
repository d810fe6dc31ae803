/*
 * Concrete binding for dialog_cuisine_list that fills the parent's five view fields from a
 * six-slot array built by mapBindings. It keeps the unnamed LinearLayout root privately. The
 * layout has no variables or observable fields, so the only state is mDirtyFlags: set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings, all under
 * synchronized(this).
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCuisineListBindingImpl extends DialogCuisineListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root (no id) is slot 0; these ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.tvDialogAllCuisines, 1);
        sViewsWithIds.put(com.elnetix.R.id.tvDialogClearAll, 2);
        sViewsWithIds.put(com.elnetix.R.id.ivCancelCuisine, 3);
        sViewsWithIds.put(com.elnetix.R.id.recyclerCuisineList, 4);
        sViewsWithIds.put(com.elnetix.R.id.tvDialogApplyCuisine, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCuisineListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs, since Java allows no statements
        // before this(...); the private constructor then only reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCuisineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, tvDialogAllCuisines, goes third because arguments follow the parent's parameter
        // order rather than slot order. Swapping two AppCompatTextView slots still compiles but
        // wires the wrong views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root has no id, so it has no public field and is held here so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value from the field initializer with the single bit
                // 0x1, the only flag this layout defines.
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
