package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding;

/**
 * Binding for R.layout.activity_search_input (SearchInputActivity): the toolbar, the loading bar,
 * the web view of the search results and its back, forward and reload buttons.
 */
public abstract class ActivitySearchInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reloadButton;

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  public ActivitySearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView forwardButton, ProgressBar progressBar,
      ImageView reloadButton, ViewToolbarBinding toolbarLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }
}
