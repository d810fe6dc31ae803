/*
 * Gives typed access to list_item_country's root row and its name text view, which a subclass
 * passes in through the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.list_item_country. Those without a component argument use
 * DataBindingUtil's default component.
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
 * Holds the views of list_item_country, one row of CustomDialog's country, state and city lists.
 */
public abstract class ListItemCountryBinding extends ViewDataBinding {
  /**
   * lnCountryMain is the layout's root itself, the same view getRoot() returns.
   */
  @NonNull
  public final LinearLayout lnCountryMain;

  @NonNull
  public final AppCompatTextView tvCountryName;

  protected ListItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnCountryMain, AppCompatTextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnCountryMain = lnCountryMain;
    this.tvCountryName = tvCountryName;
  }

  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the row to root; with false, root only shapes
    // the row's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCountryBinding>inflateInternal(inflater, R.layout.list_item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, so rows built this way lose their
    // XML width and height.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCountryBinding>inflateInternal(inflater, R.layout.list_item_country, null, false, component);
  }

  public static ListItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ListItemCountryBinding.
   */
  @Deprecated
  public static ListItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a list_item_country tree; the layout id tells ViewDataBinding which
    // binding to build.
    return (ListItemCountryBinding)bind(component, view, R.layout.list_item_country);
  }
}
