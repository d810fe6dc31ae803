/*
 * Exposes the twenty views of the item_chat_new row as final fields and supplies static factories
 * for the binding. The inflate overloads pass R.layout.item_chat_new to
 * ViewDataBinding.inflateInternal. The bind overloads pass it to ViewDataBinding.bind and cast the
 * result. Overloads without a component use DataBindingUtil.getDefaultComponent(). Every view for
 * both sides of a message exists in each row; this binding sets no visibility or content, so
 * callers choose what each row shows.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of one item_chat_new message row: the date header, the received (other)
 * bubble and the sent (self) bubble.
 */
public abstract class ItemChatNewBinding extends ViewDataBinding {
  /**
   * The Other side has more parts than the Self side: two download image views
   * (ivOtherDocumentDownload and ivOtherImageDownload) and two progress bars have no Self
   * counterpart.
   */
  @NonNull
  public final AppCompatImageView ivOtherDocumentDownload;

  @NonNull
  public final AppCompatImageView ivOtherImage;

  @NonNull
  public final AppCompatImageView ivOtherImageDownload;

  /**
   * On the Self side the document sits in lnSelfDocument, a LinearLayout. On the Other side it
   * sits in rlOtherDocument, a RelativeLayout, so layout params differ between the two.
   */
  @NonNull
  public final AppCompatImageView ivSelfDocument;

  @NonNull
  public final AppCompatImageView ivSelfImage;

  @NonNull
  public final LinearLayout lnOther;

  @NonNull
  public final LinearLayout lnSelf;

  @NonNull
  public final LinearLayout lnSelfDocument;

  /**
   * The only ProgressBar fields, pbOtherDocument and pbOtherImage, both on the Other side; this
   * binding never sets their progress or visibility.
   */
  @NonNull
  public final ProgressBar pbOtherDocument;

  @NonNull
  public final ProgressBar pbOtherImage;

  @NonNull
  public final RelativeLayout rlOtherDocument;

  @NonNull
  public final RelativeLayout rlOtherImage;

  @NonNull
  public final RelativeLayout rlSelfImage;

  /**
   * A single date view shared by the row, not per side.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvOtherDocument;

  /**
   * Each side has a message, time, document and image view with matching suffixes, for example
   * tvOtherTime and tvSelfTime.
   */
  @NonNull
  public final AppCompatTextView tvOtherMessage;

  @NonNull
  public final AppCompatTextView tvOtherTime;

  @NonNull
  public final AppCompatTextView tvSelfDocument;

  @NonNull
  public final AppCompatTextView tvSelfMessage;

  @NonNull
  public final AppCompatTextView tvSelfTime;

  /**
   * Twenty views follow in alphabetical field order. Five AppCompatImageView and seven
   * AppCompatTextView parameters run in sequence, so swapping two same-typed arguments compiles
   * but binds a field to the wrong view.
   */
  protected ItemChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivOtherDocumentDownload, AppCompatImageView ivOtherImage,
      AppCompatImageView ivOtherImageDownload, AppCompatImageView ivSelfDocument,
      AppCompatImageView ivSelfImage, LinearLayout lnOther, LinearLayout lnSelf,
      LinearLayout lnSelfDocument, ProgressBar pbOtherDocument, ProgressBar pbOtherImage,
      RelativeLayout rlOtherDocument, RelativeLayout rlOtherImage, RelativeLayout rlSelfImage,
      AppCompatTextView tvDate, AppCompatTextView tvOtherDocument, AppCompatTextView tvOtherMessage,
      AppCompatTextView tvOtherTime, AppCompatTextView tvSelfDocument,
      AppCompatTextView tvSelfMessage, AppCompatTextView tvSelfTime) {
    // The superclass is set up before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOtherDocumentDownload = ivOtherDocumentDownload;
    this.ivOtherImage = ivOtherImage;
    this.ivOtherImageDownload = ivOtherImageDownload;
    this.ivSelfDocument = ivSelfDocument;
    this.ivSelfImage = ivSelfImage;
    this.lnOther = lnOther;
    this.lnSelf = lnSelf;
    this.lnSelfDocument = lnSelfDocument;
    this.pbOtherDocument = pbOtherDocument;
    this.pbOtherImage = pbOtherImage;
    this.rlOtherDocument = rlOtherDocument;
    this.rlOtherImage = rlOtherImage;
    this.rlSelfImage = rlSelfImage;
    this.tvDate = tvDate;
    this.tvOtherDocument = tvOtherDocument;
    this.tvOtherMessage = tvOtherMessage;
    this.tvOtherTime = tvOtherTime;
    this.tvSelfDocument = tvSelfDocument;
    this.tvSelfMessage = tvSelfMessage;
    this.tvSelfTime = tvSelfTime;
  }

  @NonNull
  public static ItemChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the row to root. Inside a RecyclerView adapter
    // the parent is usually given with false, because the RecyclerView adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static ItemChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose getRoot() is the row's root view.
    return ViewDataBinding.<ItemChatNewBinding>inflateInternal(inflater, R.layout.item_chat_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static ItemChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the row's root are not resolved against a container.
    return ViewDataBinding.<ItemChatNewBinding>inflateInternal(inflater, R.layout.item_chat_new, null, false, component);
  }

  public static ItemChatNewBinding bind(@NonNull View view) {
    // Uses the default component DataBindingUtil holds at the time of the call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the ItemChatNewBinding.
   */
  @Deprecated
  public static ItemChatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.item_chat_new, whose binding type is
    // this class.
    return (ItemChatNewBinding)bind(component, view, R.layout.item_chat_new);
  }
}
