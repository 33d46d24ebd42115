/*
 * Callbacks marked @ListenerCallback that report a changed name, enabled flag or index array.
 */
package unnamed;

public interface SettingsListener extends BaseListener {
    @ListenerCallback
    void onNameChanged(String name);

    @ListenerCallback
    void onEnabledChanged(boolean isEnabled);

    @ListenerCallback
    void onIndexesChanged(int[] indexes);
}
