/*
 * Binds the change-password layout by collecting its nine views into a slot array and handing them
 * to FragChangePasswordBinding in that class's parameter order. The constructor then tags the root
 * and requests one rebind. The layout has no variables or observed fields, so mDirtyFlags is the
 * only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragChangePasswordBindingImpl extends FragChangePasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. The root lnChangePassword is slot 0; the ids below take slots 1 to 8.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The constructor's casts read these
        // same numbers, so changing a slot here without changing its cast puts the wrong view, or
        // a view of the wrong type, into a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.tvForgotPassword, 1);
        sViewsWithIds.put(com.elnetix.R.id.evOldPassword, 2);
        sViewsWithIds.put(com.elnetix.R.id.ivShowOldPassword, 3);
        sViewsWithIds.put(com.elnetix.R.id.evNewPassword, 4);
        sViewsWithIds.put(com.elnetix.R.id.ivShowNewPassword, 5);
        sViewsWithIds.put(com.elnetix.R.id.evConfirmPassword, 6);
        sViewsWithIds.put(com.elnetix.R.id.ivShowConfirmPassword, 7);
        sViewsWithIds.put(com.elnetix.R.id.tvChangePasswordSubmit, 8);
    }

    public FragChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 9 slots, filled by
        // the slot numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // evConfirmPassword comes first and reads slot 6, because R.id.evConfirmPassword was put
        // at 6 above. The 0 says this binding observes no fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the root's layout tag, then stores this binding on the root so it can be looked
        // up from the view. invalidateAll comes last: it replaces the all-ones starting flags with
        // 0x1 and requests the first bind.
        this.lnChangePassword.setTag(null);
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
