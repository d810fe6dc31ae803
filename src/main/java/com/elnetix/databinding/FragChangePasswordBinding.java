/*
 * Gives typed access to frag_change_password's nine identified views: three edit texts, three
 * image views, the LinearLayout lnChangePassword and two text views. Instances come either from
 * the inflate overloads, which all call ViewDataBinding.inflateInternal with
 * R.layout.frag_change_password, or from bind on a view inflated from that layout. The default
 * binding component is supplied when the caller gives none. Every field is final and set once in
 * the constructor.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of frag_change_password.
 */
public abstract class FragChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText evConfirmPassword;

  @NonNull
  public final AppCompatEditText evNewPassword;

  @NonNull
  public final AppCompatEditText evOldPassword;

  @NonNull
  public final AppCompatImageView ivShowConfirmPassword;

  @NonNull
  public final AppCompatImageView ivShowNewPassword;

  @NonNull
  public final AppCompatImageView ivShowOldPassword;

  @NonNull
  public final LinearLayout lnChangePassword;

  @NonNull
  public final AppCompatTextView tvChangePasswordSubmit;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  /**
   * The nine views follow in alphabetical order of field name. The three edit texts and the three
   * image views share types, so a subclass that swaps two of them still compiles but wires the
   * wrong view.
   */
  protected FragChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evConfirmPassword, AppCompatEditText evNewPassword,
      AppCompatEditText evOldPassword, AppCompatImageView ivShowConfirmPassword,
      AppCompatImageView ivShowNewPassword, AppCompatImageView ivShowOldPassword,
      LinearLayout lnChangePassword, AppCompatTextView tvChangePasswordSubmit,
      AppCompatTextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evConfirmPassword = evConfirmPassword;
    this.evNewPassword = evNewPassword;
    this.evOldPassword = evOldPassword;
    this.ivShowConfirmPassword = ivShowConfirmPassword;
    this.ivShowNewPassword = ivShowNewPassword;
    this.ivShowOldPassword = ivShowOldPassword;
    this.lnChangePassword = lnChangePassword;
    this.tvChangePasswordSubmit = tvChangePasswordSubmit;
    this.tvForgotPassword = tvForgotPassword;
  }

  @NonNull
  public static FragChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragChangePasswordBinding>inflateInternal(inflater, R.layout.frag_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are ignored until the caller
    // adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the attaching overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragChangePasswordBinding>inflateInternal(inflater, R.layout.frag_change_password, null, false, component);
  }

  public static FragChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragChangePasswordBinding.
   */
  @Deprecated
  public static FragChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from frag_change_password, since the binding is resolved by
    // that layout id.
    return (FragChangePasswordBinding)bind(component, view, R.layout.frag_change_password);
  }
}
