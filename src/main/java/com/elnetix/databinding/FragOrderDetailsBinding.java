/*
 * Exposes the 61 views of the frag_order_details layout as final fields and supplies static
 * factories for the binding. The inflate overloads pass R.layout.frag_order_details to
 * ViewDataBinding.inflateInternal. The bind overloads pass it to ViewDataBinding.bind and cast the
 * result. Calls without a component take DataBindingUtil.getDefaultComponent(). Every field is
 * assigned exactly once in the protected constructor from a matching positional parameter. Adding
 * or removing a view therefore means changing the field, the parameter list and the assignment
 * together, in the same order. The class fills no text itself; callers write values into the
 * views.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.customview.ZigzagView;

/**
 * Holds the views of frag_order_details. lbMainCart is the root view.
 */
public abstract class FragOrderDetailsBinding extends ViewDataBinding {
  /**
   * The two AppCompatImageView fields, ivBack and ivCoupon, head the alphabetical field list the
   * constructor parameters follow.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCoupon;

  /**
   * First of five LinearLayout fields; lbMainCart uses an lb prefix where the others use ln, so a
   * search for ln misses it.
   */
  @NonNull
  public final LinearLayout lbMainCart;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final LinearLayout lnDeliveryAddress;

  @NonNull
  public final LinearLayout lnDeliveryNotes;

  @NonNull
  public final LinearLayout lnSpecialNotes;

  /**
   * Two RadioButton fields; this binding does not check either one or listen to them, so their
   * checked state comes from the layout or the caller.
   */
  @NonNull
  public final RadioButton rdCashOnDelivery;

  @NonNull
  public final RadioButton rdDelivery;

  /**
   * A single RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * First of eight RelativeLayout fields. It uses rl where the other seven use rlt, so a search by
   * prefix must cover both.
   */
  @NonNull
  public final RelativeLayout rlCouponCode;

  /**
   * Six of the rlt rows share a suffix with a tvLbl label: DeliveryCharges, DeliveryDate,
   * Discount, HostCharges, SubTotal and Total. rltMainLayout has no such partner.
   */
  @NonNull
  public final RelativeLayout rltDeliveryCharges;

  @NonNull
  public final RelativeLayout rltDeliveryDate;

  @NonNull
  public final RelativeLayout rltDiscount;

  @NonNull
  public final RelativeLayout rltHostCharges;

  @NonNull
  public final RelativeLayout rltMainLayout;

  @NonNull
  public final RelativeLayout rltSubTotal;

  @NonNull
  public final RelativeLayout rltTotal;

  /**
   * tvAcceptOrder and tvRejectOrder are plain text views; this binding attaches no click handling
   * to either.
   */
  @NonNull
  public final AppCompatTextView tvAcceptOrder;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressType;

  @NonNull
  public final AppCompatTextView tvApplyCoupon;

  @NonNull
  public final AppCompatTextView tvCart;

  @NonNull
  public final AppCompatTextView tvCartTotal;

  @NonNull
  public final AppCompatTextView tvCustomerDetails;

  @NonNull
  public final AppCompatTextView tvCustomerEmail;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvCustomerPhone;

  @NonNull
  public final AppCompatTextView tvDeliveryCharges;

  @NonNull
  public final AppCompatTextView tvDeliveryDate;

  @NonNull
  public final AppCompatTextView tvDeliveryNotes;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvHostCharges;

  /**
   * Each tvLbl field pairs with a value field of the same suffix, for example tvLblDiscount with
   * tvDiscount. The exception is tvLblTotal, which has no tvTotal here; tvCartTotal is the nearest
   * total-bearing name.
   */
  @NonNull
  public final AppCompatTextView tvLblDeliveryCharges;

  @NonNull
  public final AppCompatTextView tvLblDeliveryDate;

  @NonNull
  public final AppCompatTextView tvLblDeliveryNotes;

  @NonNull
  public final AppCompatTextView tvLblDiscount;

  @NonNull
  public final AppCompatTextView tvLblHostCharges;

  @NonNull
  public final AppCompatTextView tvLblSpecialNotes;

  @NonNull
  public final AppCompatTextView tvLblSubTotal;

  @NonNull
  public final AppCompatTextView tvLblTotal;

  /**
   * Like the other text fields, this starts with whatever the layout declares; the binding never
   * changes its text or visibility.
   */
  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvRejectOrder;

  @NonNull
  public final AppCompatTextView tvRestAddress;

  @NonNull
  public final AppCompatTextView tvRestEmail;

  @NonNull
  public final AppCompatTextView tvRestName;

  @NonNull
  public final AppCompatTextView tvSpecialNotes;

  @NonNull
  public final AppCompatTextView tvSubTotal;

  @NonNull
  public final AppCompatTextView tvVendorDetails;

  /**
   * Eight fields typed as plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View viewBelowAddress;

  @NonNull
  public final View viewCouponCode;

  @NonNull
  public final View viewDeliveryCharges;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewHostCharges;

  @NonNull
  public final View viewPaymentMethod;

  @NonNull
  public final View viewSpecialNotes;

  @NonNull
  public final View viewSubTotal;

  /**
   * Two ZigzagView fields from com.elnetix.customview close the alphabetical order and are the
   * constructor's last two parameters.
   */
  @NonNull
  public final ZigzagView zigCoupon1;

  @NonNull
  public final ZigzagView zigCoupon2;

  /**
   * Views are passed in field order, the order FragOrderDetailsBindingImpl uses.
   */
  protected FragOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivCoupon, LinearLayout lbMainCart,
      LinearLayout lnBottom, LinearLayout lnDeliveryAddress, LinearLayout lnDeliveryNotes,
      LinearLayout lnSpecialNotes, RadioButton rdCashOnDelivery, RadioButton rdDelivery,
      RecyclerView recyclerList, RelativeLayout rlCouponCode, RelativeLayout rltDeliveryCharges,
      RelativeLayout rltDeliveryDate, RelativeLayout rltDiscount, RelativeLayout rltHostCharges,
      RelativeLayout rltMainLayout, RelativeLayout rltSubTotal, RelativeLayout rltTotal,
      AppCompatTextView tvAcceptOrder, AppCompatTextView tvAddress, AppCompatTextView tvAddressType,
      AppCompatTextView tvApplyCoupon, AppCompatTextView tvCart, AppCompatTextView tvCartTotal,
      AppCompatTextView tvCustomerDetails, AppCompatTextView tvCustomerEmail,
      AppCompatTextView tvCustomerName, AppCompatTextView tvCustomerPhone,
      AppCompatTextView tvDeliveryCharges, AppCompatTextView tvDeliveryDate,
      AppCompatTextView tvDeliveryNotes, AppCompatTextView tvDiscount,
      AppCompatTextView tvHostCharges, AppCompatTextView tvLblDeliveryCharges,
      AppCompatTextView tvLblDeliveryDate, AppCompatTextView tvLblDeliveryNotes,
      AppCompatTextView tvLblDiscount, AppCompatTextView tvLblHostCharges,
      AppCompatTextView tvLblSpecialNotes, AppCompatTextView tvLblSubTotal,
      AppCompatTextView tvLblTotal, AppCompatTextView tvNoData, AppCompatTextView tvOrderStatus,
      AppCompatTextView tvPaymentMethod, AppCompatTextView tvRejectOrder,
      AppCompatTextView tvRestAddress, AppCompatTextView tvRestEmail, AppCompatTextView tvRestName,
      AppCompatTextView tvSpecialNotes, AppCompatTextView tvSubTotal,
      AppCompatTextView tvVendorDetails, View viewBelowAddress, View viewCouponCode,
      View viewDeliveryCharges, View viewDiscount, View viewHostCharges, View viewPaymentMethod,
      View viewSpecialNotes, View viewSubTotal, ZigzagView zigCoupon1, ZigzagView zigCoupon2) {
    // The superclass receives the component, the root and a local field count before any field is
    // assigned, so the superclass constructor cannot see these fields set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCoupon = ivCoupon;
    this.lbMainCart = lbMainCart;
    this.lnBottom = lnBottom;
    this.lnDeliveryAddress = lnDeliveryAddress;
    this.lnDeliveryNotes = lnDeliveryNotes;
    this.lnSpecialNotes = lnSpecialNotes;
    this.rdCashOnDelivery = rdCashOnDelivery;
    this.rdDelivery = rdDelivery;
    this.recyclerList = recyclerList;
    this.rlCouponCode = rlCouponCode;
    this.rltDeliveryCharges = rltDeliveryCharges;
    this.rltDeliveryDate = rltDeliveryDate;
    this.rltDiscount = rltDiscount;
    this.rltHostCharges = rltHostCharges;
    this.rltMainLayout = rltMainLayout;
    this.rltSubTotal = rltSubTotal;
    this.rltTotal = rltTotal;
    this.tvAcceptOrder = tvAcceptOrder;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
    this.tvApplyCoupon = tvApplyCoupon;
    this.tvCart = tvCart;
    this.tvCartTotal = tvCartTotal;
    this.tvCustomerDetails = tvCustomerDetails;
    this.tvCustomerEmail = tvCustomerEmail;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDeliveryCharges = tvDeliveryCharges;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryNotes = tvDeliveryNotes;
    this.tvDiscount = tvDiscount;
    this.tvHostCharges = tvHostCharges;
    this.tvLblDeliveryCharges = tvLblDeliveryCharges;
    this.tvLblDeliveryDate = tvLblDeliveryDate;
    this.tvLblDeliveryNotes = tvLblDeliveryNotes;
    this.tvLblDiscount = tvLblDiscount;
    this.tvLblHostCharges = tvLblHostCharges;
    this.tvLblSpecialNotes = tvLblSpecialNotes;
    this.tvLblSubTotal = tvLblSubTotal;
    this.tvLblTotal = tvLblTotal;
    this.tvNoData = tvNoData;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRejectOrder = tvRejectOrder;
    this.tvRestAddress = tvRestAddress;
    this.tvRestEmail = tvRestEmail;
    this.tvRestName = tvRestName;
    this.tvSpecialNotes = tvSpecialNotes;
    this.tvSubTotal = tvSubTotal;
    this.tvVendorDetails = tvVendorDetails;
    this.viewBelowAddress = viewBelowAddress;
    this.viewCouponCode = viewCouponCode;
    this.viewDeliveryCharges = viewDeliveryCharges;
    this.viewDiscount = viewDiscount;
    this.viewHostCharges = viewHostCharges;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewSpecialNotes = viewSpecialNotes;
    this.viewSubTotal = viewSubTotal;
    this.zigCoupon1 = zigCoupon1;
    this.zigCoupon2 = zigCoupon2;
  }

  /**
   * A non-null root with attachToRoot true adds the hierarchy to root. With false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component on to the binding's constructor; null is accepted, as the shorter
   * overloads may pass it.
   */
  @Deprecated
  @NonNull
  public static FragOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragOrderDetailsBinding>inflateInternal(inflater, R.layout.frag_order_details, root, attachToRoot, component);
  }

  /**
   * Delegates with no parent and attachToRoot false, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static FragOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, layout params on the layout's root are not resolved against a container.
   */
  @Deprecated
  @NonNull
  public static FragOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragOrderDetailsBinding>inflateInternal(inflater, R.layout.frag_order_details, null, false, component);
  }

  /**
   * Takes the default component DataBindingUtil holds at the time of the call.
   */
  public static FragOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed on R.layout.frag_order_details, whose binding type
   * is this class.
   */
  @Deprecated
  public static FragOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a hierarchy inflated from frag_order_details.
    return (FragOrderDetailsBinding)bind(component, view, R.layout.frag_order_details);
  }
}
