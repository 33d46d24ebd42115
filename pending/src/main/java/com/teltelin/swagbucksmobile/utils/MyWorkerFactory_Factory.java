package com.teltelin.swagbucksmobile.utils;

import unnamed.Generated;
import unnamed.Injectable;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ProviderScope;
import unnamed.SendPermissionsUseCase;

@Generated
@ProviderScope
@Injectable
public final class MyWorkerFactory_Factory implements unnamed.Provider2<MyWorkerFactory> {
    private final unnamed.Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider;

    private MyWorkerFactory_Factory(unnamed.Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider) {
        this.sendPermissionsUseCaseProvider = sendPermissionsUseCaseProvider;
    }

    @Override
    public MyWorkerFactory get() {
        return newInstance(sendPermissionsUseCaseProvider.get());
    }

    public static MyWorkerFactory_Factory create(unnamed.Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider) {
        return new MyWorkerFactory_Factory(sendPermissionsUseCaseProvider);
    }

    public static MyWorkerFactory newInstance(SendPermissionsUseCase sendPermissionsUseCase) {
        return new MyWorkerFactory(sendPermissionsUseCase);
    }
}
