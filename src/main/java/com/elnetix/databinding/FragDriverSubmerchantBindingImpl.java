/*
 * Binds frag_driver_submerchant: the constructor locates twelve views, passes them to
 * FragDriverSubmerchantBinding and requests one rebind. There are no variables or observed fields,
 * so rebinding only clears the single dirty flag. hasPendingBindings is therefore true from
 * construction until the first executeBindings.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragDriverSubmerchantBindingImpl extends FragDriverSubmerchantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. The root lbRegister is slot 0; the ids below take slots 1 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.tvWelcome, 1);
        sViewsWithIds.put(com.elnetix.R.id.evExternalId, 2);
        sViewsWithIds.put(com.elnetix.R.id.evIndentity, 3);
        sViewsWithIds.put(com.elnetix.R.id.evSurname, 4);
        sViewsWithIds.put(com.elnetix.R.id.evContactName, 5);
        sViewsWithIds.put(com.elnetix.R.id.evIban, 6);
        sViewsWithIds.put(com.elnetix.R.id.evAddress, 7);
        sViewsWithIds.put(com.elnetix.R.id.evGsmNumber, 8);
        sViewsWithIds.put(com.elnetix.R.id.evEmail, 9);
        sViewsWithIds.put(com.elnetix.R.id.evName, 10);
        sViewsWithIds.put(com.elnetix.R.id.tvRegisterSubmit, 11);
    }

    public FragDriverSubmerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the highest slot number, 11, plus one; a smaller count would leave no room for
        // tvRegisterSubmit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragDriverSubmerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts match the parent's alphabetical parameters: evAddress comes first from slot 7,
        // then evContactName from slot 5, and so on down to tvWelcome from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // lbRegister is the root, so clearing its tag and calling setRootTag both act on the same
        // view.
        this.lbRegister.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the null entry of the mapping below, which covers the whole layout.
                // requestRebind then schedules executeBindings.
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
        // Any id and value are accepted and dropped, and the caller always sees true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed. In this class mDirtyFlags is raised only by invalidateAll, so
        // change notifications never add pending work.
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
