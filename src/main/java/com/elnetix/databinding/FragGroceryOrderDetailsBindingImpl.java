/*
 * Concrete binding for frag_grocery_order_details that finds every view once and hands them to the
 * abstract parent. A static table maps 62 view ids to slot numbers. The public constructor has
 * mapBindings walk the root and fill a 63-element array, and the private constructor casts each
 * slot to its view type in the order the parent constructor expects. With no variables or observed
 * fields, the only state is mDirtyFlags: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetix.R;

public class FragGroceryOrderDetailsBindingImpl extends FragGroceryOrderDetailsBinding  {

    /**
     * Null, so mapBindings is told there are no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. The slot numbers must agree
     * with the indexes the private constructor reads, or a field would receive the wrong view or
     * fail its cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 62 with no gaps. Slot 0 is not listed here; it is the root view,
        // which the private constructor reads as lbMainCart.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvCart, 2);
        sViewsWithIds.put(R.id.rltMainLayout, 3);
        sViewsWithIds.put(R.id.tvMarketDetails, 4);
        sViewsWithIds.put(R.id.tvMarketName, 5);
        sViewsWithIds.put(R.id.tvMarketEmail, 6);
        sViewsWithIds.put(R.id.tvMarketAddress, 7);
        sViewsWithIds.put(R.id.lnCustomerDetails, 8);
        sViewsWithIds.put(R.id.tvCustomerDetails, 9);
        sViewsWithIds.put(R.id.tvCustomerName, 10);
        sViewsWithIds.put(R.id.tvCustomerEmail, 11);
        sViewsWithIds.put(R.id.tvCustomerPhone, 12);
        sViewsWithIds.put(R.id.lnCharityDetails, 13);
        sViewsWithIds.put(R.id.tvCharityDetails, 14);
        sViewsWithIds.put(R.id.tvCharityName, 15);
        sViewsWithIds.put(R.id.tvCharityEmail, 16);
        sViewsWithIds.put(R.id.tvCharityPhone, 17);
        sViewsWithIds.put(R.id.tvOrderStatus, 18);
        sViewsWithIds.put(R.id.recyclerList, 19);
        sViewsWithIds.put(R.id.zigCoupon1, 20);
        sViewsWithIds.put(R.id.rlCouponCode, 21);
        sViewsWithIds.put(R.id.ivCoupon, 22);
        sViewsWithIds.put(R.id.tvApplyCoupon, 23);
        sViewsWithIds.put(R.id.zigCoupon2, 24);
        sViewsWithIds.put(R.id.viewCouponCode, 25);
        sViewsWithIds.put(R.id.rltSubTotal, 26);
        sViewsWithIds.put(R.id.tvLblSubTotal, 27);
        sViewsWithIds.put(R.id.tvSubTotal, 28);
        sViewsWithIds.put(R.id.viewSubTotal, 29);
        sViewsWithIds.put(R.id.rltDiscount, 30);
        sViewsWithIds.put(R.id.tvLblDiscount, 31);
        sViewsWithIds.put(R.id.tvDiscount, 32);
        sViewsWithIds.put(R.id.viewDiscount, 33);
        sViewsWithIds.put(R.id.rltDeliveryCharges, 34);
        sViewsWithIds.put(R.id.tvLblDeliveryCharges, 35);
        sViewsWithIds.put(R.id.tvDeliveryCharges, 36);
        sViewsWithIds.put(R.id.viewDeliveryCharges, 37);
        sViewsWithIds.put(R.id.rltTotal, 38);
        sViewsWithIds.put(R.id.tvLblTotal, 39);
        sViewsWithIds.put(R.id.tvCartTotal, 40);
        sViewsWithIds.put(R.id.rdDelivery, 41);
        sViewsWithIds.put(R.id.lnDeliveryAddress, 42);
        sViewsWithIds.put(R.id.tvAddressType, 43);
        sViewsWithIds.put(R.id.tvAddress, 44);
        sViewsWithIds.put(R.id.viewBelowAddress, 45);
        sViewsWithIds.put(R.id.rltDeliveryDate, 46);
        sViewsWithIds.put(R.id.tvLblDeliveryDate, 47);
        sViewsWithIds.put(R.id.tvDeliveryDate, 48);
        sViewsWithIds.put(R.id.tvPaymentMethod, 49);
        sViewsWithIds.put(R.id.rdCashOnDelivery, 50);
        sViewsWithIds.put(R.id.viewPaymentMethod, 51);
        sViewsWithIds.put(R.id.lnSpecialNotes, 52);
        sViewsWithIds.put(R.id.tvLblSpecialNotes, 53);
        sViewsWithIds.put(R.id.tvSpecialNotes, 54);
        sViewsWithIds.put(R.id.viewSpecialNotes, 55);
        sViewsWithIds.put(R.id.lnDeliveryNotes, 56);
        sViewsWithIds.put(R.id.tvLblDeliveryNotes, 57);
        sViewsWithIds.put(R.id.tvDeliveryNotes, 58);
        sViewsWithIds.put(R.id.lnBottom, 59);
        sViewsWithIds.put(R.id.tvAcceptOrder, 60);
        sViewsWithIds.put(R.id.tvRejectOrder, 61);
        // The highest slot is 62, which is why mapBindings is asked for 63 slots.
        sViewsWithIds.put(R.id.tvNoData, 62);
    }

    public FragGroceryOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the array size: slot 0 for the root plus 62 mapped views. For example, tvNoData at
        // 62 is the last index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on both the slot and the view class in the layout. A slot whose view has a
     * different class makes the cast throw ClassCastException during construction.
     */
    private FragGroceryOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count: this binding watches no observable objects, which matches
        // the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.RadioButton) bindings[50]
            , (android.widget.RadioButton) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[29]
            , (com.elnetix.customview.ZigzagView) bindings[20]
            , (com.elnetix.customview.ZigzagView) bindings[24]
            );
        // Clears the root's plain tag now that mapping is done. setRootTag then ties this binding
        // to the root view.
        this.lbMainCart.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested right away, even though there is
        // nothing to evaluate.
        invalidateAll();
    }

    /**
     * Sets the single flag bit 0x1 under the lock and then asks for a rebind. The flag is set
     * first, so hasPendingBindings already reports true by the time the rebind runs.
     */
    @Override
    public void invalidateAll() {
        // synchronized (this) guards mDirtyFlags, which may be set on one thread and cleared by
        // executeBindings on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Worked example: right after construction, invalidateAll leaves mDirtyFlags at 0x1, so this
     * returns true; once executeBindings sets it to 0, it returns false. Before the constructor's
     * invalidateAll the field holds all 64 bits set, which is also nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId, since this class has no variable
     * fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count is 0, so no case exists. Every change notice returns false, and no
     * rebind is requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the dirty flags. There are no binding expressions, so no view is written and the
     * views keep whatever the caller set on them.
     */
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
