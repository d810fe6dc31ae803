/*
 * Gives typed access to the views of frag_contact_us: four edit texts, six text views, two frame
 * layouts, the back image and the lnContact container. It also holds layoutLanguageList, which is
 * the binding of the included dialog_cuisine_list layout rather than a view. Static inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.frag_contact_us, and the bind
 * overloads wrap an already inflated view. The variants without a component use
 * DataBindingUtil.getDefaultComponent(). FragContactUsBindingImpl fills the fields by casting
 * slots of the array the library builds from the layout.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the views of frag_contact_us and the binding of its included dialog_cuisine_list, the
 * help-topic picker.
 */
public abstract class FragContactUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText evEmail;

  @NonNull
  public final AppCompatEditText evMessage;

  @NonNull
  public final AppCompatEditText evName;

  @NonNull
  public final AppCompatEditText evPhone;

  @NonNull
  public final FrameLayout fmBackGround;

  /**
   * The container of the included dialog_cuisine_list. Its child views are reached through
   * layoutLanguageList, not through fields here.
   */
  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A nested binding, not a view: the included layout's own fields are read through it.
   * FragContactUsBindingImpl forwards invalidation, the pending check and the lifecycle owner to
   * it.
   */
  @NonNull
  public final DialogCuisineListBinding layoutLanguageList;

  @NonNull
  public final LinearLayout lnContact;

  @NonNull
  public final AppCompatTextView tvChoosePhoto;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvContactMsg;

  @NonNull
  public final AppCompatTextView tvContactSubmit;

  @NonNull
  public final AppCompatTextView tvHowCanHelp;

  @NonNull
  public final AppCompatTextView tvUploadPhoto;

  @NonNull
  public final AppCompatTextView tvViewPhoto;

  /**
   * Sixteen arguments in alphabetical field order. FragContactUsBindingImpl passes 1 for
   * _localFieldCount; its one observed field is layoutLanguageList.
   */
  protected FragContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evEmail, AppCompatEditText evMessage, AppCompatEditText evName,
      AppCompatEditText evPhone, FrameLayout fmBackGround, FrameLayout frameBottom,
      AppCompatImageView ivBack, DialogCuisineListBinding layoutLanguageList,
      LinearLayout lnContact, AppCompatTextView tvChoosePhoto, AppCompatTextView tvContact,
      AppCompatTextView tvContactMsg, AppCompatTextView tvContactSubmit,
      AppCompatTextView tvHowCanHelp, AppCompatTextView tvUploadPhoto,
      AppCompatTextView tvViewPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evEmail = evEmail;
    this.evMessage = evMessage;
    this.evName = evName;
    this.evPhone = evPhone;
    this.fmBackGround = fmBackGround;
    this.frameBottom = frameBottom;
    this.ivBack = ivBack;
    this.layoutLanguageList = layoutLanguageList;
    this.lnContact = lnContact;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvContact = tvContact;
    this.tvContactMsg = tvContactMsg;
    this.tvContactSubmit = tvContactSubmit;
    this.tvHowCanHelp = tvHowCanHelp;
    this.tvUploadPhoto = tvUploadPhoto;
    this.tvViewPhoto = tvViewPhoto;
  }

  @NonNull
  public static FragContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root as a child; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method attaches the part of an Android UI View Hierarchy defined by this layout file and
   * its descendants.
   */
  @NonNull
  @Deprecated
  public static FragContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragContactUsBinding>inflateInternal(inflater, R.layout.frag_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will inflate the View without attaching it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned binding's root view itself.
    return ViewDataBinding.<FragContactUsBinding>inflateInternal(inflater, R.layout.frag_contact_us, null, false, component);
  }

  public static FragContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method will bind an already attached View to the FragContactUsBinding.
   */
  @Deprecated
  public static FragContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated frag_contact_us for the cast to this type to hold.
    return (FragContactUsBinding)bind(component, view, R.layout.frag_contact_us);
  }
}
