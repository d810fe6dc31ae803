/*
 * Connects the frag_payment_settle views, plus one included dialog_cuisine_list layout, to
 * FragPaymentSettleBinding. The constructor resolves 11 slots through include and id tables,
 * registers the included binding as local field 0, and marks everything dirty. Change
 * notifications from the included binding set flag bit 0x1 through onFieldChange. invalidateAll
 * sets bit 0x2, and executeBindings clears the flags before running the included binding's own
 * pending work. hasPendingBindings and setLifecycleOwner also forward to the included binding, so
 * parent and child stay in step.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetix.R;

public class FragPaymentSettleBindingImpl extends FragPaymentSettleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the binding count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 1 is the parent view holding the include, and the included binding is created into
        // slot 2 from the dialog_cuisine_list layout; the three arrays must stay the same length.
        sIncludes.setIncludes(1
            , new String[] {"dialog_cuisine_list"}
            , new int[] {2}
            , new int[] {com.elnetix.R.layout.dialog_cuisine_list});
        // Ids map to slots 3–10. Slots 0–2 are taken by the root, the include parent and the
        // included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWelcome, 3);
        sViewsWithIds.put(R.id.tvRegisterContinue, 4);
        sViewsWithIds.put(R.id.ivProfile, 5);
        sViewsWithIds.put(R.id.tvTotalBalance, 6);
        sViewsWithIds.put(R.id.tvTotalAmount, 7);
        sViewsWithIds.put(R.id.tvMobileNote, 8);
        sViewsWithIds.put(R.id.tvDone, 9);
        sViewsWithIds.put(R.id.fmBackGround, 10);
    }

    public FragPaymentSettleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root 0, include parent 1, included binding 2, and id views 3–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragPaymentSettleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, used by the included binding as local field 0. Slot
        // 1, the include parent, becomes frameBottom, and slot 0, the root, becomes lbRegister.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.elnetix.databinding.DialogCuisineListBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // frameBottom and lbRegister have no entry in sViewsWithIds, so they were located through
        // tags, which are cleared once resolved.
        this.frameBottom.setTag(null);
        // Links the included binding to this one as a contained binding.
        setContainedBinding(this.layoutLanguageList);
        this.lbRegister.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the included binding's 0x1 bit and stands for "rebind
                // everything".
                mDirtyFlags = 0x2L;
        }
        // Invalidating the parent alone would leave the included layout stale, so the child is
        // invalidated too before the rebind is requested.
        layoutLanguageList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either binding counts. This binding's flags are checked first, under the
        // lock; the child is asked only if they are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLanguageList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLanguageList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding registered with setContainedBinding; any other
            // id is ignored and returns false.
            case 0 :
                return onChangeLayoutLanguageList((com.elnetix.databinding.DialogCuisineListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLanguageList(com.elnetix.databinding.DialogCuisineListBinding LayoutLanguageList, int fieldId) {
        // Only fieldId 0 marks the binding dirty. It sets bit 0x1 and returns true so a rebind is
        // scheduled; other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the child runs, so a change that arrives during
        // executeBindingsOn sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings in the same pass as this one.
        executeBindingsOn(layoutLanguageList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLanguageList
    flag mapping end*/
}
