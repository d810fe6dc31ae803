/*
 * Exposes the views of the forgot-password layout as typed final fields. Static factories either
 * inflate activity_forgot_password or bind a view already inflated from it. Both routes end in
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass after it fills these
 * fields through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of activity_forgot_password.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText evUsername;

  @NonNull
  public final LinearLayout lnForgotPassword;

  @NonNull
  public final AppCompatTextView tvBackToSignIn;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvForgotPasswordSubmit;

  /**
   * Views arrive in alphabetical order of the field names, not layout order; the subclass picks
   * each from its slot in the bindings array.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evUsername, LinearLayout lnForgotPassword, AppCompatTextView tvBackToSignIn,
      AppCompatTextView tvForgotPassword, AppCompatTextView tvForgotPasswordSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evUsername = evUsername;
    this.lnForgotPassword = lnForgotPassword;
    this.tvBackToSignIn = tvBackToSignIn;
    this.tvForgotPassword = tvForgotPassword;
    this.tvForgotPasswordSubmit = tvForgotPasswordSubmit;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only if attachToRoot; a null root with false returns a
    // detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below, always with the
    // activity_forgot_password layout id; component may be null.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so layout params from a
    // parent are not applied.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // For a view inflated from activity_forgot_password by other means, such as setContentView;
    // the cast in the overload below assumes the binding returned is for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
