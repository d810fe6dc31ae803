/*
 * Exposes the activity_track_order views, a back image and three text views, as final fields
 * filled once by the constructor, and offers static inflate and bind entry points. Inflate builds
 * a new tree from R.layout.activity_track_order, and bind wraps an existing one. The overloads
 * without a component fetch DataBindingUtil's default component and forward it. No field for the
 * root view is declared here.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of activity_track_order: back arrow, order number and the two points of the trip.
 */
public abstract class ActivityTrackOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvDeliveryLocation;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvRestaurantLocation;

  /**
   * Fields are set in parameter order; three arguments share the AppCompatTextView type, so
   * swapping them would compile and still mislabel views.
   */
  protected ActivityTrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatTextView tvDeliveryLocation, AppCompatTextView tvOrderNo, AppCompatTextView tvRestaurantLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvDeliveryLocation = tvDeliveryLocation;
    this.tvOrderNo = tvOrderNo;
    this.tvRestaurantLocation = tvRestaurantLocation;
  }

  @NonNull
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives layout parameters only; with true, the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackOrderBinding>inflateInternal(inflater, R.layout.activity_track_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, and the tree is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackOrderBinding>inflateInternal(inflater, R.layout.activity_track_order, null, false, component);
  }

  public static ActivityTrackOrderBinding bind(@NonNull View view) {
    // The view must be the root of an activity_track_order tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ActivityTrackOrderBinding.
   */
  @Deprecated
  public static ActivityTrackOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding made for this layout id.
    return (ActivityTrackOrderBinding)bind(component, view, R.layout.activity_track_order);
  }
}
