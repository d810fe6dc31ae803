/*
 * Base binding for the profile upload layout. It holds non-null references to the layout's edit
 * texts, LinearLayout rows, text views and plain views, and offers static factories that either
 * inflate layout_profile_upload or attach to a view that is already inflated. The protected
 * constructor only forwards the component, root and field count to ViewDataBinding and stores each
 * view, which a concrete subclass supplies. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(); the deprecated ones take the component explicitly.
 */
package com.elnetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.R;

/**
 * Abstract because a subclass does the view mapping and decides the local field count; callers use
 * the static inflate and bind methods instead of constructing it.
 */
public abstract class LayoutProfileUploadBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText evDrivingLicenceNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText evNationalIdNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText evPlateNo;
    @NonNull
    public final android.widget.LinearLayout lnLicenceDate;
    @NonNull
    public final android.widget.LinearLayout lnLicenceNo;
    @NonNull
    public final android.widget.LinearLayout lnPlateNo;
    @NonNull
    public final android.widget.LinearLayout rltEndorsementUpload;
    @NonNull
    public final android.widget.LinearLayout rltLicenceUpload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDrivingLicenceChoose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDrivingLicenceExpirationDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDrivingLicenceUpload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDrivingLicenceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEndorsementChoose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEndorsementUpload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEndorsementView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLblDrivingLicence;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLblEndorsement;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLblNationalId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNationalIdChoose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNationalIdExpirationDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNationalIdUpload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNationalIdView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVehicleType;
    @NonNull
    public final android.view.View viewLicenceDate;
    @NonNull
    public final android.view.View viewLicenceNo;
    @NonNull
    public final android.view.View viewPlateNo;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view parameters
     * must arrive in the declared order, because each one is assigned to the field with the same
     * name.
     */
    protected LayoutProfileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText evDrivingLicenceNo
        , androidx.appcompat.widget.AppCompatEditText evNationalIdNo
        , androidx.appcompat.widget.AppCompatEditText evPlateNo
        , android.widget.LinearLayout lnLicenceDate
        , android.widget.LinearLayout lnLicenceNo
        , android.widget.LinearLayout lnPlateNo
        , android.widget.LinearLayout rltEndorsementUpload
        , android.widget.LinearLayout rltLicenceUpload
        , androidx.appcompat.widget.AppCompatTextView tvDrivingLicenceChoose
        , androidx.appcompat.widget.AppCompatTextView tvDrivingLicenceExpirationDate
        , androidx.appcompat.widget.AppCompatTextView tvDrivingLicenceUpload
        , androidx.appcompat.widget.AppCompatTextView tvDrivingLicenceView
        , androidx.appcompat.widget.AppCompatTextView tvEndorsementChoose
        , androidx.appcompat.widget.AppCompatTextView tvEndorsementUpload
        , androidx.appcompat.widget.AppCompatTextView tvEndorsementView
        , androidx.appcompat.widget.AppCompatTextView tvLblDrivingLicence
        , androidx.appcompat.widget.AppCompatTextView tvLblEndorsement
        , androidx.appcompat.widget.AppCompatTextView tvLblNationalId
        , androidx.appcompat.widget.AppCompatTextView tvNationalIdChoose
        , androidx.appcompat.widget.AppCompatTextView tvNationalIdExpirationDate
        , androidx.appcompat.widget.AppCompatTextView tvNationalIdUpload
        , androidx.appcompat.widget.AppCompatTextView tvNationalIdView
        , androidx.appcompat.widget.AppCompatTextView tvVehicleType
        , android.view.View viewLicenceDate
        , android.view.View viewLicenceNo
        , android.view.View viewPlateNo
    ) {
        // The superclass must be set up first with the component, root and field count; the view
        // fields are stored only after that.
        super(_bindingComponent, _root, _localFieldCount);
        this.evDrivingLicenceNo = evDrivingLicenceNo;
        this.evNationalIdNo = evNationalIdNo;
        this.evPlateNo = evPlateNo;
        this.lnLicenceDate = lnLicenceDate;
        this.lnLicenceNo = lnLicenceNo;
        this.lnPlateNo = lnPlateNo;
        this.rltEndorsementUpload = rltEndorsementUpload;
        this.rltLicenceUpload = rltLicenceUpload;
        this.tvDrivingLicenceChoose = tvDrivingLicenceChoose;
        this.tvDrivingLicenceExpirationDate = tvDrivingLicenceExpirationDate;
        this.tvDrivingLicenceUpload = tvDrivingLicenceUpload;
        this.tvDrivingLicenceView = tvDrivingLicenceView;
        this.tvEndorsementChoose = tvEndorsementChoose;
        this.tvEndorsementUpload = tvEndorsementUpload;
        this.tvEndorsementView = tvEndorsementView;
        this.tvLblDrivingLicence = tvLblDrivingLicence;
        this.tvLblEndorsement = tvLblEndorsement;
        this.tvLblNationalId = tvLblNationalId;
        this.tvNationalIdChoose = tvNationalIdChoose;
        this.tvNationalIdExpirationDate = tvNationalIdExpirationDate;
        this.tvNationalIdUpload = tvNationalIdUpload;
        this.tvNationalIdView = tvNationalIdView;
        this.tvVehicleType = tvVehicleType;
        this.viewLicenceDate = viewLicenceDate;
        this.viewLicenceNo = viewLicenceNo;
        this.viewPlateNo = viewPlateNo;
    }
    /**
     * Inflates with no parent and does not attach, so layout parameters from a parent are not
     * applied to the root view.
     */
    @NonNull
    public static LayoutProfileUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutProfileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Inflates R.layout.layout_profile_upload and returns the binding created for that layout,
        // using the given component instead of the default one.
        return ViewDataBinding.<LayoutProfileUploadBinding>inflateInternal(inflater,
          R.layout.layout_profile_upload, null, false, component);
    }
    /**
     * When root is given, its layout parameters are applied to the new view, and attachToRoot set
     * to true also adds the view to root.
     */
    @NonNull
    public static LayoutProfileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutProfileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutProfileUploadBinding>inflateInternal(inflater,
          R.layout.layout_profile_upload, root, attachToRoot, component);
    }
    /**
     * Attaches a binding to a view that is already inflated, for example one created without data
     * binding, instead of inflating again.
     */
    @NonNull
    public static LayoutProfileUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutProfileUploadBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_profile_upload. The cast relies on the superclass
        // building the binding for that layout id.
        return (LayoutProfileUploadBinding)bind(component, view, R.layout.layout_profile_upload);
    }
}
