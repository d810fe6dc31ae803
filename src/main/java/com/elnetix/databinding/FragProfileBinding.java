/*
 * Declares typed, non-null references to the views of R.layout.frag_profile, plus three nested
 * bindings for included layouts: DialogCuisineListBinding, LayoutRegisterLocationBinding and
 * LayoutProfileUploadBinding. A concrete subclass resolves the views and passes them to the
 * constructor, which assigns each one once. The static inflate overloads build a new view tree
 * from frag_profile, and the bind overloads wrap an existing tree. Overloads without a component
 * argument route through DataBindingUtil.getDefaultComponent() to the deprecated forms that take
 * one.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from inflate or bind, which return the concrete binding for
 * this layout.
 */
public abstract class FragProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText evName;

  @NonNull
  public final AppCompatEditText evOtherCity;

  @NonNull
  public final AppCompatEditText evPhone;

  /**
   * Declared as AppCompatTextView, not an edit field, so the layout element behind it must be a
   * text view for the subclass cast to succeed.
   */
  @NonNull
  public final AppCompatTextView evUsername;

  @NonNull
  public final FrameLayout fmBackGround;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final CircleImageView ivProfile;

  /**
   * The three binding-typed fields here (this one, registerLocation and registerUpload) hold
   * nested binding objects for included layouts. Their views are reached through those objects,
   * not directly.
   */
  @NonNull
  public final DialogCuisineListBinding layoutLanguageList;

  @NonNull
  public final RelativeLayout lbRegister;

  @NonNull
  public final LinearLayout lnOtherCity;

  @NonNull
  public final LayoutRegisterLocationBinding registerLocation;

  @NonNull
  public final LayoutProfileUploadBinding registerUpload;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvProfile;

  @NonNull
  public final AppCompatTextView tvProfileSubmit;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final View viewOtherCity;

  /**
   * Takes nineteen references in a fixed order and assigns each without checking; a subclass that
   * swaps two same-typed arguments would silently bind the wrong views.
   */
  protected FragProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evName, AppCompatEditText evOtherCity, AppCompatEditText evPhone,
      AppCompatTextView evUsername, FrameLayout fmBackGround, FrameLayout frameBottom,
      CircleImageView ivProfile, DialogCuisineListBinding layoutLanguageList,
      RelativeLayout lbRegister, LinearLayout lnOtherCity,
      LayoutRegisterLocationBinding registerLocation, LayoutProfileUploadBinding registerUpload,
      AppCompatTextView tvCity, AppCompatTextView tvCountry, AppCompatTextView tvCountryCode,
      AppCompatTextView tvProfile, AppCompatTextView tvProfileSubmit, AppCompatTextView tvState,
      View viewOtherCity) {
    // _localFieldCount sets how many observed slots ViewDataBinding allocates for this binding's
    // change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.evName = evName;
    this.evOtherCity = evOtherCity;
    this.evPhone = evPhone;
    this.evUsername = evUsername;
    this.fmBackGround = fmBackGround;
    this.frameBottom = frameBottom;
    this.ivProfile = ivProfile;
    this.layoutLanguageList = layoutLanguageList;
    this.lbRegister = lbRegister;
    this.lnOtherCity = lnOtherCity;
    this.registerLocation = registerLocation;
    this.registerUpload = registerUpload;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvProfile = tvProfile;
    this.tvProfileSubmit = tvProfileSubmit;
    this.tvState = tvState;
    this.viewOtherCity = viewOtherCity;
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only measured against it; root
    // may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragProfileBinding>inflateInternal(inflater, R.layout.frag_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the XML root are not resolved against
    // any container and the result is unattached.
    return ViewDataBinding.<FragProfileBinding>inflateInternal(inflater, R.layout.frag_profile, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from frag_profile.
   */
  public static FragProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout id frag_profile and casts it; the cast holds only if that
    // layout maps to a FragProfileBinding subclass.
    return (FragProfileBinding)bind(component, view, R.layout.frag_profile);
  }
}
