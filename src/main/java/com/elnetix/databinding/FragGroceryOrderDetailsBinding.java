/*
 * Holds typed, final references to the views of the frag_grocery_order_details layout, so callers
 * reach each view through a field instead of looking it up by id. A subclass passes the views to
 * the protected constructor, which stores them one to one. The static inflate methods create the
 * layout and return the binding, while bind wraps a view tree that already exists. Every
 * non-deprecated overload adds DataBindingUtil.getDefaultComponent() as the component and forwards
 * to a deprecated one, so both routes end in ViewDataBinding with this layout's resource id.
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
 * Abstract because it only declares the view fields and the factory methods. The instance returned
 * by inflate or bind is a concrete subclass such as FragGroceryOrderDetailsBindingImpl, which
 * fills the fields from the mapped view tree.
 */
public abstract class FragGroceryOrderDetailsBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a binding keeps pointing at the same
   * view objects for its whole life. Getting fresh views takes a new inflate.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCoupon;

  /**
   * FragGroceryOrderDetailsBindingImpl fills this field from slot 0 of its bindings array, which
   * makes it the root view of the layout.
   */
  @NonNull
  public final LinearLayout lbMainCart;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final LinearLayout lnCharityDetails;

  @NonNull
  public final LinearLayout lnCustomerDetails;

  @NonNull
  public final LinearLayout lnDeliveryAddress;

  @NonNull
  public final LinearLayout lnDeliveryNotes;

  @NonNull
  public final LinearLayout lnSpecialNotes;

  @NonNull
  public final RadioButton rdCashOnDelivery;

  @NonNull
  public final RadioButton rdDelivery;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout rlCouponCode;

  @NonNull
  public final RelativeLayout rltDeliveryCharges;

  @NonNull
  public final RelativeLayout rltDeliveryDate;

  @NonNull
  public final RelativeLayout rltDiscount;

  @NonNull
  public final RelativeLayout rltMainLayout;

  @NonNull
  public final RelativeLayout rltSubTotal;

  @NonNull
  public final RelativeLayout rltTotal;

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
  public final AppCompatTextView tvCharityDetails;

  @NonNull
  public final AppCompatTextView tvCharityEmail;

  @NonNull
  public final AppCompatTextView tvCharityName;

  @NonNull
  public final AppCompatTextView tvCharityPhone;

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
  public final AppCompatTextView tvLblDeliveryCharges;

  @NonNull
  public final AppCompatTextView tvLblDeliveryDate;

  @NonNull
  public final AppCompatTextView tvLblDeliveryNotes;

  @NonNull
  public final AppCompatTextView tvLblDiscount;

  @NonNull
  public final AppCompatTextView tvLblSpecialNotes;

  @NonNull
  public final AppCompatTextView tvLblSubTotal;

  @NonNull
  public final AppCompatTextView tvLblTotal;

  @NonNull
  public final AppCompatTextView tvMarketAddress;

  @NonNull
  public final AppCompatTextView tvMarketDetails;

  @NonNull
  public final AppCompatTextView tvMarketEmail;

  @NonNull
  public final AppCompatTextView tvMarketName;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvRejectOrder;

  @NonNull
  public final AppCompatTextView tvSpecialNotes;

  @NonNull
  public final AppCompatTextView tvSubTotal;

  @NonNull
  public final View viewBelowAddress;

  @NonNull
  public final View viewCouponCode;

  @NonNull
  public final View viewDeliveryCharges;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewPaymentMethod;

  @NonNull
  public final View viewSpecialNotes;

  @NonNull
  public final View viewSubTotal;

  @NonNull
  public final ZigzagView zigCoupon1;

  @NonNull
  public final ZigzagView zigCoupon2;

  /**
   * The view parameters come in the same order as the fields, and the subclass passes them by
   * position. Two arguments of the same type, for example two AppCompatTextView values, can be
   * swapped without a compile error and would bind the wrong views. _localFieldCount tells the
   * base class how many observable fields to track; FragGroceryOrderDetailsBindingImpl passes 0.
   */
  protected FragGroceryOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivCoupon, LinearLayout lbMainCart,
      LinearLayout lnBottom, LinearLayout lnCharityDetails, LinearLayout lnCustomerDetails,
      LinearLayout lnDeliveryAddress, LinearLayout lnDeliveryNotes, LinearLayout lnSpecialNotes,
      RadioButton rdCashOnDelivery, RadioButton rdDelivery, RecyclerView recyclerList,
      RelativeLayout rlCouponCode, RelativeLayout rltDeliveryCharges, RelativeLayout rltDeliveryDate,
      RelativeLayout rltDiscount, RelativeLayout rltMainLayout, RelativeLayout rltSubTotal,
      RelativeLayout rltTotal, AppCompatTextView tvAcceptOrder, AppCompatTextView tvAddress,
      AppCompatTextView tvAddressType, AppCompatTextView tvApplyCoupon, AppCompatTextView tvCart,
      AppCompatTextView tvCartTotal, AppCompatTextView tvCharityDetails,
      AppCompatTextView tvCharityEmail, AppCompatTextView tvCharityName,
      AppCompatTextView tvCharityPhone, AppCompatTextView tvCustomerDetails,
      AppCompatTextView tvCustomerEmail, AppCompatTextView tvCustomerName,
      AppCompatTextView tvCustomerPhone, AppCompatTextView tvDeliveryCharges,
      AppCompatTextView tvDeliveryDate, AppCompatTextView tvDeliveryNotes,
      AppCompatTextView tvDiscount, AppCompatTextView tvLblDeliveryCharges,
      AppCompatTextView tvLblDeliveryDate, AppCompatTextView tvLblDeliveryNotes,
      AppCompatTextView tvLblDiscount, AppCompatTextView tvLblSpecialNotes,
      AppCompatTextView tvLblSubTotal, AppCompatTextView tvLblTotal,
      AppCompatTextView tvMarketAddress, AppCompatTextView tvMarketDetails,
      AppCompatTextView tvMarketEmail, AppCompatTextView tvMarketName, AppCompatTextView tvNoData,
      AppCompatTextView tvOrderStatus, AppCompatTextView tvPaymentMethod,
      AppCompatTextView tvRejectOrder, AppCompatTextView tvSpecialNotes,
      AppCompatTextView tvSubTotal, View viewBelowAddress, View viewCouponCode,
      View viewDeliveryCharges, View viewDiscount, View viewPaymentMethod, View viewSpecialNotes,
      View viewSubTotal, ZigzagView zigCoupon1, ZigzagView zigCoupon2) {
    // Java requires the superclass constructor to run first. It hands the component, root view and
    // field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCoupon = ivCoupon;
    this.lbMainCart = lbMainCart;
    this.lnBottom = lnBottom;
    this.lnCharityDetails = lnCharityDetails;
    this.lnCustomerDetails = lnCustomerDetails;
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
    this.rltMainLayout = rltMainLayout;
    this.rltSubTotal = rltSubTotal;
    this.rltTotal = rltTotal;
    this.tvAcceptOrder = tvAcceptOrder;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
    this.tvApplyCoupon = tvApplyCoupon;
    this.tvCart = tvCart;
    this.tvCartTotal = tvCartTotal;
    this.tvCharityDetails = tvCharityDetails;
    this.tvCharityEmail = tvCharityEmail;
    this.tvCharityName = tvCharityName;
    this.tvCharityPhone = tvCharityPhone;
    this.tvCustomerDetails = tvCustomerDetails;
    this.tvCustomerEmail = tvCustomerEmail;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDeliveryCharges = tvDeliveryCharges;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryNotes = tvDeliveryNotes;
    this.tvDiscount = tvDiscount;
    this.tvLblDeliveryCharges = tvLblDeliveryCharges;
    this.tvLblDeliveryDate = tvLblDeliveryDate;
    this.tvLblDeliveryNotes = tvLblDeliveryNotes;
    this.tvLblDiscount = tvLblDiscount;
    this.tvLblSpecialNotes = tvLblSpecialNotes;
    this.tvLblSubTotal = tvLblSubTotal;
    this.tvLblTotal = tvLblTotal;
    this.tvMarketAddress = tvMarketAddress;
    this.tvMarketDetails = tvMarketDetails;
    this.tvMarketEmail = tvMarketEmail;
    this.tvMarketName = tvMarketName;
    this.tvNoData = tvNoData;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRejectOrder = tvRejectOrder;
    this.tvSpecialNotes = tvSpecialNotes;
    this.tvSubTotal = tvSubTotal;
    this.viewBelowAddress = viewBelowAddress;
    this.viewCouponCode = viewCouponCode;
    this.viewDeliveryCharges = viewDeliveryCharges;
    this.viewDiscount = viewDiscount;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewSpecialNotes = viewSpecialNotes;
    this.viewSubTotal = viewSubTotal;
    this.zigCoupon1 = zigCoupon1;
    this.zigCoupon2 = zigCoupon2;
  }

  /**
   * Inflates under an optional parent. When root is given it supplies layout parameters, and when
   * attachToRoot is true the new view is also added to it; with a null root, attachToRoot has no
   * effect.
   */
  @NonNull
  public static FragGroceryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation through ViewDataBinding.inflateInternal with this layout's resource
   * id. The component is passed through unchanged and may be null.
   */
  @Deprecated
  @NonNull
  public static FragGroceryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this layout id ties the class to its XML. Every inflate and bind overload must name the
    // same R.layout.frag_grocery_order_details, or they would build bindings for different trees.
    return ViewDataBinding.<FragGroceryOrderDetailsBinding>inflateInternal(inflater, R.layout.frag_grocery_order_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given parent layout parameters.
   * It forwards with the default component.
   */
  @NonNull
  public static FragGroceryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragGroceryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot give the same result as the three-argument form
    // called with no parent.
    return ViewDataBinding.<FragGroceryOrderDetailsBinding>inflateInternal(inflater, R.layout.frag_grocery_order_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from frag_grocery_order_details instead of inflating a
   * new one. The view passed in must be that layout's root.
   */
  public static FragGroceryOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragGroceryOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast. The layout id tells
    // the base class which layout the view came from.
    return (FragGroceryOrderDetailsBinding)bind(component, view, R.layout.frag_grocery_order_details);
  }
}
