/*
 * Declares the typed view holder for activity_mobile: a phone edit field, four text views, and
 * lnMobileVerification, which the subclass fills with the root view. The static inflate and bind
 * methods go through the data binding library with R.layout.activity_mobile to produce the
 * concrete subclass. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the protected constructor.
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
 * Holds the views of activity_mobile.
 */
public abstract class ActivityMobileBinding extends ViewDataBinding {
  /**
   * Plain edit field. This binding neither reads nor writes its text.
   */
  @NonNull
  public final AppCompatEditText evPhone;

  /**
   * The layout's root, read from slot 0 by the subclass, so it is the view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout lnMobileVerification;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvEnterPhone;

  @NonNull
  public final AppCompatTextView tvPhoneSubmit;

  @NonNull
  public final AppCompatTextView tvPhoneVerification;

  /**
   * Called only by the subclass, with 0 for _localFieldCount because nothing is observed.
   */
  protected ActivityMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evPhone, LinearLayout lnMobileVerification, AppCompatTextView tvCountryCode,
      AppCompatTextView tvEnterPhone, AppCompatTextView tvPhoneSubmit,
      AppCompatTextView tvPhoneVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evPhone = evPhone;
    this.lnMobileVerification = lnMobileVerification;
    this.tvCountryCode = tvCountryCode;
    this.tvEnterPhone = tvEnterPhone;
    this.tvPhoneSubmit = tvPhoneSubmit;
    this.tvPhoneVerification = tvPhoneVerification;
  }

  /**
   * Fills in the default component. root supplies layout parameters even when attachToRoot is
   * false.
   */
  @NonNull
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileBinding>inflateInternal(inflater, R.layout.activity_mobile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileBinding>inflateInternal(inflater, R.layout.activity_mobile, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_mobile. The overload casts the result to
   * this type.
   */
  public static ActivityMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMobileBinding)bind(component, view, R.layout.activity_mobile);
  }
}
