/*
 * Gathers static pass-throughs to the Android WebView service-worker API, plus a few WebSettings,
 * Context and WebResourceRequest calls, so those framework methods are reached from one class
 * marked for API 24. A caller first gets the ServiceWorkerController through getInstance. It then
 * reads the controller's ServiceWorkerWebSettings directly or through the wrapping adapter method
 * and passes those settings to the getters and setters. The class holds no state: every value goes
 * straight to or from the framework object passed in.
 */
package unnamed;

import android.content.Context;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;

import java.io.File;
import androidx.annotation.RequiresApi;

/**
 * Call only on API 24 or higher. Each method forwards to one framework call unchanged.
 */
@RequiresApi(24)
public class ServiceWorkerApi24Helper {
   public static boolean getAllowContentAccess(ServiceWorkerWebSettings settings) {
      return settings.getAllowContentAccess();
   }

   public static boolean getAllowFileAccess(ServiceWorkerWebSettings settings) {
      return settings.getAllowFileAccess();
   }

   public static boolean getBlockNetworkLoads(ServiceWorkerWebSettings settings) {
      return settings.getBlockNetworkLoads();
   }

   /**
    * Returns one of the WebSettings cache-mode constants, such as LOAD_DEFAULT, exactly as the
    * framework reports it.
    */
   public static int getCacheMode(ServiceWorkerWebSettings settings) {
      return settings.getCacheMode();
   }

   /**
    * Context.getDataDir needs API 24.
    */
   public static File getDataDir(Context context) {
      return context.getDataDir();
   }

   /**
    * Takes plain WebSettings, unlike the service worker settings used by the neighbouring methods.
    */
   public static int getDisabledActionModeMenuItems(WebSettings settings) {
      return settings.getDisabledActionModeMenuItems();
   }

   /**
    * Returns the process-wide controller, which the controller-taking methods here expect as their
    * argument.
    */
   public static ServiceWorkerController getInstance() {
      return ServiceWorkerController.getInstance();
   }

   /**
    * Setters called on the returned object change settings for the service workers this controller
    * manages.
    */
   public static ServiceWorkerWebSettings getServiceWorkerWebSettings(ServiceWorkerController controller) {
      return controller.getServiceWorkerWebSettings();
   }

   /**
    * Wraps the settings in a new ServiceWorkerWebSettingsWrapper on every call.
    */
   public static ServiceWorkerWebSettingsWrapper getServiceWorkerWebSettingsAdapter(ServiceWorkerController controller) {
      return new ServiceWorkerWebSettingsWrapper(getServiceWorkerWebSettings(controller));
   }

   public static boolean isRedirect(WebResourceRequest request) {
      return request.isRedirect();
   }

   public static void setAllowContentAccess(ServiceWorkerWebSettings settings, boolean allow) {
      settings.setAllowContentAccess(allow);
   }

   public static void setAllowFileAccess(ServiceWorkerWebSettings settings, boolean allow) {
      settings.setAllowFileAccess(allow);
   }

   public static void setBlockNetworkLoads(ServiceWorkerWebSettings settings, boolean block) {
      settings.setBlockNetworkLoads(block);
   }

   /**
    * mode is forwarded without any check and should be a WebSettings cache-mode constant.
    */
   public static void setCacheMode(ServiceWorkerWebSettings settings, int mode) {
      settings.setCacheMode(mode);
   }

   /**
    * menuItems is a bit mask of WebSettings MENU_ITEM_ flags, passed through as is.
    */
   public static void setDisabledActionModeMenuItems(WebSettings settings, int menuItems) {
      settings.setDisabledActionModeMenuItems(menuItems);
   }

   /**
    * A client set here replaces whatever client the controller held before, including one
    * installed through the handler overload.
    */
   public static void setServiceWorkerClient(ServiceWorkerController controller, ServiceWorkerClient client) {
      controller.setServiceWorkerClient(client);
   }

   /**
    * Adapts the handler through a new ServiceWorkerClientBridge. The other overload passes a
    * framework client straight through.
    */
   public static void setServiceWorkerClient(ServiceWorkerController controller, ServiceWorkerClientHandler handler) {
      controller.setServiceWorkerClient(new ServiceWorkerClientBridge(handler));
   }
}
