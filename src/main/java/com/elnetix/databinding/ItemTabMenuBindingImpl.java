/*
 * Binds a tab menu layout that embeds twenty-two copies of the sub-menu layout alongside a few
 * plain views, and keeps every embedded binding in step with this one. The constructor maps the
 * inflated tree into a 29-slot array, passes the sub-menu bindings and id'd views to the
 * superclass, registers each sub-binding as contained, and schedules a first full bind. A single
 * long, mDirtyFlags, holds one bit per sub-binding plus a full-refresh bit: onFieldChange sets
 * bits, hasPendingBindings reads them, and executeBindings clears them before pushing the rebind
 * down into every child. The layout has no variables, so setVariable stores nothing.
 */
package com.elnetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnetix.BR;
import com.elnetix.R;

/**
 * Concrete binding for the tab menu layout. The superclass holds the sub-menu bindings and id'd
 * views as fields such as layChat or tvName; this class adds the two unnamed container views and
 * the change tracking.
 */
public class ItemTabMenuBindingImpl extends ItemTabMenuBinding  {

    /**
     * Tells mapBindings which slots of the mapped array are filled by included layouts rather than
     * by plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the total number of slots, indices 0 to 28, and must equal the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Under the view in slot 1, slots 2 to 23 each receive an include of item_sub_menu. The
        // three arrays are parallel, so the i-th entry of each describes the same include, and all
        // three must stay at 22 entries.
        sIncludes.setIncludes(1, 
            new String[] {"item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu", "item_sub_menu"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23},
            new int[] {R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu, R.layout.item_sub_menu});
        // Maps the ids of views that are referenced by id but are not includes to slots 24 to 28,
        // which the private constructor casts to their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnCustomerDetails, 24);
        sViewsWithIds.put(R.id.tvName, 25);
        sViewsWithIds.put(R.id.tvPhoneNo, 26);
        sViewsWithIds.put(R.id.viewJoinGrocery, 27);
        sViewsWithIds.put(R.id.tvMenuAppVersion, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * LinearLayout from slot 1 that holds the 22 includes listed in sIncludes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the root once and fills a 29-slot array: include slots hold
     * ItemSubMenuBinding objects and the other slots hold views. That array is handed to the
     * private constructor.
     */
    public ItemTabMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 passed to super is the number of local fields, one per sub-binding, matching cases 0
     * to 21 in onFieldChange. Each cast takes the slot for the superclass parameter in that
     * position; for example the first parameter gets bindings[8]. Slot numbers must stay
     * consistent with sIncludes and sViewsWithIds, or a cast fails or the wrong view is wired.
     */
    private ItemTabMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[8]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[20]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[13]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[12]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[11]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[21]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[19]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[9]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[6]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[14]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[18]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[7]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[16]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[15]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[17]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[23]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[5]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[2]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[10]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[22]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[4]
            , (com.elnetix.databinding.ItemSubMenuBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[27]
            );
        // Makes this binding the container of each sub-binding, so a rebind that a child requests
        // goes through this binding instead of being scheduled on its own.
        setContainedBinding(this.layChat);
        setContainedBinding(this.layContactUs);
        setContainedBinding(this.layCookReview);
        setContainedBinding(this.layCustomerGroceryReview);
        setContainedBinding(this.layCustomerReview);
        setContainedBinding(this.layFaq);
        setContainedBinding(this.layFeedback);
        setContainedBinding(this.layGroceryChat);
        setContainedBinding(this.layGroceryOrders);
        setContainedBinding(this.layGroceryReview);
        setContainedBinding(this.layHelp);
        setContainedBinding(this.layIsOffline);
        setContainedBinding(this.layJoinCook);
        setContainedBinding(this.layJoinCustomer);
        setContainedBinding(this.layJoinGrocery);
        setContainedBinding(this.layLogout);
        setContainedBinding(this.layOrders);
        setContainedBinding(this.layProfile);
        setContainedBinding(this.layReferFriend);
        setContainedBinding(this.laySettings);
        setContainedBinding(this.laySettlement);
        setContainedBinding(this.laySubmerchant);
        // Slots 0 and 1 are cast to LinearLayout. Clearing their tags removes the layout tag that
        // mapBindings used to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-refresh bit and requests the first bind. Without this call the children
        // would not bind until one of them reported a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x400000L is bit 22, the bit listed as null in the flag mapping, and no onChange method
        // sets it. Plain assignment instead of OR drops any child bits, because a full rebind
        // covers them. It also replaces the all-ones value that the field initializer gave.
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // Each child is invalidated as well, so it rebinds all of its own content and not just
        // what changed.
        layProfile.invalidateAll();
        laySubmerchant.invalidateAll();
        laySettlement.invalidateAll();
        layOrders.invalidateAll();
        layGroceryOrders.invalidateAll();
        layIsOffline.invalidateAll();
        layChat.invalidateAll();
        layGroceryChat.invalidateAll();
        layReferFriend.invalidateAll();
        layCustomerReview.invalidateAll();
        layCustomerGroceryReview.invalidateAll();
        layCookReview.invalidateAll();
        layGroceryReview.invalidateAll();
        layJoinCustomer.invalidateAll();
        layJoinCook.invalidateAll();
        layJoinGrocery.invalidateAll();
        layHelp.invalidateAll();
        layFeedback.invalidateAll();
        layContactUs.invalidateAll();
        layFaq.invalidateAll();
        laySettings.invalidateAll();
        layLogout.invalidateAll();
        // Schedules executeBindings to run later rather than running it now, so several
        // invalidations in a row cause a single pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the children are asked afterwards outside the lock. The
        // method returns true on the first child with pending work, so the order of the checks
        // changes only how soon it returns.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layProfile.hasPendingBindings()) {
            return true;
        }
        if (laySubmerchant.hasPendingBindings()) {
            return true;
        }
        if (laySettlement.hasPendingBindings()) {
            return true;
        }
        if (layOrders.hasPendingBindings()) {
            return true;
        }
        if (layGroceryOrders.hasPendingBindings()) {
            return true;
        }
        if (layIsOffline.hasPendingBindings()) {
            return true;
        }
        if (layChat.hasPendingBindings()) {
            return true;
        }
        if (layGroceryChat.hasPendingBindings()) {
            return true;
        }
        if (layReferFriend.hasPendingBindings()) {
            return true;
        }
        if (layCustomerReview.hasPendingBindings()) {
            return true;
        }
        if (layCustomerGroceryReview.hasPendingBindings()) {
            return true;
        }
        if (layCookReview.hasPendingBindings()) {
            return true;
        }
        if (layGroceryReview.hasPendingBindings()) {
            return true;
        }
        if (layJoinCustomer.hasPendingBindings()) {
            return true;
        }
        if (layJoinCook.hasPendingBindings()) {
            return true;
        }
        if (layJoinGrocery.hasPendingBindings()) {
            return true;
        }
        if (layHelp.hasPendingBindings()) {
            return true;
        }
        if (layFeedback.hasPendingBindings()) {
            return true;
        }
        if (layContactUs.hasPendingBindings()) {
            return true;
        }
        if (layFaq.hasPendingBindings()) {
            return true;
        }
        if (laySettings.hasPendingBindings()) {
            return true;
        }
        if (layLogout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps no state.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass is updated first, and then every child receives the same owner so that
        // lifecycle-aware bindings inside the sub-menus observe it too.
        super.setLifecycleOwner(lifecycleOwner);
        layProfile.setLifecycleOwner(lifecycleOwner);
        laySubmerchant.setLifecycleOwner(lifecycleOwner);
        laySettlement.setLifecycleOwner(lifecycleOwner);
        layOrders.setLifecycleOwner(lifecycleOwner);
        layGroceryOrders.setLifecycleOwner(lifecycleOwner);
        layIsOffline.setLifecycleOwner(lifecycleOwner);
        layChat.setLifecycleOwner(lifecycleOwner);
        layGroceryChat.setLifecycleOwner(lifecycleOwner);
        layReferFriend.setLifecycleOwner(lifecycleOwner);
        layCustomerReview.setLifecycleOwner(lifecycleOwner);
        layCustomerGroceryReview.setLifecycleOwner(lifecycleOwner);
        layCookReview.setLifecycleOwner(lifecycleOwner);
        layGroceryReview.setLifecycleOwner(lifecycleOwner);
        layJoinCustomer.setLifecycleOwner(lifecycleOwner);
        layJoinCook.setLifecycleOwner(lifecycleOwner);
        layJoinGrocery.setLifecycleOwner(lifecycleOwner);
        layHelp.setLifecycleOwner(lifecycleOwner);
        layFeedback.setLifecycleOwner(lifecycleOwner);
        layContactUs.setLifecycleOwner(lifecycleOwner);
        layFaq.setLifecycleOwner(lifecycleOwner);
        laySettings.setLifecycleOwner(lifecycleOwner);
        layLogout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that the superclass gave each sub-binding, and each case maps
        // it to one bit. For example, id 0 is layContactUs and sets 0x1L, and id 21 is layChat and
        // sets 0x200000L. Any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayContactUs((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 1 :
                return onChangeLayGroceryOrders((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 2 :
                return onChangeLaySettings((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 3 :
                return onChangeLayHelp((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 4 :
                return onChangeLaySettlement((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 5 :
                return onChangeLayJoinCustomer((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 6 :
                return onChangeLaySubmerchant((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 7 :
                return onChangeLayJoinCook((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 8 :
                return onChangeLayOrders((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 9 :
                return onChangeLayFeedback((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 10 :
                return onChangeLayCookReview((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 11 :
                return onChangeLayIsOffline((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 12 :
                return onChangeLayJoinGrocery((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 13 :
                return onChangeLayGroceryReview((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 14 :
                return onChangeLayCustomerReview((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 15 :
                return onChangeLayGroceryChat((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 16 :
                return onChangeLayCustomerGroceryReview((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 17 :
                return onChangeLayFaq((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 18 :
                return onChangeLayProfile((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 19 :
                return onChangeLayLogout((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 20 :
                return onChangeLayReferFriend((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
            case 21 :
                return onChangeLayChat((com.elnetix.databinding.ItemSubMenuBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is BR._all, meaning the whole child changed. In that case it ORs in
     * bit 0 and returns true so a rebind is requested. Any other fieldId returns false and leaves
     * the flags unchanged.
     */
    private boolean onChangeLayContactUs(com.elnetix.databinding.ItemSubMenuBinding LayContactUs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeLayContactUs, using bit 1 (0x2L). The bit is always 1L shifted left
     * by the child's local field id.
     */
    private boolean onChangeLayGroceryOrders(com.elnetix.databinding.ItemSubMenuBinding LayGroceryOrders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaySettings(com.elnetix.databinding.ItemSubMenuBinding LaySettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayHelp(com.elnetix.databinding.ItemSubMenuBinding LayHelp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaySettlement(com.elnetix.databinding.ItemSubMenuBinding LaySettlement, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayJoinCustomer(com.elnetix.databinding.ItemSubMenuBinding LayJoinCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaySubmerchant(com.elnetix.databinding.ItemSubMenuBinding LaySubmerchant, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayJoinCook(com.elnetix.databinding.ItemSubMenuBinding LayJoinCook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayOrders(com.elnetix.databinding.ItemSubMenuBinding LayOrders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayFeedback(com.elnetix.databinding.ItemSubMenuBinding LayFeedback, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayCookReview(com.elnetix.databinding.ItemSubMenuBinding LayCookReview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * layIsOffline has local field id 11, so its bit is 1L << 11, which is 0x800L.
     */
    private boolean onChangeLayIsOffline(com.elnetix.databinding.ItemSubMenuBinding LayIsOffline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayJoinGrocery(com.elnetix.databinding.ItemSubMenuBinding LayJoinGrocery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayGroceryReview(com.elnetix.databinding.ItemSubMenuBinding LayGroceryReview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayCustomerReview(com.elnetix.databinding.ItemSubMenuBinding LayCustomerReview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayGroceryChat(com.elnetix.databinding.ItemSubMenuBinding LayGroceryChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayCustomerGroceryReview(com.elnetix.databinding.ItemSubMenuBinding LayCustomerGroceryReview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayFaq(com.elnetix.databinding.ItemSubMenuBinding LayFaq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayProfile(com.elnetix.databinding.ItemSubMenuBinding LayProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayLogout(com.elnetix.databinding.ItemSubMenuBinding LayLogout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayReferFriend(com.elnetix.databinding.ItemSubMenuBinding LayReferFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * layChat has local field id 21, the highest one, so its bit is 1L << 21, which is 0x200000L.
     * That leaves bit 22 for the full refresh.
     */
    private boolean onChangeLayChat(com.elnetix.databinding.ItemSubMenuBinding LayChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children bind. A change that arrives while they are binding
        // then sets a fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no binding expressions of its own, so running each child's pending
        // bindings is all the work here. The order of the calls follows the superclass field
        // order, not the bit order.
        executeBindingsOn(layProfile);
        executeBindingsOn(laySubmerchant);
        executeBindingsOn(laySettlement);
        executeBindingsOn(layOrders);
        executeBindingsOn(layGroceryOrders);
        executeBindingsOn(layIsOffline);
        executeBindingsOn(layChat);
        executeBindingsOn(layGroceryChat);
        executeBindingsOn(layReferFriend);
        executeBindingsOn(layCustomerReview);
        executeBindingsOn(layCustomerGroceryReview);
        executeBindingsOn(layCookReview);
        executeBindingsOn(layGroceryReview);
        executeBindingsOn(layJoinCustomer);
        executeBindingsOn(layJoinCook);
        executeBindingsOn(layJoinGrocery);
        executeBindingsOn(layHelp);
        executeBindingsOn(layFeedback);
        executeBindingsOn(layContactUs);
        executeBindingsOn(layFaq);
        executeBindingsOn(laySettings);
        executeBindingsOn(layLogout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layContactUs
        flag 1 (0x2L): layGroceryOrders
        flag 2 (0x4L): laySettings
        flag 3 (0x8L): layHelp
        flag 4 (0x10L): laySettlement
        flag 5 (0x20L): layJoinCustomer
        flag 6 (0x40L): laySubmerchant
        flag 7 (0x80L): layJoinCook
        flag 8 (0x100L): layOrders
        flag 9 (0x200L): layFeedback
        flag 10 (0x400L): layCookReview
        flag 11 (0x800L): layIsOffline
        flag 12 (0x1000L): layJoinGrocery
        flag 13 (0x2000L): layGroceryReview
        flag 14 (0x4000L): layCustomerReview
        flag 15 (0x8000L): layGroceryChat
        flag 16 (0x10000L): layCustomerGroceryReview
        flag 17 (0x20000L): layFaq
        flag 18 (0x40000L): layProfile
        flag 19 (0x80000L): layLogout
        flag 20 (0x100000L): layReferFriend
        flag 21 (0x200000L): layChat
        flag 22 (0x400000L): null
    flag mapping end*/
}
