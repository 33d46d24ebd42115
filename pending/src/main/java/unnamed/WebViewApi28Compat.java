/*
 * Static wrappers around WebView and TracingController calls that need API level 28, grouped under
 * @RequiresApi(28) so callers gate them behind one SDK check.
 */
package unnamed;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;
import androidx.annotation.RequiresApi;

@RequiresApi(28)
public class WebViewApi28Compat {

    /**
     * Must be called before any WebView is created in the process, or the platform throws
     * IllegalStateException.
     */
    public static void setDataDirectorySuffix(String suffix) {
        WebView.setDataDirectorySuffix(suffix);
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

	public static ClassLoader getWebViewClassLoader() {
		return WebView.getWebViewClassLoader();
	}

	public static TracingController getInstance() {
		return TracingController.getInstance();
	}

	public static boolean isTracing(TracingController controller) {
		return controller.isTracing();
	}

	public static void startTracing(TracingController controller, TracingOptions options) {
		// Combines the single predefined category with the custom ones, then applies the tracing
		// mode, all in one config.
		controller.start(TracingConfigHelper.newBuilder()
				.addCategories(new int[]{options.getPredefinedCategory()})
				.addCategories(options.getCustomCategories())
				.setTracingMode(options.getTracingMode())
				.build());
	}

	public static boolean stopTracing(TracingController controller, OutputStream outputStream,
									  Executor executor) {
		// Returns false when no tracing was running; otherwise the trace is written to the stream
		// on the given executor.
		return controller.stop(outputStream, executor);
	}
}
