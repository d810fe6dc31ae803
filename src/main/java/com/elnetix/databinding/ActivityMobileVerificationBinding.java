/*
 * Exposes the views of the activity_mobile_verification layout as final fields and offers static
 * ways to get them: inflate builds a new view tree from that layout, while bind wraps a tree that
 * already exists. The short overloads only fetch DataBindingUtil's default component and forward
 * to the overloads that take one, which do the work through ViewDataBinding. The fields are set
 * once in the constructor, so a subclass must supply every view in the constructor's parameter
 * order.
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
 * Holds the views of activity_mobile_verification.
 */
public abstract class ActivityMobileVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText evOtp;

  @NonNull
  public final LinearLayout lnMobileVerification;

  @NonNull
  public final AppCompatTextView tvChangePhoneNo;

  @NonNull
  public final AppCompatTextView tvEnterOTP;

  @NonNull
  public final AppCompatTextView tvMobileNo;

  @NonNull
  public final AppCompatTextView tvMobileVerify;

  @NonNull
  public final AppCompatTextView tvNotReceiveCode;

  @NonNull
  public final AppCompatTextView tvOtpSubmit;

  @NonNull
  public final AppCompatTextView tvResendCode;

  /**
   * Each view argument is stored as given; _localFieldCount tells ViewDataBinding how many
   * observed objects to track, and ActivityMobileVerificationBindingImpl passes zero.
   */
  protected ActivityMobileVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evOtp, LinearLayout lnMobileVerification, AppCompatTextView tvChangePhoneNo,
      AppCompatTextView tvEnterOTP, AppCompatTextView tvMobileNo, AppCompatTextView tvMobileVerify,
      AppCompatTextView tvNotReceiveCode, AppCompatTextView tvOtpSubmit,
      AppCompatTextView tvResendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evOtp = evOtp;
    this.lnMobileVerification = lnMobileVerification;
    this.tvChangePhoneNo = tvChangePhoneNo;
    this.tvEnterOTP = tvEnterOTP;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileVerify = tvMobileVerify;
    this.tvNotReceiveCode = tvNotReceiveCode;
    this.tvOtpSubmit = tvOtpSubmit;
    this.tvResendCode = tvResendCode;
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only lends layout parameters and the new
    // tree is returned unattached; with attachToRoot true the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileVerificationBinding>inflateInternal(inflater, R.layout.activity_mobile_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is never attached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityMobileVerificationBinding>inflateInternal(inflater, R.layout.activity_mobile_verification, null, false, component);
  }

  public static ActivityMobileVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_mobile_verification tree, and the returned binding
    // is cast to this type.
    return (ActivityMobileVerificationBinding)bind(component, view, R.layout.activity_mobile_verification);
  }
}
