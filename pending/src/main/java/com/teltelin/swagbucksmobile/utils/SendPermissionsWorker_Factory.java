package com.teltelin.swagbucksmobile.utils;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.Generated;
import unnamed.Injectable;
import unnamed.Provider;
import unnamed.ProviderScope;
import unnamed.SendPermissionsUseCase;

@Generated
@ProviderScope
@Injectable
public final class SendPermissionsWorker_Factory {
    private final unnamed.Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider;

    private SendPermissionsWorker_Factory(unnamed.Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider) {
        this.sendPermissionsUseCaseProvider = sendPermissionsUseCaseProvider;
    }

    public SendPermissionsWorker get(Context context, WorkerParameters workerParams) {
        return newInstance(context, workerParams, sendPermissionsUseCaseProvider.get());
    }

    public static SendPermissionsWorker_Factory create(
            unnamed.Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider) {
        return new SendPermissionsWorker_Factory(sendPermissionsUseCaseProvider);
    }

    public static SendPermissionsWorker newInstance(Context context, WorkerParameters workerParams, SendPermissionsUseCase sendPermissionsUseCase) {
        return new SendPermissionsWorker(context, workerParams, sendPermissionsUseCase);
    }
}
