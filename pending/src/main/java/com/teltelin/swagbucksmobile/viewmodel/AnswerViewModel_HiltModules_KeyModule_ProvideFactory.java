package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.Ga0;
import unnamed.eB0;
import unnamed.l43;
import unnamed.uJ2;

@Ga0
@l43
@uJ2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class AnswerViewModel_HiltModules_KeyModule_ProvideFactory implements eB0<Boolean> {
    @Override
    public Boolean get() {
        // Boxes the constant true from KeyModule.provide.
        return Boolean.valueOf(provide());
    }

    public static AnswerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return AnswerViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder class so the single instance is created lazily on first use of create, with
     * class-initialization thread safety.
     */
    public static final class InstanceHolder {
        public static final AnswerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnswerViewModel_HiltModules_KeyModule_ProvideFactory();

        public static AnswerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
