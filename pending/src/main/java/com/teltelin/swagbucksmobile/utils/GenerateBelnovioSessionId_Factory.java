package com.teltelin.swagbucksmobile.utils;

import unnamed.Generated;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@Generated
@ScopeMetadata
@DaggerGenerated
public final class GenerateBelnovioSessionId_Factory implements Factory<GenerateBelnovioSessionId> {
    @Override
    public GenerateBelnovioSessionId get() {
        return newInstance();
    }

    public static GenerateBelnovioSessionId_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GenerateBelnovioSessionId newInstance() {
        return new GenerateBelnovioSessionId();
    }

    public static final class InstanceHolder {
        public static final GenerateBelnovioSessionId_Factory INSTANCE = new GenerateBelnovioSessionId_Factory();
    }
}
