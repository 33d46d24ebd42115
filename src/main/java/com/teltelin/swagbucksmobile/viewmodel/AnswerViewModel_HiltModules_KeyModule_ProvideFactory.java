/*
 * Exposes KeyModule's marker value as a Dagger factory. get boxes the result of provide(), which
 * in turn delegates to KeyModule.provide, and create returns one shared stateless instance kept in
 * InstanceHolder.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class AnswerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static AnswerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return AnswerViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Nested holder, so INSTANCE is built the first time getInstance is called and the same object
     * is returned every time after that.
     */
    public static final class InstanceHolder {
        public static final AnswerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnswerViewModel_HiltModules_KeyModule_ProvideFactory();

        public static AnswerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
