package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract half of FragmentMoreBinding (R.layout.fragment_more): the views it passes up by position.
 */
public abstract class FragmentMoreBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout answerTabLoaderLyout;

  @NonNull
  public final android.widget.TextView listviewEmptyViewShop;

  @NonNull
  public final com.github.ybq.android.spinkit.SpinKitView progressBar;

  @NonNull
  public final android.widget.RelativeLayout webViewNavBar;

  @NonNull
  public final android.webkit.WebView webview;

  @NonNull
  public final android.widget.ImageView webviewBackButton;

  @NonNull
  public final android.widget.ImageView webviewRefreshButton;

  public FragmentMoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout answerTabLoaderLyout,
      android.widget.TextView listviewEmptyViewShop,
      com.github.ybq.android.spinkit.SpinKitView progressBar,
      android.widget.RelativeLayout webViewNavBar,
      android.webkit.WebView webview,
      android.widget.ImageView webviewBackButton,
      android.widget.ImageView webviewRefreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTabLoaderLyout = answerTabLoaderLyout;
    this.listviewEmptyViewShop = listviewEmptyViewShop;
    this.progressBar = progressBar;
    this.webViewNavBar = webViewNavBar;
    this.webview = webview;
    this.webviewBackButton = webviewBackButton;
    this.webviewRefreshButton = webviewRefreshButton;
  }
}
