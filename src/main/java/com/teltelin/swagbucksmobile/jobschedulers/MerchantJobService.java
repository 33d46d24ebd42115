/*
 * Runs a background job that, when a saved token exists, deletes the stored merchant data and then
 * watches the merchant offer list until a load succeeds or fails, finishing the job there.
 * onCreate must run first, since it fills the @Inject fields through the Injector entry point.
 */
package com.teltelin.swagbucksmobile.jobschedulers;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.MerchantDao;
import com.teltelin.swagbucksmobile.viewmodel.AccessibilityViewModel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import javax.inject.Inject;

/**
 * This JobService would run on the background.
 */
public class MerchantJobService extends JobService {
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AccessibilityViewModel accessibilityViewModel;
    @Inject
    public AppPreferenceManager appPreferenceManager;
    @Inject
    public MerchantDao merchantDao;


    private void getMerchantsFromServer(final JobParameters jobParameters) {
        // Blocks until the stored merchant data is deleted, before the new list is observed.
        await((scope, continuation) -> merchantDao.deleteData(continuation));
        await((scope, continuation) -> this.merchantDao.isTableEmpty(continuation));
        // observeForever needs no lifecycle owner, which this Service lacks; the observer stays
        // registered until it is removed.
        accessibilityViewModel.getMerchantOfferList().observeForever(new Observer<Resource<MerchantListData>>() {
            @Override
            public void onChanged(@Nullable Resource<MerchantListData> merchantListResponseResource) {
                if (merchantListResponseResource != null) {
                    switch (merchantListResponseResource.getStatus()) {
                        // LOADING leaves the job running; SUCCESS or ERROR finishes it.
                        case LOADING:
                            break;

                        case SUCCESS:
                            // Passing false asks the dispatcher not to reschedule; the result of
                            // the later query is discarded.
                            jobFinished(jobParameters, false);
                            await((scope, continuation) -> merchantDao.isTableEmpty(continuation));
                            break;

                        case ERROR:
                            jobFinished(jobParameters, false);
                            break;
                    }
                }

            }
        });
    }

    /** The DAO's calls suspend; the job waits for each. */
    private static void await(Function2<CoroutineScope, Continuation<? super Object>, Object> call) {
        try {
            // runBlocking runs the suspend call on the calling thread and returns once it
            // completes; its result is dropped.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the wait ends without a result.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first so the @Inject fields are set before onStartJob, which the
        // dispatcher calls after onCreate.
        EntryPointAccessors.fromApplication(this, Injector.class).inject(MerchantJobService.this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        String token = appPreferenceManager.getString("token");
        if (token != null && !token.isEmpty()) {
            getMerchantsFromServer(jobParameters);
        } else {
            jobFinished(jobParameters, false);
        }

        // Returning true marks the work as ongoing; completion is signalled only through
        // jobFinished, which the no-token branch has already called.
        return true;
    }


    /** The app's graph injects the service (the dagger-android injector of the older graph is not built). */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        void inject(MerchantJobService service);
    }

    // receives a callback to halt execution
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means the dispatcher does not reschedule a job that was stopped before
        // it finished.
        return false;
    }

}
