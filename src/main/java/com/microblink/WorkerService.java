/*
 * Interface for a service that receives LinuxMessage objects, exposing the RecognizerWorkStore
 * file name both directly and through a singleton Companion that holds the same constant.
 */
package com.microblink;

import com.microblink.internal.LinuxMessage;

import org.jetbrains.annotations.NotNull;

public interface WorkerService {

    @NotNull
    String FILE_NAME = "RecognizerWorkStore";
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    void linux(@NotNull LinuxMessage message);

    final class Companion {

        @NotNull
        public static final String FILE_NAME = "RecognizerWorkStore";
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
