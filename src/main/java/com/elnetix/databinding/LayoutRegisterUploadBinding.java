/*
 * Gives typed access to the vehicle, national id, driving licence and endorsement views of
 * layout_register_upload: three edit fields and twelve text views, supplied by a subclass through
 * the protected constructor. The static inflate and bind overloads all end in ViewDataBinding with
 * R.layout.layout_register_upload. Those without a component argument use DataBindingUtil's
 * default component.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Holds the views of layout_register_upload, the vehicle and document part of the register form.
 */
public abstract class LayoutRegisterUploadBinding extends ViewDataBinding {
  /**
   * Like every field below, this one is final and set once by the constructor, so it points at the
   * same view for the binding's whole life.
   */
  @NonNull
  public final AppCompatEditText evDrivingLicenceNo;

  @NonNull
  public final AppCompatEditText evNationalIdNo;

  @NonNull
  public final AppCompatEditText evPlateNo;

  @NonNull
  public final AppCompatTextView tvDrivingLicenceChoose;

  @NonNull
  public final AppCompatTextView tvDrivingLicenceExpirationDate;

  @NonNull
  public final AppCompatTextView tvDrivingLicenceView;

  @NonNull
  public final AppCompatTextView tvEndorsementChoose;

  @NonNull
  public final AppCompatTextView tvEndorsementView;

  @NonNull
  public final AppCompatTextView tvLblDrivingLicence;

  @NonNull
  public final AppCompatTextView tvLblEndorsement;

  @NonNull
  public final AppCompatTextView tvLblNationalId;

  @NonNull
  public final AppCompatTextView tvNationalIdChoose;

  @NonNull
  public final AppCompatTextView tvNationalIdExpirationDate;

  @NonNull
  public final AppCompatTextView tvNationalIdView;

  @NonNull
  public final AppCompatTextView tvVehicleType;

  /**
   * The parameters come in the fields' id-name order. Most share the type AppCompatTextView, so a
   * subclass that passes them out of order still compiles but binds fields to the wrong views.
   */
  protected LayoutRegisterUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText evDrivingLicenceNo, AppCompatEditText evNationalIdNo,
      AppCompatEditText evPlateNo, AppCompatTextView tvDrivingLicenceChoose,
      AppCompatTextView tvDrivingLicenceExpirationDate, AppCompatTextView tvDrivingLicenceView,
      AppCompatTextView tvEndorsementChoose, AppCompatTextView tvEndorsementView,
      AppCompatTextView tvLblDrivingLicence, AppCompatTextView tvLblEndorsement,
      AppCompatTextView tvLblNationalId, AppCompatTextView tvNationalIdChoose,
      AppCompatTextView tvNationalIdExpirationDate, AppCompatTextView tvNationalIdView,
      AppCompatTextView tvVehicleType) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields;
    // LayoutRegisterUploadBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.evDrivingLicenceNo = evDrivingLicenceNo;
    this.evNationalIdNo = evNationalIdNo;
    this.evPlateNo = evPlateNo;
    this.tvDrivingLicenceChoose = tvDrivingLicenceChoose;
    this.tvDrivingLicenceExpirationDate = tvDrivingLicenceExpirationDate;
    this.tvDrivingLicenceView = tvDrivingLicenceView;
    this.tvEndorsementChoose = tvEndorsementChoose;
    this.tvEndorsementView = tvEndorsementView;
    this.tvLblDrivingLicence = tvLblDrivingLicence;
    this.tvLblEndorsement = tvLblEndorsement;
    this.tvLblNationalId = tvLblNationalId;
    this.tvNationalIdChoose = tvNationalIdChoose;
    this.tvNationalIdExpirationDate = tvNationalIdExpirationDate;
    this.tvNationalIdView = tvNationalIdView;
    this.tvVehicleType = tvVehicleType;
  }

  @NonNull
  public static LayoutRegisterUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the tree to root; otherwise root only shapes the
    // top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegisterUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root; the type
    // argument avoids a cast here.
    return ViewDataBinding.<LayoutRegisterUploadBinding>inflateInternal(inflater, R.layout.layout_register_upload, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRegisterUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root of layout_register_upload have
    // nothing to resolve against and are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegisterUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches the view; the caller must add getRoot() to a container.
    return ViewDataBinding.<LayoutRegisterUploadBinding>inflateInternal(inflater, R.layout.layout_register_upload, null, false, component);
  }

  public static LayoutRegisterUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegisterUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the top of a tree inflated from layout_register_upload; the layout id tells
    // ViewDataBinding which binding to build.
    return (LayoutRegisterUploadBinding)bind(component, view, R.layout.layout_register_upload);
  }
}
