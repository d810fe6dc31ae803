/*
 * Binds the profile screen layout. The static tables tell mapBindings which of 20 slots each view
 * or included layout fills, and the constructor hands those slots to the base class fields. Three
 * included child bindings are tracked alongside this one. Rebinding is driven by the mDirtyFlags
 * bitmask, which invalidateAll and onFieldChange set and executeBindings clears before passing the
 * work down to the children. No layout variables exist, so binding, lifecycle owners and pending
 * checks are all forwarded to registerLocation, registerUpload and layoutLanguageList in that
 * order.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragProfileBindingImpl extends FragProfileBinding  {

    /**
     * Sized to the 20 binding slots; each entry names the included layouts that sit under one
     * container slot and the slots their bindings fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The container in slot 1 holds two includes, whose bindings land in slots 3 and 4; the
        // three arrays must line up element by element.
        sIncludes.setIncludes(1, 
            new String[] {"layout_register_location", "layout_profile_upload"},
            new int[] {3, 4},
            new int[] {com.elnetix.R.layout.layout_register_location,
                com.elnetix.R.layout.layout_profile_upload});
        // The container in slot 2 (frameBottom) holds one include, bound into slot 5 and exposed
        // as layoutLanguageList.
        sIncludes.setIncludes(2, 
            new String[] {"dialog_cuisine_list"},
            new int[] {5},
            new int[] {com.elnetix.R.layout.dialog_cuisine_list});
        // Maps view ids to slots 6 to 19; slots 0, 1 and 2 are not listed here and are found by
        // tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.tvProfile, 6);
        sViewsWithIds.put(com.elnetix.R.id.ivProfile, 7);
        sViewsWithIds.put(com.elnetix.R.id.evName, 8);
        sViewsWithIds.put(com.elnetix.R.id.evUsername, 9);
        sViewsWithIds.put(com.elnetix.R.id.tvCountry, 10);
        sViewsWithIds.put(com.elnetix.R.id.tvState, 11);
        sViewsWithIds.put(com.elnetix.R.id.tvCity, 12);
        sViewsWithIds.put(com.elnetix.R.id.lnOtherCity, 13);
        sViewsWithIds.put(com.elnetix.R.id.evOtherCity, 14);
        sViewsWithIds.put(com.elnetix.R.id.viewOtherCity, 15);
        sViewsWithIds.put(com.elnetix.R.id.tvCountryCode, 16);
        sViewsWithIds.put(com.elnetix.R.id.evPhone, 17);
        sViewsWithIds.put(com.elnetix.R.id.tvProfileSubmit, 18);
        sViewsWithIds.put(com.elnetix.R.id.fmBackGround, 19);
    }
    /**
     * The container in slot 1 has no field in the base class, so it is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 20-element array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of locally observed fields, one per included binding, matching the three
        // cases in onFieldChange. Each cast reads a fixed slot, so these numbers must agree with
        // the static tables above.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (com.elnetix.databinding.DialogCuisineListBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (com.elnetix.databinding.LayoutRegisterLocationBinding) bindings[3]
            , (com.elnetix.databinding.LayoutProfileUploadBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[15]
            );
        // Views in slots 0 to 2 were located by tag, so their tags are cleared once they are held
        // in fields.
        this.frameBottom.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.layoutLanguageList);
        this.lbRegister.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.registerLocation);
        setContainedBinding(this.registerUpload);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 3 (0x8) stands for a full rebind and replaces any
                // per-child bits.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind reaches their views.
        registerLocation.invalidateAll();
        registerUpload.invalidateAll();
        layoutLanguageList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own dirty bit, or any child with pending work, means a bind is still queued; the
            // lock guards only the read of this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Any id is accepted and the value ignored; true is returned every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding so all of them observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        registerLocation.setLifecycleOwner(lifecycleOwner);
        registerUpload.setLifecycleOwner(lifecycleOwner);
        layoutLanguageList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which included binding changed: 0 is registerLocation, 1
        // layoutLanguageList, 2 registerUpload; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterLocation((com.elnetix.databinding.LayoutRegisterLocationBinding) object, fieldId);
            case 1 :
                return onChangeLayoutLanguageList((com.elnetix.databinding.DialogCuisineListBinding) object, fieldId);
            case 2 :
                return onChangeRegisterUpload((com.elnetix.databinding.LayoutProfileUploadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 (0x1) and returns true, which asks for a rebind; other field ids
     * leave the flags alone and return false.
     */
    private boolean onChangeRegisterLocation(com.elnetix.databinding.LayoutRegisterLocationBinding RegisterLocation, int fieldId) {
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
    /**
     * Same rule as onChangeRegisterLocation, but sets bit 1 (0x2).
     */
    private boolean onChangeLayoutLanguageList(com.elnetix.databinding.DialogCuisineListBinding LayoutLanguageList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule again, setting bit 2 (0x4).
     */
    private boolean onChangeRegisterUpload(com.elnetix.databinding.LayoutProfileUploadBinding RegisterUpload, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Flags are cleared first under the lock, so a change that arrives while the children
            // bind sets fresh bits that survive for the next pass.
            mDirtyFlags = 0;
        }
        // There are no bound expressions at this level; the work is running each child's pending
        // bindings in order.
        executeBindingsOn(registerLocation);
        executeBindingsOn(registerUpload);
        executeBindingsOn(layoutLanguageList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerLocation
        flag 1 (0x2L): layoutLanguageList
        flag 2 (0x4L): registerUpload
        flag 3 (0x8L): null
    flag mapping end*/
}
