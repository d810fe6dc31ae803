/*
 * Binds frag_contact_us together with its included dialog_cuisine_list. The constructor reads 17
 * slots, one of which holds the included layout's binding, and links that child to this parent.
 * The child is observed as local field 0, so changes it reports set flag 0x1, while flag 0x2
 * stands for a full rebind. Invalidation, the pending check, the lifecycle owner and each rebind
 * are all passed on to the child, so callers can treat the two as one binding.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragContactUsBindingImpl extends FragContactUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots. Slot 1 (frameBottom) holds the include, which goes in slot 2; ids take 3 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The three arrays are parallel, with one entry per include inside the view at slot 1. The
        // entries give the include's name, the slot for its binding and its layout id.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_cuisine_list"},
            new int[] {2},
            new int[] {com.elnetix.R.layout.dialog_cuisine_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.lnContact, 3);
        sViewsWithIds.put(com.elnetix.R.id.ivBack, 4);
        sViewsWithIds.put(com.elnetix.R.id.tvContact, 5);
        sViewsWithIds.put(com.elnetix.R.id.tvContactMsg, 6);
        sViewsWithIds.put(com.elnetix.R.id.evName, 7);
        sViewsWithIds.put(com.elnetix.R.id.evEmail, 8);
        sViewsWithIds.put(com.elnetix.R.id.evPhone, 9);
        sViewsWithIds.put(com.elnetix.R.id.tvHowCanHelp, 10);
        sViewsWithIds.put(com.elnetix.R.id.evMessage, 11);
        sViewsWithIds.put(com.elnetix.R.id.tvUploadPhoto, 12);
        sViewsWithIds.put(com.elnetix.R.id.tvChoosePhoto, 13);
        sViewsWithIds.put(com.elnetix.R.id.tvViewPhoto, 14);
        sViewsWithIds.put(com.elnetix.R.id.tvContactSubmit, 15);
        sViewsWithIds.put(com.elnetix.R.id.fmBackGround, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which layoutLanguageList uses at id 0. Casts
        // follow the parent's alphabetical parameters, so slot 2 becomes layoutLanguageList and
        // slot 1 becomes frameBottom.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.elnetix.databinding.DialogCuisineListBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // frameBottom carries a binding tag because it holds the include, so its tag is cleared
        // just like the root's.
        this.frameBottom.setTag(null);
        // Makes this binding the container of layoutLanguageList, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.layoutLanguageList);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and 0x1 is left for changes coming from the child.
                // The child is invalidated too, because its flags are kept separately.
                mDirtyFlags = 0x2L;
        }
        layoutLanguageList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the child counts even when this binding's own flags are zero.
        if (layoutLanguageList.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding follows the same lifecycle owner as this one.
        layoutLanguageList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included binding, is the only one registered. Any other id returns
        // false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLanguageList((com.elnetix.databinding.DialogCuisineListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLanguageList(com.elnetix.databinding.DialogCuisineListBinding LayoutLanguageList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets only the child-change flag and leaves 0x2 as it was. Returning true
                        // reports that a rebind is needed; any fieldId other than 0 returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child's pending bindings run in the same pass. This
        // layout has no expressions of its own to evaluate.
        executeBindingsOn(layoutLanguageList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLanguageList
        flag 1 (0x2L): null
    flag mapping end*/
}
