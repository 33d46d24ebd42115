/*
 * Callbacks for attaching, detaching and resetting a Callback, for selecting and deselecting a
 * Selection, for purchase and refund requests, and for dismissal, where a function that dismisses
 * everything is also passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface EventCallbacks {

    void onAttach(@NotNull Callback callback);

    void onDismiss(@NotNull Function0<Unit> dismissAll);

    void onSelect(@NotNull Selection selection);

    void onPurchase(@NotNull Request2 request);

    void onDetach(@NotNull Callback callback);

    void onRefund(@NotNull Request2 request);

    void onDeselect(@NotNull Selection selection);

    void onReset(@NotNull Callback callback);
}
