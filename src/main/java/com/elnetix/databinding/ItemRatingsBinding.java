/*
 * Exposes the question text and rating bar of an item_ratings row, plus the static ways to inflate
 * or attach a binding for it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so every path ends in inflateInternal or
 * bind with R.layout.item_ratings. ItemRatingsBindingImpl passes the two views to the protected
 * constructor and keeps the root LinearLayout to itself.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the question text and star rating of one item_ratings row.
 */
public abstract class ItemRatingsBinding extends ViewDataBinding {
  /**
   * The subclass takes the rating bar from slot 2, after the question text in slot 1.
   */
  @NonNull
  public final AppCompatRatingBar rtbRest;

  @NonNull
  public final AppCompatTextView tvRatingQuestion;

  /**
   * _localFieldCount is 0 from ItemRatingsBindingImpl; the root is not a parameter, so callers
   * reach it only through getRoot().
   */
  protected ItemRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar rtbRest, AppCompatTextView tvRatingQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtbRest = rtbRest;
    this.tvRatingQuestion = tvRatingQuestion;
  }

  @NonNull
  public static ItemRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row.
    return ViewDataBinding.<ItemRatingsBinding>inflateInternal(inflater, R.layout.item_ratings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRatingsBinding>inflateInternal(inflater, R.layout.item_ratings, null, false, component);
  }

  public static ItemRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemRatingsBinding.
   */
  @Deprecated
  public static ItemRatingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_ratings, since the layout id picks which
    // binding is built.
    return (ItemRatingsBinding)bind(component, view, R.layout.item_ratings);
  }
}
