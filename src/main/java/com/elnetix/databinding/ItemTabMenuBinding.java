/*
 * Gives typed access to the item_tab_menu views and to the bindings of its included rows, which a
 * subclass passes in through the protected constructor. The static inflate and bind methods all
 * end in ViewDataBinding, which inflates or walks the item_tab_menu layout and returns the binding
 * for it. The overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of item_tab_menu, the drawer menu: the customer header, the app version and the
 * bindings of its 22 included item_sub_menu rows.
 */
public abstract class ItemTabMenuBinding extends ViewDataBinding {
  /**
   * Each lay field is the ItemSubMenuBinding of one included row, so that row's own views are
   * reached through this binding rather than through this class.
   */
  public final ItemSubMenuBinding layChat;

  public final ItemSubMenuBinding layContactUs;

  public final ItemSubMenuBinding layCookReview;

  public final ItemSubMenuBinding layCustomerGroceryReview;

  public final ItemSubMenuBinding layCustomerReview;

  public final ItemSubMenuBinding layFaq;

  public final ItemSubMenuBinding layFeedback;

  public final ItemSubMenuBinding layGroceryChat;

  public final ItemSubMenuBinding layGroceryOrders;

  public final ItemSubMenuBinding layGroceryReview;

  public final ItemSubMenuBinding layHelp;

  public final ItemSubMenuBinding layIsOffline;

  public final ItemSubMenuBinding layJoinCook;

  public final ItemSubMenuBinding layJoinCustomer;

  public final ItemSubMenuBinding layJoinGrocery;

  public final ItemSubMenuBinding layLogout;

  public final ItemSubMenuBinding layOrders;

  public final ItemSubMenuBinding layProfile;

  public final ItemSubMenuBinding layReferFriend;

  public final ItemSubMenuBinding laySettings;

  public final ItemSubMenuBinding laySettlement;

  public final ItemSubMenuBinding laySubmerchant;

  @NonNull
  public final LinearLayout lnCustomerDetails;

  @NonNull
  public final AppCompatTextView tvMenuAppVersion;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhoneNo;

  @NonNull
  public final View viewJoinGrocery;

  /**
   * Only stores the references. The argument order must match what the subclass passes; two
   * swapped arguments of the same type compile but leave the two fields pointing at each other's
   * views.
   */
  protected ItemTabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSubMenuBinding layChat, ItemSubMenuBinding layContactUs,
      ItemSubMenuBinding layCookReview, ItemSubMenuBinding layCustomerGroceryReview,
      ItemSubMenuBinding layCustomerReview, ItemSubMenuBinding layFaq,
      ItemSubMenuBinding layFeedback, ItemSubMenuBinding layGroceryChat,
      ItemSubMenuBinding layGroceryOrders, ItemSubMenuBinding layGroceryReview,
      ItemSubMenuBinding layHelp, ItemSubMenuBinding layIsOffline, ItemSubMenuBinding layJoinCook,
      ItemSubMenuBinding layJoinCustomer, ItemSubMenuBinding layJoinGrocery,
      ItemSubMenuBinding layLogout, ItemSubMenuBinding layOrders, ItemSubMenuBinding layProfile,
      ItemSubMenuBinding layReferFriend, ItemSubMenuBinding laySettings,
      ItemSubMenuBinding laySettlement, ItemSubMenuBinding laySubmerchant,
      LinearLayout lnCustomerDetails, AppCompatTextView tvMenuAppVersion, AppCompatTextView tvName,
      AppCompatTextView tvPhoneNo, View viewJoinGrocery) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.layChat = layChat;
    this.layContactUs = layContactUs;
    this.layCookReview = layCookReview;
    this.layCustomerGroceryReview = layCustomerGroceryReview;
    this.layCustomerReview = layCustomerReview;
    this.layFaq = layFaq;
    this.layFeedback = layFeedback;
    this.layGroceryChat = layGroceryChat;
    this.layGroceryOrders = layGroceryOrders;
    this.layGroceryReview = layGroceryReview;
    this.layHelp = layHelp;
    this.layIsOffline = layIsOffline;
    this.layJoinCook = layJoinCook;
    this.layJoinCustomer = layJoinCustomer;
    this.layJoinGrocery = layJoinGrocery;
    this.layLogout = layLogout;
    this.layOrders = layOrders;
    this.layProfile = layProfile;
    this.layReferFriend = layReferFriend;
    this.laySettings = laySettings;
    this.laySettlement = laySettlement;
    this.laySubmerchant = laySubmerchant;
    this.lnCustomerDetails = lnCustomerDetails;
    this.tvMenuAppVersion = tvMenuAppVersion;
    this.tvName = tvName;
    this.tvPhoneNo = tvPhoneNo;
    this.viewJoinGrocery = viewJoinGrocery;
  }

  @NonNull
  public static ItemTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root;
    // otherwise root only supplies layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_tab_menu and returns the binding attached to it; the
    // explicit type argument lets the result come back without a cast.
    return ViewDataBinding.<ItemTabMenuBinding>inflateInternal(inflater, R.layout.item_tab_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root of item_tab_menu have nothing to
    // resolve against and are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is never attached here; the caller must add getRoot() to
    // a container itself.
    return ViewDataBinding.<ItemTabMenuBinding>inflateInternal(inflater, R.layout.item_tab_menu, null, false, component);
  }

  public static ItemTabMenuBinding bind(@NonNull View view) {
    // bind works on a view tree that already exists, such as one inflated by setContentView, and
    // returns the binding for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemTabMenuBinding.
   */
  @Deprecated
  public static ItemTabMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build; view should be the top of
    // a tree inflated from item_tab_menu.
    return (ItemTabMenuBinding)bind(component, view, R.layout.item_tab_menu);
  }
}
