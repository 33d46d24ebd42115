// Stand-in for ai.bitlabs.sdk.util.OnExceptionListener of the BitLabs SDK (not served).
package ai.bitlabs.sdk.util;

public interface OnExceptionListener {
    void onException(Exception exception);
}
