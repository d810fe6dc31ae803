/*
 * Exposes four text views of the item_grocery_past_order layout as public final fields and offers
 * static factories for a binding. The inflate overloads create a new tree from
 * R.layout.item_grocery_past_order, attached to a parent or not. The bind overloads wrap a view
 * already inflated from that layout. Every overload ends in ViewDataBinding, and the short ones
 * supply DataBindingUtil's default component.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of one market order line (item_grocery_past_order).
 */
public abstract class ItemGroceryPastOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvWeight;

  /**
   * The parameters are in alphabetical field order (price, product name, quantity, weight), and a
   * subclass must pass its views in that order since they are matched by position.
   */
  protected ItemGroceryPastOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPrice, AppCompatTextView tvProductName, AppCompatTextView tvQuantity,
      AppCompatTextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ItemGroceryPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemGroceryPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only to
    // build layout parameters.
    return ViewDataBinding.<ItemGroceryPastOrderBinding>inflateInternal(inflater, R.layout.item_grocery_past_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroceryPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemGroceryPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the tree stands alone, and its root's XML layout
    // attributes are not applied until it gets a parent.
    return ViewDataBinding.<ItemGroceryPastOrderBinding>inflateInternal(inflater, R.layout.item_grocery_past_order, null, false, component);
  }

  public static ItemGroceryPastOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemGroceryPastOrderBinding.
   */
  @Deprecated
  public static ItemGroceryPastOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding the view should have, and the result is
    // cast to this type.
    return (ItemGroceryPastOrderBinding)bind(component, view, R.layout.item_grocery_past_order);
  }
}
