/*
 * Exposes the two views of dialog_image, an image view and the LinearLayout root parentDialog, as
 * final typed fields. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_image, or from bind on a view already
 * inflated from that layout.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of dialog_image; the root parentDialog closes the preview when tapped.
 */
public abstract class DialogImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final LinearLayout parentDialog;

  /**
   * ivPreview precedes parentDialog because parameters are in alphabetical order; the subclass
   * passes slot 1 first and slot 0 second to match.
   */
  protected DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPreview, LinearLayout parentDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
    this.parentDialog = parentDialog;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; either way the default component is
    // supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, null, false, component);
  }

  public static DialogImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the DialogImageBinding.
   */
  @Deprecated
  public static DialogImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding resolves for R.layout.dialog_image, so the view must
    // come from that layout.
    return (DialogImageBinding)bind(component, view, R.layout.dialog_image);
  }
}
