/*
 * Fills the injected fields of a SwagoActivity from six providers. injectMembers first sets the
 * three base-activity fields through BaseActivity_MembersInjector. It then uses the static setters
 * declared here to set the view model factory, the fragment-typed DispatchingAndroidInjector, the
 * navigation controller and prefManager. The preference manager provider is read twice, once for
 * the base field and once for prefManager. The constructor and create only keep the providers, and
 * no value is fetched before injectMembers.
 */
package com.teltelin.swagbucksmobile.view.swago;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SwagoActivity_MembersInjector implements MembersInjector<SwagoActivity> {
	private final Provider<MessageDialog> messageDialogProvider;

	private final Provider<AppPreferenceManager> preferenceManagerProvider;

	private final Provider<OfferLauncher> offerLauncherProvider;

	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	/**
	 * Supplies the fragment-typed DispatchingAndroidInjector that ends up in the activity's
	 * dispatchingAndroidInjector field.
	 */
	private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

	private final Provider<SwagoNavigationController> swagoNavigationControllerProvider;

	public SwagoActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
			Provider<AppPreferenceManager> preferenceManagerProvider,
			Provider<OfferLauncher> offerLauncherProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
			Provider<SwagoNavigationController> swagoNavigationControllerProvider) {
		this.messageDialogProvider = messageDialogProvider;
		this.preferenceManagerProvider = preferenceManagerProvider;
		this.offerLauncherProvider = offerLauncherProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
		this.swagoNavigationControllerProvider = swagoNavigationControllerProvider;
	}

	public static MembersInjector<SwagoActivity> create(
			Provider<MessageDialog> messageDialogProvider,
			Provider<AppPreferenceManager> preferenceManagerProvider,
			Provider<OfferLauncher> offerLauncherProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
			Provider<SwagoNavigationController> swagoNavigationControllerProvider) {
		return new SwagoActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider, dispatchingAndroidInjectorProvider, swagoNavigationControllerProvider);
	}

	public static void injectDispatchingAndroidInjector(SwagoActivity instance,
			DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
		instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
	}

	/**
	 * Sets the activity's own prefManager field, which is distinct from the base preference
	 * manager field set through BaseActivity_MembersInjector.
	 */
	public static void injectPrefManager(SwagoActivity instance,
			AppPreferenceManager prefManager) {
		instance.prefManager = prefManager;
	}

	public static void injectSwagoNavigationController(SwagoActivity instance,
			SwagoNavigationController swagoNavigationController) {
		instance.swagoNavigationController = swagoNavigationController;
	}

	@Override
	public void injectMembers(SwagoActivity instance) {
		BaseActivity_MembersInjector
				.injectMessageDialog(instance, messageDialogProvider.get());
		BaseActivity_MembersInjector
				.injectPreferenceManager(instance, preferenceManagerProvider.get());
		BaseActivity_MembersInjector
				.injectOfferLauncher(instance, offerLauncherProvider.get());
		// Resolves to the static setter at the bottom of this class, not to one in
		// BaseActivity_MembersInjector.
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
		injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
		// Assigned after the base fields, so by the time injectMembers returns the controller and
		// every other field are set.
		injectSwagoNavigationController(instance, swagoNavigationControllerProvider.get());
		// A second get() from the preference provider, so prefManager and the base preference
		// manager are one object only if that provider returns a shared instance.
		injectPrefManager(instance, preferenceManagerProvider.get());
	}
    /**
     * Static like the other setters, so a ready factory can be assigned without building this
     * injector.
     */
    public static void injectViewModelFactory(SwagoActivity instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
