package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract half of ToolbarAllStoresBinding (R.layout.activity_view_all): the views it passes up by position.
 */
public abstract class AllStoresBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allRv;

  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.TextView listviewEmptyViewAllShopStores;

  @NonNull
  public final android.widget.RelativeLayout toolbarRL;

  @NonNull
  public final android.widget.TextView tvAll;

  public AllStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView allRv,
      android.widget.ImageView backIv,
      android.widget.TextView listviewEmptyViewAllShopStores,
      android.widget.RelativeLayout toolbarRL,
      android.widget.TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRv = allRv;
    this.backIv = backIv;
    this.listviewEmptyViewAllShopStores = listviewEmptyViewAllShopStores;
    this.toolbarRL = toolbarRL;
    this.tvAll = tvAll;
  }
}
