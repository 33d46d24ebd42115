// Stand-in for ai.bitlabs.sdk.util.OnResponseListener of the BitLabs SDK (not served).
package ai.bitlabs.sdk.util;

public interface OnResponseListener<T> {
    void onResponse(T response);
}
