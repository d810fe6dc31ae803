/*
 * Holds final references to the six views of frag_address: the LinearLayout root lnAddress, an
 * inner LinearLayout, a RecyclerView, an image view and two text views. Callers obtain it by
 * inflating frag_address through an inflate overload or by calling bind on an existing view. All
 * routes go through ViewDataBinding and return the concrete subclass for R.layout.frag_address.
 * The root here is also a public field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;

/**
 * Holds the views of frag_address, used by the FAQ list screen.
 */
public abstract class FragAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout lnAddress;

  @NonNull
  public final LinearLayout lnRecycler;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSelectAddress;

  /**
   * Parameters are alphabetical by field, so the subclass passes slot 0, the root, second, after
   * ivBack from slot 1.
   */
  protected FragAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayout lnAddress, LinearLayout lnRecycler,
      RecyclerView recyclerList, AppCompatTextView tvNoData, AppCompatTextView tvSelectAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lnAddress = lnAddress;
    this.lnRecycler = lnRecycler;
    this.recyclerList = recyclerList;
    this.tvNoData = tvNoData;
    this.tvSelectAddress = tvSelectAddress;
  }

  @NonNull
  public static FragAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. Pass attachToRoot false with a parent to get its layout params
    // without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAddressBinding>inflateInternal(inflater, R.layout.frag_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragAddressBinding>inflateInternal(inflater, R.layout.frag_address, null, false, component);
  }

  public static FragAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragAddressBinding.
   */
  @Deprecated
  public static FragAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from frag_address, since the resolved binding is cast to this
    // type.
    return (FragAddressBinding)bind(component, view, R.layout.frag_address);
  }
}
