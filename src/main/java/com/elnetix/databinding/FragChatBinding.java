/*
 * Gives typed, final access to the seven views of the frag_chat layout. A binding is created
 * either by inflating the layout or by binding a view that was already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.frag_chat, and both bind
 * overloads end in the library's bind with that id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The abstract constructor only stores the views that
 * a subclass such as FragChatBindingImpl pulls out of the layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;

/**
 * Holds the views of frag_chat, shared by the food and grocery chat screens.
 */
public abstract class FragChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText evMessage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMessageAttachment;

  @NonNull
  public final AppCompatImageView ivMessageSend;

  @NonNull
  public final LinearLayout lnParentChat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Parameters come in alphabetical field order, and the subclass's casts must match that order.
   * _localFieldCount is the number of observed fields; FragChatBindingImpl passes 0.
   */
  protected FragChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evMessage, AppCompatImageView ivBack,
      AppCompatImageView ivMessageAttachment, AppCompatImageView ivMessageSend,
      LinearLayout lnParentChat, RecyclerView recyclerView, AppCompatTextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evMessage = evMessage;
    this.ivBack = ivBack;
    this.ivMessageAttachment = ivMessageAttachment;
    this.ivMessageSend = ivMessageSend;
    this.lnParentChat = lnParentChat;
    this.recyclerView = recyclerView;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static FragChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root as a child; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragChatBinding>inflateInternal(inflater, R.layout.frag_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the result is attached nowhere and takes no layout parameters from a
    // container.
    return ViewDataBinding.<FragChatBinding>inflateInternal(inflater, R.layout.frag_chat, null, false, component);
  }

  public static FragChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragChatBinding.
   */
  @Deprecated
  public static FragChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated frag_chat. The returned binding refers to
    // that view's existing children rather than inflating new ones.
    return (FragChatBinding)bind(component, view, R.layout.frag_chat);
  }
}
