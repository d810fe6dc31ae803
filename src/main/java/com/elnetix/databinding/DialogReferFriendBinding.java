/*
 * Wraps dialog_refer_friend's two identified views, a LinearLayout and a RecyclerView, in final
 * fields; the root is reached only through getRoot. The inflate overloads all resolve to
 * inflateInternal with R.layout.dialog_refer_friend, using the default component when none is
 * given. bind attaches to a view already inflated from that layout.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;

/**
 * Holds the views of dialog_refer_friend: the grid of share targets and the empty area that
 * dismisses it.
 */
public abstract class DialogReferFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnUnUsed;

  @NonNull
  public final RecyclerView recyclerIntentList;

  /**
   * lnUnUsed and recyclerIntentList arrive in alphabetical order, matching slots 1 and 2 of the
   * subclass's array.
   */
  protected DialogReferFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnUnUsed, RecyclerView recyclerIntentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnUnUsed = lnUnUsed;
    this.recyclerIntentList = recyclerIntentList;
  }

  @NonNull
  public static DialogReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static DialogReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReferFriendBinding>inflateInternal(inflater, R.layout.dialog_refer_friend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static DialogReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a window or container.
    return ViewDataBinding.<DialogReferFriendBinding>inflateInternal(inflater, R.layout.dialog_refer_friend, null, false, component);
  }

  public static DialogReferFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the DialogReferFriendBinding.
   */
  @Deprecated
  public static DialogReferFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the dialog_refer_friend id, cast to this type.
    return (DialogReferFriendBinding)bind(component, view, R.layout.dialog_refer_friend);
  }
}
