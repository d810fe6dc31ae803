/*
 * Binds the settings layout across 15 slots: one included layout inside frameBottom becomes
 * layoutLanguageList, twelve views are found by id, and the two containers in slots 0 and 1 are
 * found by tag. The included binding is the only observed field, so changes to it, lifecycle
 * owners, invalidation and pending checks are all forwarded to it. mDirtyFlags tracks the work,
 * with bit 0 for a change in the child and bit 1 for a full rebind. executeBindings clears both
 * bits, then runs the child's bindings.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragSettingsBindingImpl extends FragSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits in the container at slot 1 (frameBottom), and its binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_cuisine_list"},
            new int[] {2},
            new int[] {com.elnetix.R.layout.dialog_cuisine_list});
        // Ids map to slots 3 to 14; slots 0 and 1 are left to be found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.ivBack, 3);
        sViewsWithIds.put(com.elnetix.R.id.tvSettings, 4);
        sViewsWithIds.put(com.elnetix.R.id.swtNotifications, 5);
        sViewsWithIds.put(com.elnetix.R.id.rlLanguage, 6);
        sViewsWithIds.put(com.elnetix.R.id.tvLanguage, 7);
        sViewsWithIds.put(com.elnetix.R.id.tvSelectedLanguage, 8);
        sViewsWithIds.put(com.elnetix.R.id.tvChangePassword, 9);
        sViewsWithIds.put(com.elnetix.R.id.tvAboutUs, 10);
        sViewsWithIds.put(com.elnetix.R.id.tvTermsUse, 11);
        sViewsWithIds.put(com.elnetix.R.id.tvPrivacyPolicy, 12);
        sViewsWithIds.put(com.elnetix.R.id.tvCancellationsRefunds, 13);
        sViewsWithIds.put(com.elnetix.R.id.fmBackGround, 14);
    }

    public FragSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the included binding, handled as localFieldId 0 in onFieldChange. The
        // slot numbers in the casts must match the static tables.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.elnetix.databinding.DialogCuisineListBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Switch) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // frameBottom and rlSettingMain, the root, were located by tag, so their tags are cleared.
        this.frameBottom.setTag(null);
        // Registers layoutLanguageList as a child binding of this one.
        setContainedBinding(this.layoutLanguageList);
        this.rlSettingMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 (0x2), the full-rebind flag, replacing any pending child bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well so that its views rebind.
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
        // The child is checked after this binding's own flags, outside the lock.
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
        // Passes the same owner on to the included binding.
        layoutLanguageList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only local field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLanguageList((com.elnetix.databinding.DialogCuisineListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLanguageList(com.elnetix.databinding.DialogCuisineListBinding LayoutLanguageList, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true to request a rebind; any other field id
        // changes nothing.
        switch (fieldId) {
            // 0: the whole included binding changed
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
        synchronized(this) {
            // Cleared before the child runs, so bits set during its bind remain for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutLanguageList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLanguageList
        flag 1 (0x2L): null
    flag mapping end*/
}
