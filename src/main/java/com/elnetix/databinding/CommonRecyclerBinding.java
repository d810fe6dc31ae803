/*
 * Binds the common_recycler layout to typed view references: a progress bar, a RecyclerView, a
 * SwipeRefreshLayout, the RelativeLayout root and a text view. Callers get an instance in one of
 * two ways: by inflating the layout through an inflate overload, or by calling bind on a view
 * already inflated from it. Every path ends in ViewDataBinding, which builds the concrete subclass
 * for R.layout.common_recycler. The view fields are final and filled once in the constructor, so
 * they stay fixed for the life of the binding.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.R;

/**
 * Holds the views of common_recycler, the paged order list.
 */
public abstract class CommonRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout rlCommonRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Parameters after _localFieldCount come in alphabetical order of field name, not layout order.
   * A subclass must pass each view in the matching position, since every field is final and cannot
   * be reassigned later.
   */
  protected CommonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgress, RecyclerView recyclerList, RelativeLayout rlCommonRecycler,
      SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgress = bottomProgress;
    this.recyclerList = recyclerList;
    this.rlCommonRecycler = rlCommonRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one, and keeps the
    // caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRecyclerBinding>inflateInternal(inflater, R.layout.common_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false through the two-argument overload. Layout params
    // from a parent are therefore not applied, and the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonRecyclerBinding>inflateInternal(inflater, R.layout.common_recycler, null, false, component);
  }

  public static CommonRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the CommonRecyclerBinding.
   */
  @Deprecated
  public static CommonRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from common_recycler, because the binding is
    // resolved by that layout id.
    return (CommonRecyclerBinding)bind(component, view, R.layout.common_recycler);
  }
}
