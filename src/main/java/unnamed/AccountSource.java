/*
 * Contract for account and session data: email, user id, session id, region, counts and a
 * timestamp. It also lets callers set a token, build a key from two strings and open a link from
 * an Activity. All string parameters and results are non-null.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface AccountSource {

    @NonNull String getEmail();

    @NonNull String getUserId();

    void setToken(@NonNull String token);

    int getLoginCount();

    @NonNull String getSessionId();

    @NonNull String getRegion();

    @NonNull String buildKey(@NonNull String str, @NonNull String str2);

    long getTimestamp();

    int getRetryCount();

    void openLink(@NonNull String str, @NonNull String str2, @NonNull Activity activity);
}
