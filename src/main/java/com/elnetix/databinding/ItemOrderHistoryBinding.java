/*
 * Gives typed access to the six views of an item_order_history row and the static ways to inflate
 * or attach a binding for it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. Every path ends in
 * inflateInternal or bind with R.layout.item_order_history. ItemOrderHistoryBindingImpl finds the
 * views and hands them to the protected constructor. The fields are final and set once there, so
 * the references never change for the life of the binding.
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
 * Holds the views of one item_order_history row.
 */
public abstract class ItemOrderHistoryBinding extends ViewDataBinding {
  /**
   * The row's root; the subclass fills it from slot 0 (the root itself) and fills the five text
   * views from the slots its id table assigns.
   */
  @NonNull
  public final LinearLayout lnOrderMain;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final AppCompatTextView tvItemsCount;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ItemOrderHistoryBindingImpl passes 0 because the layout declares no variables.
   */
  protected ItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnOrderMain, AppCompatTextView tvDeliveryTime, AppCompatTextView tvItemsCount,
      AppCompatTextView tvOrderNumber, AppCompatTextView tvOrderTime, AppCompatTextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnOrderMain = lnOrderMain;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvItemsCount = tvItemsCount;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters and the caller adds the view itself.
    return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, null, false, component);
  }

  public static ItemOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemOrderHistoryBinding.
   */
  @Deprecated
  public static ItemOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for the view; the cast assumes the
    // view was inflated from item_order_history.
    return (ItemOrderHistoryBinding)bind(component, view, R.layout.item_order_history);
  }
}
