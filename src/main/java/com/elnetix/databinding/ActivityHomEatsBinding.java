/*
 * Declares the typed view holder for the activity_hom_eats layout: one final field for each view
 * the layout gives an id, plus layoutMenu, the binding of the included menu. Every static inflate
 * and bind method ends in the data binding library with R.layout.activity_hom_eats. The library
 * returns the concrete subclass, which fills these fields through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() and then
 * delegate to the overloads that take one.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elnetix.R;

/**
 * Holds the views of activity_hom_eats: the drawer, the top bar with the notification bell, the
 * fragment container and the binding of the included drawer menu, layoutMenu.
 */
public abstract class ActivityHomEatsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fmNotification;

  @NonNull
  public final AppCompatImageView ivHeaderMenu;

  @NonNull
  public final AppCompatImageView ivNotification;

  public final ItemTabMenuBinding layoutMenu;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvNotificationCount;

  @NonNull
  public final View viewHeader;

  /**
   * Only subclasses call this, passing views they have already found in the inflated tree.
   * _localFieldCount is the number of observable fields the subclass tracks, and the base class
   * sizes its listener storage from it.
   */
  protected ActivityHomEatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, DrawerLayout drawerLayout, FrameLayout fmNotification,
      AppCompatImageView ivHeaderMenu, AppCompatImageView ivNotification,
      ItemTabMenuBinding layoutMenu, RelativeLayout rltHeader, AppCompatTextView tvHeaderTitle,
      AppCompatTextView tvNotificationCount, View viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.fmNotification = fmNotification;
    this.ivHeaderMenu = ivHeaderMenu;
    this.ivNotification = ivNotification;
    this.layoutMenu = layoutMenu;
    this.rltHeader = rltHeader;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNotificationCount = tvNotificationCount;
    this.viewHeader = viewHeader;
  }

  /**
   * When attachToRoot is true the layout is added to root. When it is false, root only supplies
   * layout parameters. In both cases the binding's root is drawerLayout.
   */
  @NonNull
  public static ActivityHomEatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ActivityHomEatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomEatsBinding>inflateInternal(inflater, R.layout.activity_hom_eats, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller attaches getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityHomEatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityHomEatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomEatsBinding>inflateInternal(inflater, R.layout.activity_hom_eats, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_hom_eats. The two-argument overload
   * does the lookup and the cast to this type.
   */
  public static ActivityHomEatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ActivityHomEatsBinding.
   */
  @Deprecated
  public static ActivityHomEatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomEatsBinding)bind(component, view, R.layout.activity_hom_eats);
  }
}
