package com.teltelin.swagbucksmobile.utils;

import unnamed.Generated;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import com.teltelin.swagbucksmobile.model.domain.SendPermissionsUseCase;

@Generated
@ScopeMetadata
@DaggerGenerated
public final class MyWorkerFactory_Factory implements Factory<MyWorkerFactory> {
    private final Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider;

    private MyWorkerFactory_Factory(Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider) {
        this.sendPermissionsUseCaseProvider = sendPermissionsUseCaseProvider;
    }

    @Override
    public MyWorkerFactory get() {
        return newInstance(sendPermissionsUseCaseProvider);
    }

    public static MyWorkerFactory_Factory create(Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider) {
        return new MyWorkerFactory_Factory(sendPermissionsUseCaseProvider);
    }

    public static MyWorkerFactory newInstance(Provider<SendPermissionsUseCase> sendPermissionsUseCase) {
        return new MyWorkerFactory(sendPermissionsUseCase);
    }
}
