/*
 * Builds the view-field set of FragOrderDetailsBinding from the inflated layout. A static table
 * maps 60 view ids to slots 1–60, mapBindings fills a 61-entry array (slot 0 is the root), and the
 * private constructor casts each slot to the type the superclass expects. The layout has no
 * includes and no observed fields, so all binding state is one dirty flag. The constructor's
 * invalidateAll sets it, requestRebind later runs executeBindings, and that method only clears it;
 * hasPendingBindings reads the flag under the same lock.
 */
package com.elnetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetix.R;

/**
 * Concrete binding for the order-details layout. It only wires views and keeps no bound variables
 * or expressions, so after construction the views show whatever the layout inflated.
 */
public class FragOrderDetailsBindingImpl extends FragOrderDetailsBinding  {

    /**
     * Stays null because this layout has no include tags, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from a view's resource id to its slot in the bindings array, used by mapBindings
     * while it walks the view tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null IncludedLayouts tells mapBindings to treat every child as a plain view.
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root view in slot 0; a new id needs a new
        // unique slot and a larger count in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvCart, 2);
        sViewsWithIds.put(R.id.rltMainLayout, 3);
        sViewsWithIds.put(R.id.tvVendorDetails, 4);
        sViewsWithIds.put(R.id.tvRestName, 5);
        sViewsWithIds.put(R.id.tvRestEmail, 6);
        sViewsWithIds.put(R.id.tvRestAddress, 7);
        sViewsWithIds.put(R.id.tvOrderStatus, 8);
        sViewsWithIds.put(R.id.tvCustomerDetails, 9);
        sViewsWithIds.put(R.id.tvCustomerName, 10);
        sViewsWithIds.put(R.id.tvCustomerEmail, 11);
        sViewsWithIds.put(R.id.tvCustomerPhone, 12);
        sViewsWithIds.put(R.id.recyclerList, 13);
        sViewsWithIds.put(R.id.zigCoupon1, 14);
        sViewsWithIds.put(R.id.rlCouponCode, 15);
        sViewsWithIds.put(R.id.ivCoupon, 16);
        sViewsWithIds.put(R.id.tvApplyCoupon, 17);
        sViewsWithIds.put(R.id.zigCoupon2, 18);
        sViewsWithIds.put(R.id.viewCouponCode, 19);
        sViewsWithIds.put(R.id.rltSubTotal, 20);
        sViewsWithIds.put(R.id.tvLblSubTotal, 21);
        sViewsWithIds.put(R.id.tvSubTotal, 22);
        sViewsWithIds.put(R.id.viewSubTotal, 23);
        sViewsWithIds.put(R.id.rltDiscount, 24);
        sViewsWithIds.put(R.id.tvLblDiscount, 25);
        sViewsWithIds.put(R.id.tvDiscount, 26);
        sViewsWithIds.put(R.id.viewDiscount, 27);
        sViewsWithIds.put(R.id.rltDeliveryCharges, 28);
        sViewsWithIds.put(R.id.tvLblDeliveryCharges, 29);
        sViewsWithIds.put(R.id.tvDeliveryCharges, 30);
        sViewsWithIds.put(R.id.viewDeliveryCharges, 31);
        sViewsWithIds.put(R.id.rltHostCharges, 32);
        sViewsWithIds.put(R.id.tvLblHostCharges, 33);
        sViewsWithIds.put(R.id.tvHostCharges, 34);
        sViewsWithIds.put(R.id.viewHostCharges, 35);
        sViewsWithIds.put(R.id.rltTotal, 36);
        sViewsWithIds.put(R.id.tvLblTotal, 37);
        sViewsWithIds.put(R.id.tvCartTotal, 38);
        sViewsWithIds.put(R.id.rdDelivery, 39);
        sViewsWithIds.put(R.id.lnDeliveryAddress, 40);
        sViewsWithIds.put(R.id.tvAddressType, 41);
        sViewsWithIds.put(R.id.tvAddress, 42);
        sViewsWithIds.put(R.id.viewBelowAddress, 43);
        sViewsWithIds.put(R.id.rltDeliveryDate, 44);
        sViewsWithIds.put(R.id.tvLblDeliveryDate, 45);
        sViewsWithIds.put(R.id.tvDeliveryDate, 46);
        sViewsWithIds.put(R.id.tvPaymentMethod, 47);
        sViewsWithIds.put(R.id.rdCashOnDelivery, 48);
        sViewsWithIds.put(R.id.viewPaymentMethod, 49);
        sViewsWithIds.put(R.id.lnSpecialNotes, 50);
        sViewsWithIds.put(R.id.tvLblSpecialNotes, 51);
        sViewsWithIds.put(R.id.tvSpecialNotes, 52);
        sViewsWithIds.put(R.id.viewSpecialNotes, 53);
        sViewsWithIds.put(R.id.lnDeliveryNotes, 54);
        sViewsWithIds.put(R.id.tvLblDeliveryNotes, 55);
        sViewsWithIds.put(R.id.tvDeliveryNotes, 56);
        sViewsWithIds.put(R.id.lnBottom, 57);
        sViewsWithIds.put(R.id.tvAcceptOrder, 58);
        sViewsWithIds.put(R.id.tvRejectOrder, 59);
        sViewsWithIds.put(R.id.tvNoData, 60);
    }

    /**
     * Public entry used when this layout is inflated or bound. It resolves every mapped view once,
     * then delegates to the private constructor.
     */
    public FragOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the array size: the root in slot 0 plus the 60 id slots, with 60 as the highest
        // index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the resolved array and passes each slot in the parameter order of
     * FragOrderDetailsBinding's constructor.
     */
    private FragOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no locally observed fields, which is why onFieldChange has no cases. Each
        // cast must match the view class in the layout, or construction throws ClassCastException.
        // For example, tvAcceptOrder is mapped to 58, and bindings[58] is cast to
        // AppCompatTextView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[23]
            , (com.elnetix.customview.ZigzagView) bindings[14]
            , (com.elnetix.customview.ZigzagView) bindings[18]
            );
        // lbMainCart is the root from slot 0. Its tag is cleared here, and setRootTag then
        // attaches this binding to the root.
        this.lbMainCart.setTag(null);
        // Records this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single "everything" bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and asks for a rebind. With no expressions, the rebind only
     * clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses. It is set under the object lock,
                // which also guards executeBindings and hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // on this call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. That covers the window from construction, or from
     * any invalidateAll, until executeBindings clears the flag.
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
     * Stores nothing and reports true for every id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no local field ids to route, so every change notification returns false and
     * triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Has no expressions to evaluate, so a rebind only resets the dirty flag to 0. After that,
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
