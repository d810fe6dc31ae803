/*
 * Gives typed access to the five identified views of dialog_cuisine_list: a RecyclerView, an image
 * view and three text views. An instance comes either from inflating the layout, with or without a
 * parent, or from bind on a view already inflated from it. All paths end in ViewDataBinding with
 * R.layout.dialog_cuisine_list, which returns the concrete subclass. The root view is not among
 * the fields, so code needing it must use getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;

/**
 * Holds the views of dialog_cuisine_list: a titled list sheet, shown by CustomDialog's pickers and
 * included as a bottom sheet by several screens.
 */
public abstract class DialogCuisineListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCancelCuisine;

  @NonNull
  public final RecyclerView recyclerCuisineList;

  @NonNull
  public final AppCompatTextView tvDialogAllCuisines;

  @NonNull
  public final AppCompatTextView tvDialogApplyCuisine;

  @NonNull
  public final AppCompatTextView tvDialogClearAll;

  /**
   * Constructor arguments follow alphabetical field order. A subclass maps its slot array onto
   * them, and each final field is set exactly once here.
   */
  protected DialogCuisineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCancelCuisine, RecyclerView recyclerCuisineList,
      AppCompatTextView tvDialogAllCuisines, AppCompatTextView tvDialogApplyCuisine,
      AppCompatTextView tvDialogClearAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancelCuisine = ivCancelCuisine;
    this.recyclerCuisineList = recyclerCuisineList;
    this.tvDialogAllCuisines = tvDialogAllCuisines;
    this.tvDialogApplyCuisine = tvDialogApplyCuisine;
    this.tvDialogClearAll = tvDialogClearAll;
  }

  @NonNull
  public static DialogCuisineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false and a non-null parent, the parent
    // only provides layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static DialogCuisineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCuisineListBinding>inflateInternal(inflater, R.layout.dialog_cuisine_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCuisineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static DialogCuisineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogCuisineListBinding>inflateInternal(inflater, R.layout.dialog_cuisine_list, null, false, component);
  }

  public static DialogCuisineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the DialogCuisineListBinding.
   */
  @Deprecated
  public static DialogCuisineListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding for the dialog_cuisine_list id and casts it, so
    // the result is only this type for views inflated from that layout.
    return (DialogCuisineListBinding)bind(component, view, R.layout.dialog_cuisine_list);
  }
}
