package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyAccountMainBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final AppCompatTextView tvHelp;

    @NonNull
    public final AppCompatTextView tvPhone;

    @NonNull
    public final AppCompatTextView tvResendCode;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvValidationError;

    @NonNull
    public final TextView txtTitle;

    @Bindable
    public VerifyAccountViewModel mViewModel;

    @NonNull
    public final AppCompatButton viewCheckButton;

    @NonNull
    public final ConstraintLayout viewVerifyOtp;

    public VerifyAccountMainBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, TextView textView, AppCompatImageView appCompatImageView, View view2, LinearLayout linearLayout, TextView textView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.viewCheckButton = appCompatButton;
        this.etCode = appCompatEditText;
        this.txtTitle = textView;
        this.backImage = appCompatImageView;
        this.divider = view2;
        this.llContent = linearLayout;
        this.tvHeading = textView2;
        this.tvEmail = appCompatTextView;
        this.tvPhone = appCompatTextView2;
        this.tvResendCode = appCompatTextView3;
        this.tvValidationError = appCompatTextView4;
        this.tvTime = appCompatTextView5;
        this.tvHelp = appCompatTextView6;
        this.viewVerifyOtp = constraintLayout;
    }

    @Deprecated
    public static VerifyAccountMainBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (VerifyAccountMainBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_verify_your_account_main);
    }

    @NonNull
    public static VerifyAccountMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateDefault(layoutInflater, BindingInflater.getDefaultComponent());
    }

    @NonNull
    public static VerifyAccountMainBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, BindingInflater.getDefaultComponent());
    }

    @Nullable
    public VerifyAccountViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable VerifyAccountViewModel viewModel);

    @Deprecated
    @NonNull
    public static VerifyAccountMainBinding inflateDefault(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (VerifyAccountMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_verify_your_account_main, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static VerifyAccountMainBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (VerifyAccountMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_verify_your_account_main, viewGroup, z, obj);
    }

    public static VerifyAccountMainBinding bind(@NonNull View view) {
        return bindWithComponent(view, BindingInflater.getDefaultComponent());
    }
}
