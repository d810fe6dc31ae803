/*
 * Binds layout_profile_upload, whose views are looked up by id and exposed but never filled from
 * data. Construction runs once: mapBindings gathers 27 views by slot, and the constructor casts 26
 * of them, hands them to LayoutProfileUploadBinding and keeps the root. invalidateAll then marks
 * the binding dirty and asks for a rebind, which only clears the flag.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutProfileUploadBindingImpl extends LayoutProfileUploadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, which has no id; the ids take slots 1 to 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.tvLblNationalId, 1);
        sViewsWithIds.put(com.elnetix.R.id.tvNationalIdChoose, 2);
        sViewsWithIds.put(com.elnetix.R.id.tvNationalIdUpload, 3);
        sViewsWithIds.put(com.elnetix.R.id.tvNationalIdView, 4);
        sViewsWithIds.put(com.elnetix.R.id.evNationalIdNo, 5);
        sViewsWithIds.put(com.elnetix.R.id.tvNationalIdExpirationDate, 6);
        sViewsWithIds.put(com.elnetix.R.id.tvLblDrivingLicence, 7);
        sViewsWithIds.put(com.elnetix.R.id.rltLicenceUpload, 8);
        sViewsWithIds.put(com.elnetix.R.id.tvDrivingLicenceChoose, 9);
        sViewsWithIds.put(com.elnetix.R.id.tvDrivingLicenceUpload, 10);
        sViewsWithIds.put(com.elnetix.R.id.tvDrivingLicenceView, 11);
        sViewsWithIds.put(com.elnetix.R.id.lnLicenceNo, 12);
        sViewsWithIds.put(com.elnetix.R.id.evDrivingLicenceNo, 13);
        sViewsWithIds.put(com.elnetix.R.id.viewLicenceNo, 14);
        sViewsWithIds.put(com.elnetix.R.id.lnLicenceDate, 15);
        sViewsWithIds.put(com.elnetix.R.id.tvDrivingLicenceExpirationDate, 16);
        sViewsWithIds.put(com.elnetix.R.id.viewLicenceDate, 17);
        sViewsWithIds.put(com.elnetix.R.id.tvVehicleType, 18);
        sViewsWithIds.put(com.elnetix.R.id.lnPlateNo, 19);
        sViewsWithIds.put(com.elnetix.R.id.evPlateNo, 20);
        sViewsWithIds.put(com.elnetix.R.id.viewPlateNo, 21);
        sViewsWithIds.put(com.elnetix.R.id.tvLblEndorsement, 22);
        sViewsWithIds.put(com.elnetix.R.id.rltEndorsementUpload, 23);
        sViewsWithIds.put(com.elnetix.R.id.tvEndorsementChoose, 24);
        sViewsWithIds.put(com.elnetix.R.id.tvEndorsementUpload, 25);
        sViewsWithIds.put(com.elnetix.R.id.tvEndorsementView, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 27 slots cover the root at 0 and the ids at 1 to 26. A new table entry needs this size
     * raised, or mapBindings would index past the end of the array.
     */
    public LayoutProfileUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutProfileUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, which groups by widget type and
        // sorts by id name, not by slot. For example, evDrivingLicenceNo from slot 13 goes first
        // and evNationalIdNo from slot 5 goes second. Slots 23 and 8 are cast to LinearLayout, so
        // those views must be LinearLayouts in the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no id, so mapBindings found it by its plain tag. Clearing that tag here
        // leaves getTag() free for app code.
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root, so a later bind or getBinding on the same view
        // returns this instance instead of building another.
        setRootTag(root);
        // Called last, so the rebind it schedules finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag this binding has; any non-zero value means a rebind
                // is due.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so several
        // invalidations in a row cost one pass.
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
        // Accepts any variable id and value, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a rebind only clears the flags, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
