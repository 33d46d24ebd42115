package unnamed;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.home.home.HomeShopFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;

@Generated
@DaggerGenerated
public final class HomeShopFragmentInjector implements MembersInjector<HomeShopFragment> {
   public final Provider<MessageDialog> dialogProvider;
   public final Provider<AppPreferenceManager> preferenceProvider;
   public final Provider<AnalyticsTracker> analyticsProvider;
   public final Provider<MessageDialog> messageDialogProvider;
   public final Provider<MerchantRepository> merchantProvider;

   public HomeShopFragmentInjector(Provider<MessageDialog> dialogProvider, Provider<AppPreferenceManager> preferenceProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<MessageDialog> messageDialogProvider, Provider<MerchantRepository> merchantProvider) {
      this.dialogProvider = dialogProvider;
      this.preferenceProvider = preferenceProvider;
      this.analyticsProvider = analyticsProvider;
      this.messageDialogProvider = messageDialogProvider;
      this.merchantProvider = merchantProvider;
   }

   public static MembersInjector<HomeShopFragment> create(Provider<MessageDialog> dialogProvider, Provider<AppPreferenceManager> preferenceProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<MessageDialog> messageDialogProvider, Provider<MerchantRepository> merchantProvider) {
      return new HomeShopFragmentInjector(dialogProvider, preferenceProvider, analyticsProvider, messageDialogProvider, merchantProvider);
   }

   @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.home.HomeShopFragment.analyticsService")
   public static void injectAnalyticsService(HomeShopFragment instance, AnalyticsTracker analyticsService) {
      instance.analyticsService = analyticsService;
   }

   @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.home.HomeShopFragment.merchantRepository")
   public static void injectMerchantRepository(HomeShopFragment instance, MerchantRepository merchantRepository) {
      instance.merchantRepository = merchantRepository;
   }

   @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.home.HomeShopFragment.messageDialog")
   public static void injectMessageDialog(HomeShopFragment instance, MessageDialog messageDialog) {
      instance.messageDialog = messageDialog;
   }

   @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.home.HomeShopFragment.preferenceManager")
   public static void injectPreferenceManager(HomeShopFragment instance, AppPreferenceManager preferenceManager) {
      instance.preferenceManager = preferenceManager;
   }

   @Override
   public void injectMembers(HomeShopFragment instance) {
      BaseFragmentInjector.injectMessageDialog(instance, this.dialogProvider.get());
      injectPreferenceManager(instance, this.preferenceProvider.get());
      injectAnalyticsService(instance, this.analyticsProvider.get());
      injectMessageDialog(instance, this.messageDialogProvider.get());
      injectMerchantRepository(instance, this.merchantProvider.get());
   }
}
