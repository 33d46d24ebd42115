package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.core.model.shop.MerchantData;

/**
 * The abstract half of RowAllShopMerchantListNewBinding (R.layout.row_all_shop_merchant_list_new): the views it passes up by position.
 */
public abstract class DataBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout merchantRow;

  @NonNull
  public final android.widget.TextView rowMerchantSbTV;

  @NonNull
  public final android.widget.TextView merchantName;

  @Nullable
  protected MerchantData merchantData;

  public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout merchantRow,
      android.widget.TextView rowMerchantSbTV,
      android.widget.TextView merchantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantRow = merchantRow;
    this.rowMerchantSbTV = rowMerchantSbTV;
    this.merchantName = merchantName;
  }

  public abstract void setMerchantData(@Nullable MerchantData merchantData);

  @Nullable
  public MerchantData getMerchantData() {
    return merchantData;
  }
}
