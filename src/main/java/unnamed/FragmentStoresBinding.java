package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_stores, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentStoresBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView storesTitle;

  @NonNull
  public final android.widget.FrameLayout storesContainer;

  @NonNull
  public final android.widget.LinearLayout merchantsLayout;

  @NonNull
  public final android.widget.TextView merchantsViewAll;

  @NonNull
  public final com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager merchantsViewpager;

  @NonNull
  public final com.teltelin.swagbucksmobile.view.ui.indicator.ScrollingPagerIndicator merchantsIndicator;

  public FragmentStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView storesTitle,
      android.widget.FrameLayout storesContainer,
      android.widget.LinearLayout merchantsLayout,
      android.widget.TextView merchantsViewAll,
      com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager merchantsViewpager,
      com.teltelin.swagbucksmobile.view.ui.indicator.ScrollingPagerIndicator merchantsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storesTitle = storesTitle;
    this.storesContainer = storesContainer;
    this.merchantsLayout = merchantsLayout;
    this.merchantsViewAll = merchantsViewAll;
    this.merchantsViewpager = merchantsViewpager;
    this.merchantsIndicator = merchantsIndicator;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoresBinding>inflateInternal(inflater, R.layout.fragment_stores, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoresBinding>inflateInternal(inflater, R.layout.fragment_stores, null, false, component);
  }

  public static FragmentStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoresBinding)bind(component, view, R.layout.fragment_stores);
  }
}
