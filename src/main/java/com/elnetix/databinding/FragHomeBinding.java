/*
 * Holds final references to the six views of the frag_home layout, including a TabLayout and a
 * ViewPager. It offers the same inflate and bind factories as the other bindings here:
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent() and forward to deprecated
 * ones that call ViewDataBinding with R.layout.frag_home.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elnetix.R;

public abstract class FragHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rltHeaderOrders;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvOrders;

  @NonNull
  public final View viewOrders;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes the views by position in field order. TabLayout and ViewPager are stored
   * as separate fields, and nothing here links the tabs to the pager.
   */
  protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RelativeLayout rltHeaderOrders, TabLayout tabLayout,
      AppCompatTextView tvOrders, View viewOrders, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rltHeaderOrders = rltHeaderOrders;
    this.tabLayout = tabLayout;
    this.tvOrders = tvOrders;
    this.viewOrders = viewOrders;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given root and attachToRoot follow LayoutInflater rules: when attachToRoot is true, the
    // new view is added to root.
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, null, false, component);
  }

  public static FragHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding. The view passed in must
    // be the root of a frag_home tree.
    return (FragHomeBinding)bind(component, view, R.layout.frag_home);
  }
}
