/*
 * Abstract data binding for the item_alphabet layout that holds its one text view. Each inflate
 * and bind helper either falls back to the shared default binding component or takes one
 * explicitly, and only the explicit forms build the binding through the data binding library.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class ItemAlphabetBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView alphabetText;
    public ItemAlphabetBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView alphabetText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alphabetText = alphabetText;
    }
    @NonNull
    public static ItemAlphabetBinding2 inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, BindingInflater.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemAlphabetBinding2 inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root and attaches only when attachToRoot is true; root may be null.
        return ViewDataBinding.<ItemAlphabetBinding2>inflateInternal(inflater, R.layout.item_alphabet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAlphabetBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, BindingInflater.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAlphabetBinding2 inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // No parent is given, so the layout's root view comes back unattached.
        return ViewDataBinding.<ItemAlphabetBinding2>inflateInternal(inflater, R.layout.item_alphabet, null, false, bindingComponent);
    }
    public static ItemAlphabetBinding2 bind(@NonNull View view) {
        return bind(view, BindingInflater.getDefaultComponent());
    }

    @Deprecated
    public static ItemAlphabetBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding over an already inflated view of this layout instead of inflating a
        // new one.
        return (ItemAlphabetBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.item_alphabet);
    }
}
