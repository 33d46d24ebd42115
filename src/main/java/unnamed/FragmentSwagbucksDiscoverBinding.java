package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_swagbucks_discover (SwagbucksDiscoverFragment). The layout has no
 * data-binding expressions, so the binding is built from its views here rather than through the
 * app's binder mapper.
 */
public class FragmentSwagbucksDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout rlNoInternet;

  protected FragmentSwagbucksDiscoverBinding(@NonNull View root) {
    super(null, root, 0);
    this.composeView = root.findViewById(R.id.compose_view);
    this.rvOffers = root.findViewById(R.id.rv_offers);
    this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
    this.rlNoInternet = root.findViewById(R.id.rl_no_internet);
    setRootTag(root);
  }

  @NonNull
  public static FragmentSwagbucksDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.fragment_swagbucks_discover, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentSwagbucksDiscoverBinding(view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected void executeBindings() {
  }
}
