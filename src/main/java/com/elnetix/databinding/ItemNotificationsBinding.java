/*
 * Exposes an image, a relative layout and two text views of item_notifications as public final
 * fields and provides static factories for a binding. The inflate overloads build a new tree from
 * R.layout.item_notifications, attached to a parent or not. The bind overloads wrap a view already
 * inflated from that layout. The short overloads supply DataBindingUtil's default component and
 * pass to the deprecated ones, which call ViewDataBinding.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of one item_notifications row.
 */
public abstract class ItemNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDeleteNotify;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvNotificationDate;

  /**
   * A subclass must pass the views in this order, image, layout, text, date text, since they are
   * matched by position. _localFieldCount tells ViewDataBinding how many observable fields to
   * watch.
   */
  protected ItemNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDeleteNotify, RelativeLayout rlNotification,
      AppCompatTextView tvNotification, AppCompatTextView tvNotificationDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteNotify = ivDeleteNotify;
    this.rlNotification = rlNotification;
    this.tvNotification = tvNotification;
    this.tvNotificationDate = tvNotificationDate;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; with false, root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationsBinding>inflateInternal(inflater, R.layout.item_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the tree standalone, with its root's XML layout
    // attributes unapplied until it gets a parent.
    return ViewDataBinding.<ItemNotificationsBinding>inflateInternal(inflater, R.layout.item_notifications, null, false, component);
  }

  public static ItemNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemNotificationsBinding.
   */
  @Deprecated
  public static ItemNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on R.layout.item_notifications, and its result is cast to this type.
    return (ItemNotificationsBinding)bind(component, view, R.layout.item_notifications);
  }
}
