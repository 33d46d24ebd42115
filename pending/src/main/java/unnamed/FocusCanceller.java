package unnamed;

public interface FocusCanceller {
    void onCancelFocus();

    int getFocusState();

    @DeprecatedApi(
            message = "Use cancelFocusChange instead",
            replaceWith = @ReplacementHint(expression = "cancelFocusChange", imports = {})
    )
    @ApiMarker
    default void cancelFocus() {
        // Kept only so older callers still compile; it just delegates to onCancelFocus.
        this.onCancelFocus();
    }
}
