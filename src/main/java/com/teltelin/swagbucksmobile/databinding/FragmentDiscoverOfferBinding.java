package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_discover_offer (a page of the older discover offer pager,
 * DiscoverOfferFragment), in the generator's shape. FragmentDiscoverOfferBindingImpl binds it.
 */
public abstract class FragmentDiscoverOfferBinding extends ViewDataBinding {

  @NonNull
  public final TextView sb2RowOfferMainDescTextview;

  @NonNull
  public final ImageView sb2RowOfferMainImageview;

  @NonNull
  public final TextView sb2RowOfferMainTitleTextview;

  @NonNull
  public final LinearLayout sb2RowOfferParentLyt;

  public FragmentDiscoverOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sb2RowOfferMainDescTextview, ImageView sb2RowOfferMainImageview,
      TextView sb2RowOfferMainTitleTextview, LinearLayout sb2RowOfferParentLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sb2RowOfferMainDescTextview = sb2RowOfferMainDescTextview;
    this.sb2RowOfferMainImageview = sb2RowOfferMainImageview;
    this.sb2RowOfferMainTitleTextview = sb2RowOfferMainTitleTextview;
    this.sb2RowOfferParentLyt = sb2RowOfferParentLyt;
  }

  @NonNull
  public static FragmentDiscoverOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover_offer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscoverOfferBinding bind(@NonNull View view) {
    return (FragmentDiscoverOfferBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_discover_offer);
  }
}
