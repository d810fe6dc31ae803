/*
 * Exposes the eight views of the frag_notifications layout as final fields and supplies static
 * factories for the binding. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.frag_notifications. The bind overloads call ViewDataBinding.bind with that id and cast
 * the result. Overloads lacking a component argument take DataBindingUtil.getDefaultComponent().
 * The binding itself sets no adapter, listener or text on these views; callers configure them
 * after creation.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.R;

/**
 * Holds the views of frag_notifications, shared by the notification, conversation and review lists.
 */
public abstract class FragNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAddAddress;

  /**
   * Field names match the view ids, so the same name, such as ivBack, can appear in several
   * binding classes without conflict.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout lnAddress;

  @NonNull
  public final LinearLayout lnRecycler;

  /**
   * No adapter or layout manager is set by this binding; a RecyclerView without a layout manager
   * lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Nothing here attaches a refresh listener, so pull-to-refresh does nothing until a caller sets
   * one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSelectAddress;

  /**
   * Parameters come in field order: two image views, two LinearLayouts, the list, the refresh
   * layout, then two text views. Same-typed neighbours such as lnAddress and lnRecycler can be
   * swapped without a compile error.
   */
  protected FragNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAddAddress, AppCompatImageView ivBack, LinearLayout lnAddress,
      LinearLayout lnRecycler, RecyclerView recyclerList, SwipeRefreshLayout swipeRefreshLayout,
      AppCompatTextView tvNoData, AppCompatTextView tvSelectAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddAddress = ivAddAddress;
    this.ivBack = ivBack;
    this.lnAddress = lnAddress;
    this.lnRecycler = lnRecycler;
    this.recyclerList = recyclerList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
    this.tvSelectAddress = tvSelectAddress;
  }

  @NonNull
  public static FragNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the hierarchy to root. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a fully built binding; the view is reachable through getRoot().
    return ViewDataBinding.<FragNotificationsBinding>inflateInternal(inflater, R.layout.frag_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the layout's root are not resolved against a
    // container.
    return ViewDataBinding.<FragNotificationsBinding>inflateInternal(inflater, R.layout.frag_notifications, null, false, component);
  }

  public static FragNotificationsBinding bind(@NonNull View view) {
    // Uses the default component DataBindingUtil holds at the time of the call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragNotificationsBinding.
   */
  @Deprecated
  public static FragNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.frag_notifications, whose binding
    // type is this class.
    return (FragNotificationsBinding)bind(component, view, R.layout.frag_notifications);
  }
}
