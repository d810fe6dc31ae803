/*
 * Exposes the views of the activity_register layout as final fields, including three nested
 * bindings for its included layouts, and supplies static inflate and bind entry points. Inflating
 * creates a fresh tree from the layout resource, while binding wraps a tree that already exists.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the ones
 * that take it, so every path ends in inflateInternal or ViewDataBinding.bind. Every field is
 * final and filled only by the constructor, which a subclass must call with the views in its exact
 * parameter order.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of activity_register. registerLocation, registerUpload and layoutLanguageList
 * are the bindings of its three includes.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chkCookiePolicy;

  @NonNull
  public final AppCompatCheckBox chkDataPolicy;

  @NonNull
  public final AppCompatEditText evName;

  @NonNull
  public final AppCompatEditText evOtherCity;

  @NonNull
  public final AppCompatEditText evPassword;

  @NonNull
  public final AppCompatEditText evPhone;

  @NonNull
  public final AppCompatEditText evUsername;

  @NonNull
  public final FrameLayout fmBackGround;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivShowPassword;

  public final DialogCuisineListBinding layoutLanguageList;

  @NonNull
  public final RelativeLayout lbRegister;

  @NonNull
  public final LinearLayout lnOtherCity;

  /**
   * Nested binding of an include, like layoutLanguageList; reach its views through its fields
   * rather than through this class.
   */
  public final LayoutRegisterLocationBinding registerLocation;

  public final LayoutRegisterUploadBinding registerUpload;

  @NonNull
  public final AppCompatTextView tvAlreadyMember;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvMobileNote;

  @NonNull
  public final AppCompatTextView tvRegisterContinue;

  @NonNull
  public final AppCompatTextView tvRegisterSubmit;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewOtherCity;

  /**
   * Twenty-seven arguments are set one to one in order. Swapping two arguments of the same type,
   * such as two AppCompatTextView arguments, still compiles but puts views under the wrong names.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkCookiePolicy, AppCompatCheckBox chkDataPolicy, AppCompatEditText evName,
      AppCompatEditText evOtherCity, AppCompatEditText evPassword, AppCompatEditText evPhone,
      AppCompatEditText evUsername, FrameLayout fmBackGround, FrameLayout frameBottom,
      CircleImageView ivProfile, AppCompatImageView ivShowPassword,
      DialogCuisineListBinding layoutLanguageList, RelativeLayout lbRegister,
      LinearLayout lnOtherCity, LayoutRegisterLocationBinding registerLocation,
      LayoutRegisterUploadBinding registerUpload, AppCompatTextView tvAlreadyMember,
      AppCompatTextView tvCity, AppCompatTextView tvCountry, AppCompatTextView tvCountryCode,
      AppCompatTextView tvMobileNote, AppCompatTextView tvRegisterContinue,
      AppCompatTextView tvRegisterSubmit, AppCompatTextView tvSignIn, AppCompatTextView tvState,
      AppCompatTextView tvWelcome, View viewOtherCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkCookiePolicy = chkCookiePolicy;
    this.chkDataPolicy = chkDataPolicy;
    this.evName = evName;
    this.evOtherCity = evOtherCity;
    this.evPassword = evPassword;
    this.evPhone = evPhone;
    this.evUsername = evUsername;
    this.fmBackGround = fmBackGround;
    this.frameBottom = frameBottom;
    this.ivProfile = ivProfile;
    this.ivShowPassword = ivShowPassword;
    this.layoutLanguageList = layoutLanguageList;
    this.lbRegister = lbRegister;
    this.lnOtherCity = lnOtherCity;
    this.registerLocation = registerLocation;
    this.registerUpload = registerUpload;
    this.tvAlreadyMember = tvAlreadyMember;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvMobileNote = tvMobileNote;
    this.tvRegisterContinue = tvRegisterContinue;
    this.tvRegisterSubmit = tvRegisterSubmit;
    this.tvSignIn = tvSignIn;
    this.tvState = tvState;
    this.tvWelcome = tvWelcome;
    this.viewOtherCity = viewOtherCity;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends only layout parameters; with true, the new
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_register with whatever component is given; the parameter is
    // marked nullable.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and false, so the result is detached and sized by its own layout
    // attributes.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must be the root of an activity_register tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding made for
    // R.layout.activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
