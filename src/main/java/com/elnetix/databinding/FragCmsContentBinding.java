/*
 * Exposes the back button, progress bar, title text and WebView of frag_cms_content as final typed
 * fields. Static factories either inflate that layout or bind one that is already inflated. The
 * overloads without a component pass the default DataBindingUtil component to their deprecated
 * counterparts, which call inflateInternal or bind with R.layout.frag_cms_content. The root
 * LinearLayout is not exposed here; FragCmsContentBindingImpl keeps it privately.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of frag_cms_content, used by CmsContentFragment and CmsContentActivity.
 */
public abstract class FragCmsContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvCmsContent;

  @NonNull
  public final WebView webViewContent;

  /**
   * Arguments arrive in alphabetical field order. FragCmsContentBindingImpl casts array slots 1,
   * 4, 2 and 3 to match ivBack, progress, tvCmsContent and webViewContent.
   */
  protected FragCmsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, ProgressBar progress, AppCompatTextView tvCmsContent,
      WebView webViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progress = progress;
    this.tvCmsContent = tvCmsContent;
    this.webViewContent = webViewContent;
  }

  @NonNull
  public static FragCmsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragCmsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters and the
    // caller must add the view itself.
    return ViewDataBinding.<FragCmsContentBinding>inflateInternal(inflater, R.layout.frag_cms_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragCmsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragCmsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent, so the caller is responsible for attaching the returned
    // root view.
    return ViewDataBinding.<FragCmsContentBinding>inflateInternal(inflater, R.layout.frag_cms_content, null, false, component);
  }

  public static FragCmsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragCmsContentBinding.
   */
  @Deprecated
  public static FragCmsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated frag_cms_content, so that the result can be cast
    // to this type.
    return (FragCmsContentBinding)bind(component, view, R.layout.frag_cms_content);
  }
}
