/*
 * View binding for a layout whose FrameLayout root holds a web view, a swipe-to-refresh container,
 * a spinner, and an empty-state panel with a message and a retry button. bind looks up each child
 * by id in a fixed order and, as soon as one is missing, throws a NullPointerException naming that
 * id. The inflate overloads create the layout, optionally attach it, and then go through bind.
 * Fields are set once in the constructor and are never reassigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CapacitorWebViewBinding implements ViewBinding {

   @NonNull
   public final LinearLayout emptyStateLayout;
   @NonNull
   public final TextView emptyView;
   @NonNull
   public final SpinKitView progressBar;
   @NonNull
   public final Button retryButton;
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final SwipeRefreshLayout swipeRefreshLayout;
   @NonNull
   public final WebView webView;

   /**
    * Stores views that bind has already resolved; it does no lookups or checks of its own.
    */
   public CapacitorWebViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyStateLayout, @NonNull TextView emptyView, @NonNull SpinKitView progressBar, @NonNull Button retryButton, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
      this.rootView = rootView;
      this.emptyStateLayout = emptyStateLayout;
      this.emptyView = emptyView;
      this.progressBar = progressBar;
      this.retryButton = retryButton;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.webView = webView;
   }

   @NonNull
   public static CapacitorWebViewBinding bind(@NonNull View view) {
      // missingId always holds the id currently being looked up, so when a lookup fails the error
      // below names that exact view.
      int missingId = R.id.empty_state_layout;
      LinearLayout emptyStateLayout = (LinearLayout)ViewBindings.findChildViewById(view, missingId);
      if (emptyStateLayout != null) {
         missingId = R.id.empty_view;
         TextView emptyView = (TextView)ViewBindings.findChildViewById(view, missingId);
         if (emptyView != null) {
            missingId = R.id.progress_bar;
            SpinKitView progressBar = (SpinKitView)ViewBindings.findChildViewById(view, missingId);
            if (progressBar != null) {
               missingId = R.id.retry;
               Button retryButton = (Button)ViewBindings.findChildViewById(view, missingId);
               if (retryButton != null) {
                  missingId = R.id.swipe_refresh_layout;
                  SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, missingId);
                  if (swipeRefreshLayout != null) {
                     missingId = R.id.webview;
                     WebView webView = (WebView)ViewBindings.findChildViewById(view, missingId);
                     if (webView != null) {
                        // The root is cast to FrameLayout, so a view of any other type throws
                        // ClassCastException here.
                        return new CapacitorWebViewBinding((FrameLayout)view, emptyStateLayout, emptyView, progressBar, retryButton, swipeRefreshLayout, webView);
                     }
                  }
               }
            }
         }
      }

      // Only reached after a failed lookup; the resource name turns the numeric id into a readable
      // message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static CapacitorWebViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and without attaching it.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static CapacitorWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false, so the inflater returns the layout's own root; a parent is still used
      // for layout params, and attaching is done by hand below.
      View view = inflater.inflate(R.layout.capacitor_web_view, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null or addView throws.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
