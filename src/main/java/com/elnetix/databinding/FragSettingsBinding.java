/*
 * Declares the settings screen binding: public final fields expose the views of frag_settings,
 * among them a language row, a notifications switch and several text entries, plus
 * layoutLanguageList, the binding of an included layout. Static inflate overloads create the views
 * and bind attaches to views already inflated. The shorter overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones that take it as an argument. The protected
 * constructor only stores what a subclass passes in.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

public abstract class FragSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fmBackGround;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  public final DialogCuisineListBinding layoutLanguageList;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlSettingMain;

  @NonNull
  public final Switch swtNotifications;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvCancellationsRefunds;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSelectedLanguage;

  @NonNull
  public final AppCompatTextView tvSettings;

  @NonNull
  public final AppCompatTextView tvTermsUse;

  /**
   * _localFieldCount goes to ViewDataBinding; every other argument is stored in its matching field
   * with no checks.
   */
  protected FragSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmBackGround, FrameLayout frameBottom, AppCompatImageView ivBack,
      DialogCuisineListBinding layoutLanguageList, RelativeLayout rlLanguage,
      RelativeLayout rlSettingMain, Switch swtNotifications, AppCompatTextView tvAboutUs,
      AppCompatTextView tvCancellationsRefunds, AppCompatTextView tvChangePassword,
      AppCompatTextView tvLanguage, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvSelectedLanguage, AppCompatTextView tvSettings,
      AppCompatTextView tvTermsUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmBackGround = fmBackGround;
    this.frameBottom = frameBottom;
    this.ivBack = ivBack;
    this.layoutLanguageList = layoutLanguageList;
    this.rlLanguage = rlLanguage;
    this.rlSettingMain = rlSettingMain;
    this.swtNotifications = swtNotifications;
    this.tvAboutUs = tvAboutUs;
    this.tvCancellationsRefunds = tvCancellationsRefunds;
    this.tvChangePassword = tvChangePassword;
    this.tvLanguage = tvLanguage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSelectedLanguage = tvSelectedLanguage;
    this.tvSettings = tvSettings;
    this.tvTermsUse = tvTermsUse;
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates frag_settings and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragSettingsBinding>inflateInternal(inflater, R.layout.frag_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the unattached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the views are returned without a parent.
    return ViewDataBinding.<FragSettingsBinding>inflateInternal(inflater, R.layout.frag_settings, null, false, component);
  }

  public static FragSettingsBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragSettingsBinding.
   */
  @Deprecated
  public static FragSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build for view; the result is cast to
    // FragSettingsBinding.
    return (FragSettingsBinding)bind(component, view, R.layout.frag_settings);
  }
}
