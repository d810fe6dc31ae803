/*
 * Binds layout_register_upload: the constructor collects 16 views with mapBindings, passes 15 to
 * LayoutRegisterUploadBinding in the parent's parameter order and keeps the root LinearLayout. The
 * layout binds no data, so the only state is the dirty flag. invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRegisterUploadBindingImpl extends LayoutRegisterUploadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from tvVehicleType at 1 to tvEndorsementView at 15, with the root at 0; the
        // constructor below depends on these numbers.
        sViewsWithIds.put(com.elnetix.R.id.tvVehicleType, 1);
        sViewsWithIds.put(com.elnetix.R.id.evPlateNo, 2);
        sViewsWithIds.put(com.elnetix.R.id.tvLblNationalId, 3);
        sViewsWithIds.put(com.elnetix.R.id.tvNationalIdChoose, 4);
        sViewsWithIds.put(com.elnetix.R.id.tvNationalIdView, 5);
        sViewsWithIds.put(com.elnetix.R.id.evNationalIdNo, 6);
        sViewsWithIds.put(com.elnetix.R.id.tvNationalIdExpirationDate, 7);
        sViewsWithIds.put(com.elnetix.R.id.tvLblDrivingLicence, 8);
        sViewsWithIds.put(com.elnetix.R.id.tvDrivingLicenceChoose, 9);
        sViewsWithIds.put(com.elnetix.R.id.tvDrivingLicenceView, 10);
        sViewsWithIds.put(com.elnetix.R.id.evDrivingLicenceNo, 11);
        sViewsWithIds.put(com.elnetix.R.id.tvDrivingLicenceExpirationDate, 12);
        sViewsWithIds.put(com.elnetix.R.id.tvLblEndorsement, 13);
        sViewsWithIds.put(com.elnetix.R.id.tvEndorsementChoose, 14);
        sViewsWithIds.put(com.elnetix.R.id.tvEndorsementView, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRegisterUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is root slot 0 plus the 15 ids. Adding an entry without raising this would put its
        // slot past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutRegisterUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's id-name order, not slot order: evDrivingLicenceNo is
        // slot 11 but goes first, and tvVehicleType is slot 1 but goes last. A wrong index among
        // the twelve AppCompatTextView slots compiles and binds a field to the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which marked it for mapBindings, leaving it free for app
        // code.
        this.mboundView0.setTag(null);
        // Records this binding on root, so a later bind on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; any non-zero value means a rebind is due.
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
            // Nothing is bound, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
