package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_offer_new, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentOfferNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout offerCard;

  @NonNull
  public final android.widget.ImageView offerImage;

  @NonNull
  public final android.widget.ImageView offerLogo;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvCashBack;

  @NonNull
  public final android.widget.TextView offerRate;

  @Bindable
  protected com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData mMerchant;

  public FragmentOfferNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout offerCard,
      android.widget.ImageView offerImage,
      android.widget.ImageView offerLogo,
      android.widget.TextView title,
      android.widget.TextView tvCashBack,
      android.widget.TextView offerRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCard = offerCard;
    this.offerImage = offerImage;
    this.offerLogo = offerLogo;
    this.title = title;
    this.tvCashBack = tvCashBack;
    this.offerRate = offerRate;
  }

  public abstract void setMerchant(@Nullable com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData merchant);

  @Nullable
  public com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData getMerchant() {
    return mMerchant;
  }

  @NonNull
  public static FragmentOfferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfferNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferNewBinding>inflateInternal(inflater, R.layout.fragment_offer_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOfferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferNewBinding>inflateInternal(inflater, R.layout.fragment_offer_new, null, false, component);
  }

  public static FragmentOfferNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOfferNewBinding)bind(component, view, R.layout.fragment_offer_new);
  }
}
