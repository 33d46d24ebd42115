/*
 * Writes the three injected dependencies of VideoHelper into its fields. injectMembers pulls one
 * value from each provider and hands it to a static setter, and VideoHelper_Factory calls the same
 * setters directly after construction.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoHelper_MembersInjector implements MembersInjector<VideoHelper> {
    private final Provider<AppPreferenceManager> preferenceProvider;

    private final Provider<VideoDao> videoDaoProvider;

    private final Provider<MessageDialog> messageDialogProvider;

    /**
     * Stores the providers only. Their values are fetched each time injectMembers runs, so each
     * call may get new objects, depending on each provider's scope.
     */
    public VideoHelper_MembersInjector(Provider<AppPreferenceManager> preferenceProvider, Provider<VideoDao> videoDaoProvider, Provider<MessageDialog> messageDialogProvider) {
        this.preferenceProvider = preferenceProvider;
        this.videoDaoProvider = videoDaoProvider;
        this.messageDialogProvider = messageDialogProvider;
    }

    public static MembersInjector<VideoHelper> create(Provider<AppPreferenceManager> preferenceProvider, Provider<VideoDao> videoDaoProvider, Provider<MessageDialog> messageDialogProvider) {
        return new VideoHelper_MembersInjector(preferenceProvider, videoDaoProvider, messageDialogProvider);
    }

    @Override
    public void injectMembers(VideoHelper instance) {
        injectPreferences(instance, preferenceProvider.get());
        injectVideoDao(instance, videoDaoProvider.get());
        injectMessageDialog(instance, messageDialogProvider.get());
    }

    /**
     * Assigns the package-private field directly, which is why this class shares VideoHelper's
     * package. Calling it again overwrites the earlier value.
     */
    public static void injectPreferences(VideoHelper instance, AppPreferenceManager mPref) {
        instance.preferences = mPref;
    }

    public static void injectVideoDao(VideoHelper instance, VideoDao videoDao) {
        instance.videoDao = videoDao;
    }

    public static void injectMessageDialog(VideoHelper instance, MessageDialog messageDialog) {
        instance.messageDialog = messageDialog;
    }
}
