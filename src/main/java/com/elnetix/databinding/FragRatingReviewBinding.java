/*
 * Declares the rating and review screen binding: public final fields hold the views of
 * frag_rating_review, and static inflate and bind methods create or attach a binding for that
 * layout. Non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one explicitly. Subclasses supply the views through the protected
 * constructor, which only stores them after the base class is set up.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;

public abstract class FragRatingReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout lnComment;

  @NonNull
  public final LinearLayout lnReview;

  @NonNull
  public final NestedScrollView nestedScrolling;

  @NonNull
  public final RecyclerView recyclerRating;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvReviewComment;

  @NonNull
  public final View viewComment;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields a subclass can
   * register; the view arguments are stored as given, with no checks.
   */
  protected FragRatingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayout lnComment, LinearLayout lnReview,
      NestedScrollView nestedScrolling, RecyclerView recyclerRating, AppCompatTextView tvNoData,
      AppCompatTextView tvOrderNo, AppCompatTextView tvReviewComment, View viewComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lnComment = lnComment;
    this.lnReview = lnReview;
    this.nestedScrolling = nestedScrolling;
    this.recyclerRating = recyclerRating;
    this.tvNoData = tvNoData;
    this.tvOrderNo = tvOrderNo;
    this.tvReviewComment = tvReviewComment;
    this.viewComment = viewComment;
  }

  @NonNull
  public static FragRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload with the default component, so both inflate paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates frag_rating_review and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragRatingReviewBinding>inflateInternal(inflater, R.layout.frag_rating_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the views come back without a parent.
    return ViewDataBinding.<FragRatingReviewBinding>inflateInternal(inflater, R.layout.frag_rating_review, null, false, component);
  }

  public static FragRatingReviewBinding bind(@NonNull View view) {
    // Uses the default component for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragRatingReviewBinding.
   */
  @Deprecated
  public static FragRatingReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast to this
    // type.
    return (FragRatingReviewBinding)bind(component, view, R.layout.frag_rating_review);
  }
}
