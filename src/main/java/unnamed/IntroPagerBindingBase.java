package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract half of IntroPagerBinding (R.layout.activity_scanrece_intro): the views it passes up by position.
 */
public abstract class IntroPagerBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnSkip;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline12;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline13;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline17;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator pageIndicatorView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  public IntroPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnNext,
      androidx.appcompat.widget.AppCompatTextView btnSkip,
      androidx.constraintlayout.widget.Guideline guideline12,
      androidx.constraintlayout.widget.Guideline guideline13,
      androidx.constraintlayout.widget.Guideline guideline17,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator pageIndicatorView,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline17 = guideline17;
    this.ivBack = ivBack;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }
}
