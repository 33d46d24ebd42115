/*
 * Abstract API for managing WorkManager work: enqueueing one-time, unique and periodic requests,
 * cancelling by id, tag, unique name or all, updating specs, and querying WorkInfo. For the
 * library group only, it also updates foreground info and progress. getInstance fetches the
 * implementation from WorkManagerImpl. The final single-request helpers wrap their request in a
 * one-element list and delegate to the abstract list-based methods, so subclasses only deal with
 * lists.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import androidx.annotation.RestrictTo;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class RemoteWorkManager {
    /**
     * Only code in the library group may call this constructor, so apps obtain an instance through
     * getInstance rather than by subclassing.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public RemoteWorkManager() {
    }

    @NonNull
    public static RemoteWorkManager getInstance(@NonNull Context context) {
        // Each call asks the WorkManagerImpl for this context. A null remote manager becomes an
        // IllegalStateException, so callers never receive null.
        RemoteWorkManager remoteWorkManager = WorkManagerImpl.getInstance(context).getRemoteWorkManager();
        if (remoteWorkManager != null) {
            return remoteWorkManager;
        }
        throw new IllegalStateException("Unable to initialize RemoteWorkManager");
    }

    @NonNull
    public final RemoteWorkContinuation enqueueUniqueWork(@NonNull String uniqueWorkName, @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull OneTimeWorkRequest work) {
        // Collections.singletonList gives an immutable list, so implementations must not add to or
        // remove from the list they receive.
        return enqueueUniqueWorkRequests(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    @NonNull
    public final RemoteWorkContinuation enqueue(@NonNull OneTimeWorkRequest work) {
        return enqueueWorkRequests(Collections.singletonList(work));
    }

    @NonNull
    public final ListenableFuture<Void> enqueueUniqueWorkFuture(@NonNull String uniqueWorkName, @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull OneTimeWorkRequest work) {
        // This takes the same inputs as enqueueUniqueWork, but it is routed to
        // enqueueUniqueWorkChain and answers with a future instead of a continuation.
        return enqueueUniqueWorkChain(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    @NonNull
    public abstract RemoteWorkContinuation enqueueUniqueWorkRequests(@NonNull String uniqueWorkName, @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull List<OneTimeWorkRequest> work);

    @NonNull
    public abstract RemoteWorkContinuation enqueueWorkRequests(@NonNull List<OneTimeWorkRequest> work);

    @NonNull
    public abstract ListenableFuture<Void> cancelAllWork();

    @NonNull
    public abstract ListenableFuture<Void> cancelUniqueWork(@NonNull String uniqueWorkName);

    @NonNull
    public abstract ListenableFuture<Void> cancelAllWorkByTag(@NonNull String tag);

    @NonNull
    public abstract ListenableFuture<Void> cancelWorkById(@NonNull UUID id);

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract ListenableFuture<Void> updateWork(@NonNull WorkContinuation continuation);

    @NonNull
    public abstract ListenableFuture<Void> updateWorkSpec(@NonNull WorkRequest request);

    /**
     * Takes several requests at once, unlike updateWorkSpec, which takes a single request.
     */
    @NonNull
    public abstract ListenableFuture<Void> updateWorkSpecs(@NonNull List<WorkRequest> requests);

    /**
     * The ExistingPeriodicWorkPolicy decides what happens when periodic work with this unique name
     * already exists.
     */
    @NonNull
    public abstract ListenableFuture<Void> enqueuePeriodicWork(@NonNull String uniqueWorkName, @NonNull ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, @NonNull PeriodicWorkRequest periodicWork);

    @NonNull
    public abstract ListenableFuture<Void> enqueueUniqueWorkChain(@NonNull String uniqueWorkName, @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull List<OneTimeWorkRequest> work);

    @NonNull
    public abstract ListenableFuture<List<WorkInfo>> getWorkInfos(@NonNull WorkQuery query);

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract ListenableFuture<Void> updateUniqueWork(@NonNull String id, @NonNull ForegroundInfo foregroundInfo);

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract ListenableFuture<Void> setWorkProgress(@NonNull UUID id, @NonNull Data data);
}
