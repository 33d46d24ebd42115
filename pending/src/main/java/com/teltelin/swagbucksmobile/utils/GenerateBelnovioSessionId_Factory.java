package com.teltelin.swagbucksmobile.utils;

import unnamed.Generated;
import unnamed.Injectable;
import unnamed.Provider2;
import unnamed.ProviderScope;

@Generated
@ProviderScope
@Injectable
public final class GenerateBelnovioSessionId_Factory implements unnamed.Provider2<GenerateBelnovioSessionId> {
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
