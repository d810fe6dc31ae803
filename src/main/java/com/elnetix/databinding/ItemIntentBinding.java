/*
 * Exposes the icon, the root layout and the label of item_intent as public final fields and
 * provides static ways to get a binding. The inflate overloads create a new tree from
 * R.layout.item_intent, and the bind overloads wrap an existing one. The non-deprecated overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding directly.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the icon and label of one item_intent share target.
 */
public abstract class ItemIntentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIntentIcon;

  /**
   * Unlike the other two fields, this one holds the layout's root itself; the subclass fills it
   * from slot 0.
   */
  @NonNull
  public final LinearLayout lnIntentItem;

  @NonNull
  public final AppCompatTextView tvIntentName;

  /**
   * The constructor is protected, so instances come from subclasses that have already found the
   * views. _localFieldCount tells ViewDataBinding how many observable fields to watch.
   */
  protected ItemIntentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIntentIcon, LinearLayout lnIntentItem, AppCompatTextView tvIntentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIntentIcon = ivIntentIcon;
    this.lnIntentItem = lnIntentItem;
    this.tvIntentName = tvIntentName;
  }

  @NonNull
  public static ItemIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root to build layout
    // parameters.
    return ViewDataBinding.<ItemIntentBinding>inflateInternal(inflater, R.layout.item_intent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIntentBinding>inflateInternal(inflater, R.layout.item_intent, null, false, component);
  }

  public static ItemIntentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemIntentBinding.
   */
  @Deprecated
  public static ItemIntentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type, keyed on R.layout.item_intent.
    return (ItemIntentBinding)bind(component, view, R.layout.item_intent);
  }
}
