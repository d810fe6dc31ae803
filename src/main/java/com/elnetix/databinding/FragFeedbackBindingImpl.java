/*
 * Concrete binding for frag_feedback. The public constructor maps the inflated tree into a
 * seven-slot array and passes each slot to the superclass fields, then marks the binding dirty.
 * The layout has no variables and no observed fields, so a binding pass only clears the single
 * dirty bit. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragFeedbackBindingImpl extends FragFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. The root lnFeedback is slot 0; the ids below take slots 1 to 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.ivBack, 1);
        sViewsWithIds.put(com.elnetix.R.id.tvFeedback, 2);
        sViewsWithIds.put(com.elnetix.R.id.tvFeedbackMsg, 3);
        sViewsWithIds.put(com.elnetix.R.id.tvFeedbackDesc, 4);
        sViewsWithIds.put(com.elnetix.R.id.evFeedback, 5);
        sViewsWithIds.put(com.elnetix.R.id.tvFeedbackSubmit, 6);
    }

    public FragFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root plus the six ids in sViewsWithIds. For example,
        // tvFeedbackSubmit is put at 6, so it lands in bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the binding tag that layout processing left on the root, freeing the view's tag
        // for other use.
        this.lnFeedback.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Sets bit 0 and schedules a pass, so hasPendingBindings reports true from construction
        // until executeBindings runs.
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
            // Any nonzero value means pending. The field starts at all ones and afterwards only
            // 0x1 or 0 is ever written.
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
        // The superclass was given a localFieldCount of 0, so no field is observed and no change
        // can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only resets the flags. hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
