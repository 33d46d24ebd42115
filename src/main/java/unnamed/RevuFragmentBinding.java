/*
 * Abstract data binding for the fragment_revu layout, holding its recycler view, swipe-refresh
 * layout and title text view. The static bind and inflate factories cast the binding that
 * ViewDataBinding produces for that layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RevuFragmentBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SwipeRefreshLayout swipeRefresh;
   @NonNull
   public final TextView titleView;

   /**
    * Arguments arrive as recycler, title, swipe refresh, an order different from the field
    * declarations; bindingId goes straight to ViewDataBinding's constructor.
    */
   public RevuFragmentBinding(Object component, View view, int bindingId, RecyclerView recyclerView, TextView titleView, SwipeRefreshLayout swipeRefresh) {
      super(component, view, bindingId);
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.swipeRefresh = swipeRefresh;
   }

   @Deprecated
   public static RevuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast assumes the view was inflated from fragment_revu.
      return (RevuFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_revu);
   }

   public static RevuFragmentBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RevuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
      return (RevuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_revu, viewGroup, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static RevuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent and attachToRoot false, so the returned binding's root is
      // detached.
      return (RevuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_revu, null, false, component);
   }

   @NonNull
   public static RevuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RevuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
