/*
 * Binds the activity_register layout, which declares no variables, and drives three included
 * layouts as child bindings. The public constructor maps the tree into 28 slots and passes them to
 * the base constructor in its parameter order. It then keeps the slot-1 LinearLayout privately and
 * registers each include as a contained binding. Four dirty bits track work: bits 0 to 2 mark a
 * change reported by one include, and bit 3 is the bit invalidateAll sets. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on all three includes as
 * well, so this binding and its children move together.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 slots: 0 root, 1 the form (binding_1), 2 frameBottom (binding_2), 3-5 the includes,
        // 6-27 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Includes nested under slot 1, the form, land in slots 3 and 4, in the same order as the
        // names and layout ids; the three arrays must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"layout_register_location", "layout_register_upload"},
            new int[] {3, 4},
            new int[] {com.elnetix.R.layout.layout_register_location, com.elnetix.R.layout.layout_register_upload});
        // The single include under frameBottom (slot 2) lands in slot 5 and is cast to
        // DialogCuisineListBinding.
        sIncludes.setIncludes(2, 
            new String[] {"dialog_cuisine_list"},
            new int[] {5},
            new int[] {com.elnetix.R.layout.dialog_cuisine_list});
        // These slots must match the indexes cast in the private constructor; for example, slot 9
        // becomes evName and slot 22 becomes chkCookiePolicy.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.ivProfile, 6);
        sViewsWithIds.put(com.elnetix.R.id.tvWelcome, 7);
        sViewsWithIds.put(com.elnetix.R.id.tvRegisterContinue, 8);
        sViewsWithIds.put(com.elnetix.R.id.evName, 9);
        sViewsWithIds.put(com.elnetix.R.id.evUsername, 10);
        sViewsWithIds.put(com.elnetix.R.id.evPassword, 11);
        sViewsWithIds.put(com.elnetix.R.id.ivShowPassword, 12);
        sViewsWithIds.put(com.elnetix.R.id.tvCountry, 13);
        sViewsWithIds.put(com.elnetix.R.id.tvState, 14);
        sViewsWithIds.put(com.elnetix.R.id.tvCity, 15);
        sViewsWithIds.put(com.elnetix.R.id.lnOtherCity, 16);
        sViewsWithIds.put(com.elnetix.R.id.evOtherCity, 17);
        sViewsWithIds.put(com.elnetix.R.id.viewOtherCity, 18);
        sViewsWithIds.put(com.elnetix.R.id.tvCountryCode, 19);
        sViewsWithIds.put(com.elnetix.R.id.evPhone, 20);
        sViewsWithIds.put(com.elnetix.R.id.tvMobileNote, 21);
        sViewsWithIds.put(com.elnetix.R.id.chkCookiePolicy, 22);
        sViewsWithIds.put(com.elnetix.R.id.chkDataPolicy, 23);
        sViewsWithIds.put(com.elnetix.R.id.tvRegisterSubmit, 24);
        sViewsWithIds.put(com.elnetix.R.id.tvAlreadyMember, 25);
        sViewsWithIds.put(com.elnetix.R.id.tvSignIn, 26);
        sViewsWithIds.put(com.elnetix.R.id.fmBackGround, 27);
    }
    /**
     * The form container in slot 1 has no public field, and the shown code uses this reference
     * only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 must cover every slot used, up to fmBackGround in slot 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field per include: 0 registerLocation, 1 registerUpload, 2 layoutLanguageList.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.elnetix.databinding.DialogCuisineListBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (com.elnetix.databinding.LayoutRegisterLocationBinding) bindings[3]
            , (com.elnetix.databinding.LayoutRegisterUploadBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[18]
            );
        this.lbRegister.setTag(null);
        // Assigned after super because the base constructor has no parameter for this view.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slots 0, 1 and 2, the views without ids, have their tags cleared; the id-matched views
        // are left as they are.
        this.mboundView1.setTag(null);
        this.frameBottom.setTag(null);
        // Each include is tied to this binding as its container; these calls read fields the base
        // constructor just set, so they must come after super.
        setContainedBinding(this.registerLocation);
        setContainedBinding(this.registerUpload);
        setContainedBinding(this.layoutLanguageList);
        setRootTag(root);
        // Runs last, so the includes are already set when their own invalidateAll is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3 in the mapping below, and assigning it rather than or-ing it drops
                // any include bits already pending.
                mDirtyFlags = 0x8L;
        }
        // Each call dereferences an include field directly, so this relies on mapBindings having
        // filled slots 3 to 5.
        registerLocation.invalidateAll();
        registerUpload.invalidateAll();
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
        // Checked after this binding's own bits and in field order, so the first child with
        // pending work ends the search.
        if (registerLocation.hasPendingBindings()) {
            return true;
        }
        if (registerUpload.hasPendingBindings()) {
            return true;
        }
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
        // The includes get the same owner as this binding, so all of them follow one lifecycle.
        registerLocation.setLifecycleOwner(lifecycleOwner);
        registerUpload.setLifecycleOwner(lifecycleOwner);
        layoutLanguageList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0, 1 or 2 falls through to false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterLocation((com.elnetix.databinding.LayoutRegisterLocationBinding) object, fieldId);
            case 1 :
                return onChangeRegisterUpload((com.elnetix.databinding.LayoutRegisterUploadBinding) object, fieldId);
            case 2 :
                return onChangeLayoutLanguageList((com.elnetix.databinding.DialogCuisineListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterLocation(com.elnetix.databinding.LayoutRegisterLocationBinding RegisterLocation, int fieldId) {
        // Only fieldId 0 marks the include dirty: from mDirtyFlags 0 it becomes 0x1 and the method
        // returns true; any other fieldId leaves the flags alone and returns false.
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
    private boolean onChangeRegisterUpload(com.elnetix.databinding.LayoutRegisterUploadBinding RegisterUpload, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Same pattern on bit 1; for example, a fieldId 0 change turns flags of
                        // 0x8 into 0xA.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutLanguageList(com.elnetix.databinding.DialogCuisineListBinding LayoutLanguageList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 2, 0x4, belongs to layoutLanguageList.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here reads the flags, so all bits are cleared before the includes run their
            // own pending bindings.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, as part of this pass.
        executeBindingsOn(registerLocation);
        executeBindingsOn(registerUpload);
        executeBindingsOn(layoutLanguageList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerLocation
        flag 1 (0x2L): registerUpload
        flag 2 (0x4L): layoutLanguageList
        flag 3 (0x8L): null
    flag mapping end*/
}
