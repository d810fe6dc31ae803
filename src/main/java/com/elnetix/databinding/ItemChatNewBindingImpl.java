/*
 * Wraps a view tree inflated from one layout in a binding object: the static id table assigns
 * array slots, the public constructor has mapBindings fill a 21-slot array from the tree, and the
 * private constructor casts each slot to its widget type and hands it to the parent class. The
 * layout has no variables or observable fields. Its binding state is therefore a single dirty bit,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChatNewBindingImpl extends ItemChatNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings gets null here and only the id table below
        // steers where views land.
        sIncludes = null;
        // The root is slot 0; these ids take slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.tvDate, 1);
        sViewsWithIds.put(com.elnetix.R.id.lnOther, 2);
        sViewsWithIds.put(com.elnetix.R.id.tvOtherMessage, 3);
        sViewsWithIds.put(com.elnetix.R.id.rlOtherImage, 4);
        sViewsWithIds.put(com.elnetix.R.id.ivOtherImage, 5);
        sViewsWithIds.put(com.elnetix.R.id.ivOtherImageDownload, 6);
        sViewsWithIds.put(com.elnetix.R.id.pbOtherImage, 7);
        sViewsWithIds.put(com.elnetix.R.id.rlOtherDocument, 8);
        sViewsWithIds.put(com.elnetix.R.id.tvOtherDocument, 9);
        sViewsWithIds.put(com.elnetix.R.id.ivOtherDocumentDownload, 10);
        sViewsWithIds.put(com.elnetix.R.id.pbOtherDocument, 11);
        sViewsWithIds.put(com.elnetix.R.id.tvOtherTime, 12);
        sViewsWithIds.put(com.elnetix.R.id.lnSelf, 13);
        sViewsWithIds.put(com.elnetix.R.id.tvSelfMessage, 14);
        sViewsWithIds.put(com.elnetix.R.id.rlSelfImage, 15);
        sViewsWithIds.put(com.elnetix.R.id.ivSelfImage, 16);
        sViewsWithIds.put(com.elnetix.R.id.lnSelfDocument, 17);
        sViewsWithIds.put(com.elnetix.R.id.ivSelfDocument, 18);
        sViewsWithIds.put(com.elnetix.R.id.tvSelfDocument, 19);
        sViewsWithIds.put(com.elnetix.R.id.tvSelfTime, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChatNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: the root's slot plus the twenty mapped ids, so the highest slot,
        // 20 for tvSelfTime, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemChatNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order;
        // ivOtherDocumentDownload maps to slot 10, so bindings[10] goes first. A view of another
        // class in a slot makes its cast throw ClassCastException. The 0 is the count of
        // observable fields to watch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Slot 0 is the root, found by its tag rather than by an id. That tag is cleared once
        // mapping is done, and setRootTag then records this binding on the root so a later bind of
        // the same view can find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Kept last so the first rebind is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0, the only flag this layout has.
                // Every access to this long goes through the lock on this, because plain long
                // reads and writes are not guaranteed atomic.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until a binding pass runs: 0x1 gives
            // true, and after executeBindings 0 gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted without being stored, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass and
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
