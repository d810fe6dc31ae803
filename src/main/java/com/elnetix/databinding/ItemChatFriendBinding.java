/*
 * Declares the binding for a chat friend list item: public final fields hold the views of
 * item_chat_friend, including name, email and last-message text, a badge container and its
 * AutofitTextView. Static inflate methods build the views, attaching them to a parent only on
 * request, and bind attaches to views that are already inflated. Overloads without a component
 * fill in DataBindingUtil's default and delegate to deprecated overloads that take one.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;
import com.elnetix.autofittexthelper.AutofitTextView;

public abstract class ItemChatFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layAutoBadge;

  @NonNull
  public final LinearLayout lnChatUser;

  @NonNull
  public final RelativeLayout rlParentChatFriend;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLastMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AutofitTextView txtBadge;

  /**
   * Stores the views as passed; _localFieldCount goes to ViewDataBinding.
   */
  protected ItemChatFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layAutoBadge, LinearLayout lnChatUser, RelativeLayout rlParentChatFriend,
      AppCompatTextView tvEmail, AppCompatTextView tvLastMessage, AppCompatTextView tvName,
      AutofitTextView txtBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layAutoBadge = layAutoBadge;
    this.lnChatUser = lnChatUser;
    this.rlParentChatFriend = rlParentChatFriend;
    this.tvEmail = tvEmail;
    this.tvLastMessage = tvLastMessage;
    this.tvName = tvName;
    this.txtBadge = txtBadge;
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chat_friend under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemChatFriendBinding>inflateInternal(inflater, R.layout.item_chat_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the item view is returned detached.
    return ViewDataBinding.<ItemChatFriendBinding>inflateInternal(inflater, R.layout.item_chat_friend, null, false, component);
  }

  public static ItemChatFriendBinding bind(@NonNull View view) {
    // Uses the default component for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemChatFriendBinding.
   */
  @Deprecated
  public static ItemChatFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build for view, and the result is cast to this type.
    return (ItemChatFriendBinding)bind(component, view, R.layout.item_chat_friend);
  }
}
