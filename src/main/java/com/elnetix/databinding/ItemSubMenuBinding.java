/*
 * Exposes the icon, switch and title of an item_sub_menu row, plus the static ways to inflate or
 * attach a binding for it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * inflateInternal or bind with R.layout.item_sub_menu. A subclass finds the three views and passes
 * them to the protected constructor, which stores them in final fields.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of one item_sub_menu drawer row: icon, title and the switch that only the
 * availability row shows.
 */
public abstract class ItemSubMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSubMenu;

  /**
   * A framework android.widget.Switch, not an AppCompat class like the other two views.
   */
  @NonNull
  public final Switch swtOffline;

  @NonNull
  public final AppCompatTextView tvSubMenu;

  /**
   * The views are taken in alphabetical field order: icon, switch, then title.
   */
  protected ItemSubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSubMenu, Switch swtOffline, AppCompatTextView tvSubMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubMenu = ivSubMenu;
    this.swtOffline = swtOffline;
    this.tvSubMenu = tvSubMenu;
  }

  @NonNull
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself.
    return ViewDataBinding.<ItemSubMenuBinding>inflateInternal(inflater, R.layout.item_sub_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view stays detached until the caller adds it.
    return ViewDataBinding.<ItemSubMenuBinding>inflateInternal(inflater, R.layout.item_sub_menu, null, false, component);
  }

  public static ItemSubMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemSubMenuBinding.
   */
  @Deprecated
  public static ItemSubMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for view; the cast assumes it was inflated from
    // item_sub_menu.
    return (ItemSubMenuBinding)bind(component, view, R.layout.item_sub_menu);
  }
}
