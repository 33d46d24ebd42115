package com.teltelin.swagbucksmobile.utils;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.Generated;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import com.teltelin.swagbucksmobile.model.domain.SendPermissionsUseCase;

@Generated
@ScopeMetadata
@DaggerGenerated
public final class SendPermissionsWorker_Factory {
    private final Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider;

    private SendPermissionsWorker_Factory(Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider) {
        this.sendPermissionsUseCaseProvider = sendPermissionsUseCaseProvider;
    }

    public SendPermissionsWorker get(Context context, WorkerParameters workerParams) {
        return newInstance(context, workerParams, sendPermissionsUseCaseProvider.get());
    }

    public static SendPermissionsWorker_Factory create(
            Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider) {
        return new SendPermissionsWorker_Factory(sendPermissionsUseCaseProvider);
    }

    public static SendPermissionsWorker newInstance(Context context, WorkerParameters workerParams, SendPermissionsUseCase sendPermissionsUseCase) {
        return new SendPermissionsWorker(context, workerParams, sendPermissionsUseCase);
    }
}
