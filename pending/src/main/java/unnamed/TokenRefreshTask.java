/*
 * Runnable that, for the named Firebase app, forces an access-token refresh when a user is signed
 * in and attaches a failure listener to the resulting task.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

public final class TokenRefreshTask implements Runnable {
    public final RefreshWorker worker;
    public final String appName;

    public TokenRefreshTask(RefreshWorker worker, String str) {
        this.worker = worker;
        // checkNotEmpty throws for a null or empty app name, so a bad name fails at construction
        // rather than in run.
        this.appName = Preconditions.checkNotEmpty(str);
    }

    @Override
    public final void run() {
        FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance(this.appName));
        if (instance.getCurrentUser() != null) {
            Task<GetTokenResult> task = instance.getAccessToken(true);
            RefreshWorker.getLogger().v("Token refreshing started");
            task.addOnFailureListener(new TokenRefreshFailureListener(this));
        }
    }
}
