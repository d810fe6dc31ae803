/*
 * Concrete binding for activity_hom_eats. The static tables tell mapBindings which view goes into
 * which slot of a ten-element array, and the private constructor hands those slots to the parent's
 * fields. The layout declares no variables, so the only binding work is forwarding to the included
 * menu binding, layoutMenu: invalidation, pending checks, the lifecycle owner and execution all
 * pass through to it. mDirtyFlags is guarded by synchronized(this); invalidateAll and
 * onChangeLayoutMenu set bits in it, and executeBindings clears them.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHomEatsBindingImpl extends ActivityHomEatsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots. The root drawerLayout (slot 0) holds the drawer menu include in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_tab_menu"},
            new int[] {1},
            new int[] {com.elnetix.R.layout.item_tab_menu});
        // Each id maps to a slot. mapBindings stores the view with that id at that index, and the
        // constructor reads it back by the same number, so changing a number here means changing
        // it there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnetix.R.id.rltHeader, 2);
        sViewsWithIds.put(com.elnetix.R.id.ivHeaderMenu, 3);
        sViewsWithIds.put(com.elnetix.R.id.tvHeaderTitle, 4);
        sViewsWithIds.put(com.elnetix.R.id.fmNotification, 5);
        sViewsWithIds.put(com.elnetix.R.id.ivNotification, 6);
        sViewsWithIds.put(com.elnetix.R.id.tvNotificationCount, 7);
        sViewsWithIds.put(com.elnetix.R.id.viewHeader, 8);
        sViewsWithIds.put(com.elnetix.R.id.content, 9);
    }

    public ActivityHomEatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must match the size given to IncludedLayouts and must exceed the highest slot, 9.
        // Otherwise the array reads in the constructor go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. For example,
     * content is the first argument but comes from bindings[9], because R.id.content was put at 9.
     */
    private ActivityHomEatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, field 0, which is layoutMenu.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.elnetix.databinding.ItemTabMenuBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the layout tag the root carried for mapBindings, which is no longer needed once
        // the slots are filled.
        this.drawerLayout.setTag(null);
        // Makes this binding the container of layoutMenu, so a rebind the menu requests is routed
        // through this binding's scheduling.
        setContainedBinding(this.layoutMenu);
        // Records this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which the mapping below ties to no field. The menu is not marked
                // through flag 0; it is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the menu counts as pending here, even when this binding's own flags are
        // 0.
        if (layoutMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the variable argument is not read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the menu binding observes with the same lifecycle as this
        // one.
        layoutMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only case handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMenu((com.elnetix.databinding.ItemTabMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMenu(com.elnetix.databinding.ItemTabMenuBinding LayoutMenu, int fieldId) {
        // Only a change reported as BR._all marks flag 0 and returns true. A change to a single
        // property returns false and leaves the flags unchanged.
        if (fieldId == com.elnetix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the menu runs, so a change arriving
            // during the pass sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the menu binding's pending work as part of this pass, because this layout has no
        // expressions of its own.
        executeBindingsOn(layoutMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
