/*
 * Shows which supported browser is installed and moves the onboarding on. Each time
 * setMenuVisibility(true) is called, it scans the package list in order and shows the icon and
 * name of the first installed, enabled browser. After 3 seconds it then asks
 * AccessibilityOnboardingActivity to switch its pager to page 3. With none found, it shows a
 * disabled icon, a message and the close button, logs an analytics event and sends the user to
 * HomeActivity after 4 seconds. Both delayed steps check for a host activity before acting.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentSupportBrowserBinding;
import com.teltelin.swagbucksmobile.view.BaseFragment;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

public class SupportBrowserFragment extends BaseFragment {

    private FragmentSupportBrowserBinding mBinding;
    /**
     * Scanned in this order, so the earliest installed entry wins. Each package lines up by index
     * with name.
     */
    private final String browser[] = {"com.android.chrome", "com.opera.browser",
            "com.opera.mini.native", "com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.beta",
            "com.explore.web.browser", "org.mozilla.firefox", "com.microsoft.emmx"};

    /**
     * Display labels matched to browser by index, so both arrays must keep the same length and
     * order. The two Opera packages share one label, as do the two Samsung packages.
     */
    private final String name[] = {"Chrome", "Opera", "Opera", "Samsung", "Samsung", "Explore", "firefox", "Edge"};


    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_browser;
    }


    public static SupportBrowserFragment newInstance(Bundle savedInstanceState) {
        SupportBrowserFragment supportBrowserFragment = new SupportBrowserFragment();
        supportBrowserFragment.setArguments(savedInstanceState);
        return supportBrowserFragment;
    }

    @Override
    public void onViewsInitialized(ViewDataBinding viewDataBinding, View view) {
        mBinding = (FragmentSupportBrowserBinding) viewDataBinding;

        mBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through the same 4000 ms goToHome delay, while the analytics event
                // below is logged at once.
                if (getLifecycleActivity() != null) {
                    returnHome(SupportBrowserFragment.this);
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.CONTENT, "OnClick Close Icon");
                    FirebaseAnalytics.getInstance(getLifecycleActivity()).logEvent("SupportBrowser_Close_icon", bundle);

                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Reads mBinding, so it relies on onViewsInitialized having run before any visible call.
        if (visible) {
            boolean isBrowser = false;
            for (int i = 0; i < browser.length; i++) {
                // Example: with Chrome and Firefox both installed, index 0 matches first, so the
                // Chrome icon and name are shown and the loop stops.
                if (checkBrowser(browser[i])) {
                    isBrowser = true;
                    if (browser[i].equalsIgnoreCase("com.android.chrome")) {
                        mBinding.chromeIcon.setImageResource(R.drawable.chrome);
                    } else if (browser[i].equalsIgnoreCase("com.opera.browser") || browser[i].equalsIgnoreCase("com.opera.mini.native")) {
                        mBinding.chromeIcon.setImageResource(R.drawable.opera);
                    } else if (browser[i].equalsIgnoreCase("com.sec.android.app.sbrowser") || browser[i].equalsIgnoreCase("com.sec.android.app.sbrowser.beta")) {
                        // Both Samsung packages use the generic other_browser drawable.
                        mBinding.chromeIcon.setImageResource(R.drawable.other_browser);
                    } else if (browser[i].equalsIgnoreCase("org.mozilla.firefox")) {
                        mBinding.chromeIcon.setImageResource(R.drawable.firefox);
                    } else if (browser[i].equalsIgnoreCase("com.microsoft.emmx")) {
                        mBinding.chromeIcon.setImageResource(R.drawable.edge);
                    } else if (browser[i].equalsIgnoreCase("com.explore.web.browser")) {
                        mBinding.chromeIcon.setImageResource(R.drawable.globe);
                    }
                    // The <BR> puts the browser label on its own line, in bold.
                    mBinding.tvBrowserName.setText(Html.fromHtml("Swagbucks works great with<BR><B>" + name[i] + "</B>"));
                    // Only a found browser advances the pager, and the close button is hidden in
                    // the else branch below.
                    moveToNext();

                    break;
                }
            }
            if (!isBrowser) {
                mBinding.close.setVisibility(View.VISIBLE);
                // Scheduled before the icon and message are set. They still appear, because the
                // jump home waits 4 seconds.
                goToHome();
                //You don't have a supported browser
                mBinding.chromeIcon.setImageResource(R.drawable.chrome_disable);
                mBinding.tvBrowserName.setText(Html.fromHtml(getResourceString(R.string.unfortunately_we_may)));


                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.CONTENT, "Bowser_Not_Supported");
                    FirebaseAnalytics.getInstance(getLifecycleActivity()).logEvent("AS_OB_BowserNotSupported", bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mBinding.close.setVisibility(View.GONE);

            }
        }
    }

    private boolean checkBrowser(String packageName) {
        // getApplicationInfo throws for a package that is not installed. Both that case and an
        // installed but disabled app return false.
        PackageManager pm = getLifecycleActivity().getApplicationContext().getPackageManager();
        boolean app_installed = false;
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            app_installed = info.enabled;
        } catch (Exception e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void goToHome() {
        // new Handler() posts to the calling thread's looper. The null check skips navigation if
        // no host activity is returned once the 4000 ms have passed.
        new Handler().postDelayed(() -> {
            if (getLifecycleActivity() != null) {
                Intent refresh = new Intent(getLifecycleActivity(), HomeActivity.class);
                refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(refresh);
                getLifecycleActivity().finish();
            }
        }, 4000);


    }

    private void moveToNext() {
        // After 3000 ms the host is cast to AccessibilityOnboardingActivity and told to show page
        // 3. A failed cast or pager error is swallowed.
        new Handler().postDelayed(() -> {
            try {
                if (getLifecycleActivity() != null) {
                    ((AccessibilityOnboardingActivity) getLifecycleActivity()).switchPager(3);

                }
            } catch (Exception e) {

            }
        }, 3000);

    }

    /**
     * Static entry point used by the close listener, which only forwards to the private goToHome.
     */
    public static void returnHome(SupportBrowserFragment fragment){
        fragment.goToHome();
    }
}
