/*
 * Gives typed access to the two edit fields of layout_register_location, which a subclass passes
 * in through the protected constructor. The static methods inflate or bind that layout through
 * ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of layout_register_location, included by the register and profile screens.
 */
public abstract class LayoutRegisterLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText evBuildingNo;

  @NonNull
  public final AppCompatEditText evStreetName;

  /**
   * The parameters are evBuildingNo, then evStreetName. Both have the same type, so a caller that
   * swaps them compiles but exposes each field under the other's name.
   */
  protected LayoutRegisterLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evBuildingNo, AppCompatEditText evStreetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evBuildingNo = evBuildingNo;
    this.evStreetName = evStreetName;
  }

  @NonNull
  public static LayoutRegisterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new tree is added to root; with false, root
    // only shapes the layout parameters of the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegisterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRegisterLocationBinding>inflateInternal(inflater, R.layout.layout_register_location, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRegisterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegisterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root is detached, and the caller adds it to a
    // container.
    return ViewDataBinding.<LayoutRegisterLocationBinding>inflateInternal(inflater, R.layout.layout_register_location, null, false, component);
  }

  public static LayoutRegisterLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegisterLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the top of a tree inflated from layout_register_location, since the layout id
    // tells ViewDataBinding which binding to build.
    return (LayoutRegisterLocationBinding)bind(component, view, R.layout.layout_register_location);
  }
}
