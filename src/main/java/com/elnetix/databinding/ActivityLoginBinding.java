/*
 * Declares the typed view holder for activity_login: two edit fields, six text views, and lnLogin,
 * which the subclass fills with the root view. Every static inflate and bind method ends in the
 * data binding library with R.layout.activity_login, and the library returns the concrete
 * subclass. The forms without a component pass DataBindingUtil.getDefaultComponent(). The fields
 * are final and set once in the protected constructor, so callers read and change the views
 * directly.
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
 * Holds the views of activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * An ordinary edit field. Reading its text is up to the caller, because this binding has no
   * two-way expressions.
   */
  @NonNull
  public final AppCompatEditText evPassword;

  @NonNull
  public final AppCompatEditText evUsername;

  /**
   * The root of the layout, read from slot 0 by the subclass, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout lnLogin;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvLoginSubmit;

  @NonNull
  public final AppCompatTextView tvNotMember;

  @NonNull
  public final AppCompatTextView tvSignInContinue;

  @NonNull
  public final AppCompatTextView tvSignUp;

  @NonNull
  public final AppCompatTextView tvWelcomeBack;

  /**
   * Only the subclass calls this, with 0 for _localFieldCount and views already cast to these
   * types.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evPassword, AppCompatEditText evUsername, LinearLayout lnLogin,
      AppCompatTextView tvForgotPassword, AppCompatTextView tvLoginSubmit,
      AppCompatTextView tvNotMember, AppCompatTextView tvSignInContinue, AppCompatTextView tvSignUp,
      AppCompatTextView tvWelcomeBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evPassword = evPassword;
    this.evUsername = evUsername;
    this.lnLogin = lnLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginSubmit = tvLoginSubmit;
    this.tvNotMember = tvNotMember;
    this.tvSignInContinue = tvSignInContinue;
    this.tvSignUp = tvSignUp;
    this.tvWelcomeBack = tvWelcomeBack;
  }

  /**
   * Uses the default component and delegates to the four-argument form. root supplies layout
   * parameters even when attachToRoot is false.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates detached; the caller attaches getRoot(), for example with setContentView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Needs the root of an inflated activity_login. The two-argument form performs the bind and the
   * cast.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
