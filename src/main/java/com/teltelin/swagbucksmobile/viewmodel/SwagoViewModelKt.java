package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.core.shared.Resource;

import kotlin.NoWhenBranchMatchedException;

public final class SwagoViewModelKt {

    // Maps a finished resource to its load state; any other resource kind is rejected.
    static final <T> LoadState toLoadState(Resource<? extends T> resource) {
        if (resource instanceof Resource.Success) {
            return LoadState.Success;
        }
        // Anything besides Success or Error, such as a loading resource or null, throws instead of
        // mapping to Loading.
        if (!(resource instanceof Resource.Error)) {
            throw new NoWhenBranchMatchedException();
        }
        return LoadState.Error;
    }
}
