/*
 * Exposes the four text views of an item_past_order line and the static ways to inflate or attach
 * a binding for it. The root LinearLayout is not exposed here. ItemPastOrderBindingImpl keeps the
 * root privately and passes only the text views to the protected constructor. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which call inflateInternal or bind with R.layout.item_past_order.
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
 * Holds the views of one food order line (item_past_order).
 */
public abstract class ItemPastOrderBinding extends ViewDataBinding {
  /**
   * The four views come from different mapped slots in the subclass: tvQuantity is slot 1,
   * tvItemName 2, tvItemOptions 3 and tvPrice 4.
   */
  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemOptions;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * _localFieldCount is 0 from ItemPastOrderBindingImpl, since the layout declares no variables.
   */
  protected ItemPastOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemName, AppCompatTextView tvItemOptions, AppCompatTextView tvPrice,
      AppCompatTextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemName = tvItemName;
    this.tvItemOptions = tvItemOptions;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static ItemPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the line is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemPastOrderBinding>inflateInternal(inflater, R.layout.item_past_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPastOrderBinding>inflateInternal(inflater, R.layout.item_past_order, null, false, component);
  }

  public static ItemPastOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemPastOrderBinding.
   */
  @Deprecated
  public static ItemPastOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding built for the view; the cast assumes the view came from
    // item_past_order.
    return (ItemPastOrderBinding)bind(component, view, R.layout.item_past_order);
  }
}
