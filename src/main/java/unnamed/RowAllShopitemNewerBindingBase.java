package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract half of RowAllShopitemNewerBinding (R.layout.row_all_shopitem_newer): the views it passes up by position.
 */
public abstract class RowAllShopitemNewerBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout rowMerchantClickArea;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView rowMerchantHeartAnimation;

  @NonNull
  public final android.widget.LinearLayout rowMerchantHeartClickArea;

  @NonNull
  public final android.widget.ImageView rowMerchantHeartIV;

  @NonNull
  public final android.widget.TextView rowMerchantSbTV;

  @NonNull
  public final android.widget.TextView rowMerchantTitleTV;

  public RowAllShopitemNewerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.LinearLayout rowMerchantClickArea,
      com.airbnb.lottie.LottieAnimationView rowMerchantHeartAnimation,
      android.widget.LinearLayout rowMerchantHeartClickArea,
      android.widget.ImageView rowMerchantHeartIV,
      android.widget.TextView rowMerchantSbTV,
      android.widget.TextView rowMerchantTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rowMerchantClickArea = rowMerchantClickArea;
    this.rowMerchantHeartAnimation = rowMerchantHeartAnimation;
    this.rowMerchantHeartClickArea = rowMerchantHeartClickArea;
    this.rowMerchantHeartIV = rowMerchantHeartIV;
    this.rowMerchantSbTV = rowMerchantSbTV;
    this.rowMerchantTitleTV = rowMerchantTitleTV;
  }
}
