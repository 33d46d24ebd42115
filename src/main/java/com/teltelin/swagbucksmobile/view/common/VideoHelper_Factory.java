/*
 * Builds VideoHelper instances for Dagger. The no-argument constructor creates the object, then
 * the three providers supply the preference manager, the video store and the message dialog, which
 * are written in through VideoHelper_MembersInjector.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;
import unnamed.MessageDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoHelper_Factory implements Factory<VideoHelper> {
    private final Provider<AppPreferenceManager> preferenceProvider;

    private final Provider<VideoDao> videoDaoProvider;

    private final Provider<MessageDialog> messageDialogProvider;

    public VideoHelper_Factory(Provider<AppPreferenceManager> preferenceProvider, Provider<VideoDao> videoDaoProvider, Provider<MessageDialog> messageDialogProvider) {
        this.preferenceProvider = preferenceProvider;
        this.videoDaoProvider = videoDaoProvider;
        this.messageDialogProvider = messageDialogProvider;
    }

    /**
     * Each call builds a new VideoHelper. Nothing is cached here.
     */
    @Override
    public VideoHelper get() {
        return provideInstance(preferenceProvider, videoDaoProvider, messageDialogProvider);
    }

    /**
     * Calls each provider once per instance, in the order preferences, video store, dialog, and
     * returns the filled helper.
     */
    public static VideoHelper provideInstance(Provider<AppPreferenceManager> preferenceProvider, Provider<VideoDao> videoDaoProvider, Provider<MessageDialog> messageDialogProvider) {
        VideoHelper instance = newInstance();
        VideoHelper_MembersInjector.injectPreferences(instance, preferenceProvider.get());
        VideoHelper_MembersInjector.injectVideoDao(instance, videoDaoProvider.get());
        VideoHelper_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
        return instance;
    }

    /**
     * Only stores the providers. No provider is called until get runs.
     */
    public static VideoHelper_Factory create(Provider<AppPreferenceManager> preferenceProvider, Provider<VideoDao> videoDaoProvider, Provider<MessageDialog> messageDialogProvider) {
        return new VideoHelper_Factory(preferenceProvider, videoDaoProvider, messageDialogProvider);
    }

    /**
     * Returns a helper whose injected fields are still null.
     */
    public static VideoHelper newInstance() {
        return new VideoHelper();
    }
}
