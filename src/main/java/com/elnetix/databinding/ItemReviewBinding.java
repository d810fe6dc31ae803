/*
 * Exposes the six views of an item_review row and the static ways to inflate or attach a binding
 * for it. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads. Those call inflateInternal or bind with R.layout.item_review.
 * ItemReviewBindingImpl finds the views and passes them to the protected constructor, whose final
 * fields fix the references for the binding's life.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of one item_review row.
 */
public abstract class ItemReviewBinding extends ViewDataBinding {
  /**
   * The row's root, filled from slot 0; the other five views come from slots 1 to 5 of the
   * subclass's id table.
   */
  @NonNull
  public final LinearLayout lnParentReview;

  @NonNull
  public final AppCompatRatingBar rtbRest;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvReview;

  /**
   * _localFieldCount is 0 from ItemReviewBindingImpl because the layout declares no variables.
   */
  protected ItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnParentReview, AppCompatRatingBar rtbRest, AppCompatTextView tvDate,
      AppCompatTextView tvName, AppCompatTextView tvOrderNo, AppCompatTextView tvReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnParentReview = lnParentReview;
    this.rtbRest = rtbRest;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvReview = tvReview;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root at once; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, null, false, component);
  }

  public static ItemReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemReviewBinding.
   */
  @Deprecated
  public static ItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built; the cast assumes view came from item_review.
    return (ItemReviewBinding)bind(component, view, R.layout.item_review);
  }
}
