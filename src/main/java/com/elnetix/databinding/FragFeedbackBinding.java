/*
 * Exposes the seven views of the frag_feedback layout as final fields and offers static factories
 * that build the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.frag_feedback. Both bind overloads go through ViewDataBinding.bind with the same layout
 * id. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the protected constructor, so
 * a subclass must supply every view before the object is used.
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
 * Holds the views of frag_feedback.
 */
public abstract class FragFeedbackBinding extends ViewDataBinding {
  /**
   * The one editable view among the fields; the rest are image, text and container views, read by
   * callers rather than written back by this binding.
   */
  @NonNull
  public final AppCompatEditText evFeedback;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout lnFeedback;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvFeedbackDesc;

  @NonNull
  public final AppCompatTextView tvFeedbackMsg;

  @NonNull
  public final AppCompatTextView tvFeedbackSubmit;

  /**
   * Views arrive by position, in alphabetical field order, after the three ViewDataBinding
   * arguments. Four AppCompatTextView parameters sit in a row, so swapping two of them still
   * compiles but wires a field to the wrong view.
   */
  protected FragFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evFeedback, AppCompatImageView ivBack, LinearLayout lnFeedback,
      AppCompatTextView tvFeedback, AppCompatTextView tvFeedbackDesc,
      AppCompatTextView tvFeedbackMsg, AppCompatTextView tvFeedbackSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evFeedback = evFeedback;
    this.ivBack = ivBack;
    this.lnFeedback = lnFeedback;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackDesc = tvFeedbackDesc;
    this.tvFeedbackMsg = tvFeedbackMsg;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
  }

  @NonNull
  public static FragFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated hierarchy is added to root. With
    // false, root only supplies layout params, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component travels to the binding's constructor. Null is accepted, which is what the
    // shorter overloads pass when no default component was set.
    return ViewDataBinding.<FragFeedbackBinding>inflateInternal(inflater, R.layout.frag_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false, so the returned root view has no parent
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the layout's root are not resolved against a
    // container.
    return ViewDataBinding.<FragFeedbackBinding>inflateInternal(inflater, R.layout.frag_feedback, null, false, component);
  }

  public static FragFeedbackBinding bind(@NonNull View view) {
    // Picks up whatever default component DataBindingUtil holds at call time; a later change to
    // the default does not affect a binding already made.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragFeedbackBinding.
   */
  @Deprecated
  public static FragFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.frag_feedback, whose binding type is
    // this class; the view should be the root inflated from that layout.
    return (FragFeedbackBinding)bind(component, view, R.layout.frag_feedback);
  }
}
