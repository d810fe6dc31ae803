/*
 * Declares the typed view holder for activity_language: a back image, three text views, a
 * RecyclerView, and lnAddress, which the subclass fills with the root view. The static inflate and
 * bind methods go through the data binding library with R.layout.activity_language and return the
 * concrete subclass. The overloads without a component first fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;

/**
 * Holds the views of activity_language.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds the layout's root view. The subclass reads it from slot 0, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout lnAddress;

  /**
   * This binding sets no adapter on the list; the caller supplies one.
   */
  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSelectLanguage;

  /**
   * The subclass passes 0 for _localFieldCount, because the layout tracks no observable fields.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayout lnAddress, RecyclerView recyclerLanguage,
      AppCompatTextView tvDone, AppCompatTextView tvNoData, AppCompatTextView tvSelectLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lnAddress = lnAddress;
    this.recyclerLanguage = recyclerLanguage;
    this.tvDone = tvDone;
    this.tvNoData = tvNoData;
    this.tvSelectLanguage = tvSelectLanguage;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the same path with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    // Works only on a view inflated from activity_language. The cast in the overload returns this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
