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
 * Binding for R.layout.fragment_my_chips (NorroViaFragment); the layout binds no views.
 */
public abstract class FragmentNorroViaBinding extends ViewDataBinding {

  public FragmentNorroViaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNorroViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNorroViaBinding>inflateInternal(inflater, R.layout.fragment_my_chips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNorroViaBinding bind(@NonNull View view) {
    return (FragmentNorroViaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_chips);
  }
}
