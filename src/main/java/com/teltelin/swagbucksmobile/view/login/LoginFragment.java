/*
 * Runs the email and password sign-in screen: it binds the layout views, fills the email field
 * from fragment arguments or from an advertiser lookup, checks the input and hands valid
 * credentials to loginHelper. loginHelper reports back through this fragment's callback methods,
 * which hide the progress dialog and then either show an error or store the returned profile in
 * AppPreferenceManager and move to the home screen. onActivityCreated must run before any request
 * goes out, because it creates both view models and initialises loginHelper with the login one.
 * Clicks from the bound views all arrive in onClick, which picks the action by view id.
 */
package com.teltelin.swagbucksmobile.view.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentLoginBinding;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.repository.model.AdvertiserRequestBean;
import com.teltelin.core.networking.model.response.NetworkAdvertiserResponse;
import com.teltelin.core.networking.model.response.NetworkLoginResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId;
import com.teltelin.swagbucksmobile.view.common.AdvertiserListner;
import com.teltelin.swagbucksmobile.view.common.DialogActionListner;
import com.teltelin.swagbucksmobile.view.common.DialogType;
import com.teltelin.swagbucksmobile.view.common.LinkableTextViewWrapper;
import com.teltelin.swagbucksmobile.view.common.LoginActionListner;
import com.teltelin.swagbucksmobile.view.common.LoginHelper;
import com.teltelin.swagbucksmobile.view.common.OnFragmentListner;
import com.teltelin.swagbucksmobile.view.common.SignUpErrorMsg;
import com.teltelin.swagbucksmobile.view.home.interfaces.AlertDialogListner;
import com.teltelin.swagbucksmobile.view.validator.Validation;
import com.teltelin.swagbucksmobile.viewmodel.LoginViewModel;
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.MessageDialog;

@AndroidEntryPoint
public class LoginFragment extends Hilt_LoginFragment implements View.OnClickListener, DialogActionListner, LoginActionListner,
        AlertDialogListner,
        AdvertiserListner,
        OnKeyboardVisibilityListener {
    public static final String TAG = LoginFragment.class.getName();
    /**
     * Separate key made from the class name plus a suffix, so it never equals TAG.
     */
    public static final String TAG_LOGIN = LoginFragment.class.getName() + "_TAG";
    private FragmentLoginBinding binding;

    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public LoginNavigationController loginNavigationController;
    /**
     * Both view models stay null until onActivityCreated assigns them.
     */
    public LoginViewModel loginViewModel;
    public SplashViewModel splashViewModel;


    /**
     * Builds the fragment with no arguments, so bindView takes its no-bundle branch and starts the
     * advertiser id lookup.
     */
    public static LoginFragment create() {
        return new LoginFragment();
    }

    @Inject
    public AppPreferenceManager appPreferenceManager;
    @Inject
    public MessageDialog messageDialog;
    @Inject
    public SignUpErrorMsg signUpErrorMsg;
    @Inject
    public Validation validation;
    @Inject
    public LoginHelper loginHelper;
    @Inject
    public GoogleAdvertisersId googleAdvertisersId;

    /**
     * Checks the network first; with a connection the token goes to loginHelper with this fragment
     * as callback target, otherwise only the no-network dialog is shown.
     */
    private void facebookLoginRequest(String token) {
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            loginHelper.facebookLoginRequest(token, this);
        } else {
            showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
        }
    }

    /**
     * Tapped words are compared with the same strings registered in bindView, including the
     * upper-casing of the privacy and policy labels, so both places must change together or a tap
     * matches nothing.
     */
    public LinkableTextViewWrapper linkableTextViewWrapper = new LinkableTextViewWrapper(LinkableTextViewWrapper.MODE.TEXT) {
        @Override
        public void onLinkClicked(String word) {

            if (word.equals(getString(R.string.login_screen_termsnconditions_terms))) {
                getTermsListener(LoginFragment.this).showActivity(null, "terms");
            } else if (word.equals(getString(R.string.lbl_privacy).toUpperCase()) || word.equals(getString(R.string.lbl_policy).toUpperCase())) {
                getPrivacyListener(LoginFragment.this).showActivity(null, "privacy-policy");
            }
        }
    };

    /**
     * Runs only while the host activity is alive, clears old field errors, validates, and sends a
     * request only when validation reports SUCCESS.
     */
    private void loginRequest() {
        if (null != getActivity() && !getActivity().isDestroyed() && !getActivity().isFinishing()) {

            // Both fields are reset before validating so an error from an earlier attempt does not
            // stay on screen after the user corrects it.
            Validation.resetError(getContext(), binding.idViewEmail, binding.tvEmailHint, binding.etEmail, binding.txtvwEmailError);
            Validation.resetError(getContext(), binding.idViewPswd, binding.txtvwPasswordHint, binding.edtxtPassword, binding.txtvwPasswordError);

            // Only the single result returned is shown, so when several fields are wrong the other
            // errors appear on later taps.
            switch (validation.loginValidation(binding.etEmail,
                    binding.edtxtPassword)) {
                case ERROR_EMAIL:
                    Validation.setError(getContext(), binding.idViewEmail, binding.tvEmailHint, binding.etEmail, binding.txtvwEmailError, getString(R.string.prompt_invalid_email_login));
                    break;
                case EMPTY_EMAIL:
                    Validation.setError(getContext(), binding.idViewEmail, binding.tvEmailHint, binding.etEmail, binding.txtvwEmailError, getString(R.string.prompt_email_empty_login));
                    break;
                case EMPTY_PASSWORD:
                    Validation.setError(getContext(), binding.idViewPswd, binding.txtvwPasswordHint, binding.edtxtPassword, binding.txtvwPasswordError, getString(R.string.prompt_passwd_empty));
                    break;
                case SUCCESS:

                    if (GlobalUtility.isNetworkAvailable(getActivity())) {
                        // Raw field text is sent; this fragment receives the outcome through
                        // onLoading and the result callbacks.
                        loginHelper.loginRequest(binding.etEmail.getText().toString(), binding.edtxtPassword.getText().toString(), this);
                    } else {
                        showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
                    }
                    break;
            }
        }

    }


    /**
     * Ignores null and LOADING. ERROR shows the no-network dialog, and SUCCESS writes the returned
     * email address into the email field.
     */
    private void setAdvertiserObserver(Resource<NetworkAdvertiserResponse> response) {
        if (response != null) {
            Status status = response.getStatus();
            if (status != Status.LOADING) {
                if (status == Status.ERROR) {
                    showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
                } else if (status == Status.SUCCESS) {
                    String mailAddress = response.getData().getEmailAddress();
                    binding.etEmail.setText(mailAddress);
                    // If placing the cursor at the end throws, the exception is dropped and the
                    // text already set stays in the field.
                    try {
                        binding.etEmail.setSelection(mailAddress.length());
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes both view models to this fragment, so they survive
        // configuration changes of it.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // Must come after the view model lookup, since loginHelper is given the login view model
        // here.
        loginHelper.init(this, loginViewModel);
    }


    /**
     * Reads the advertiser id saved in preferences, signs it, and observes the lookup result; it
     * uses splashViewModel, so it relies on onActivityCreated having run.
     */
    @Override
    public void onAdvertiserReceive() {
        AdvertiserRequestBean requestBean = new AdvertiserRequestBean();
        requestBean.setAdvertiserID(appPreferenceManager.getString("google_advertiser_id"));
        // The signature is the MD5 of a colon-joined string: a fixed prefix, the same stored
        // advertiser id, and a fixed suffix.
        requestBean.setSig(GlobalUtility.MD5String("22:" + appPreferenceManager.getString("google_advertiser_id") + ":YOUR_SECRET_KEY"));

        LiveData<Resource<NetworkAdvertiserResponse>> advertiserbean = splashViewModel.getAdvertiserData(requestBean);

        // When the returned LiveData already has active observers, those owned by this fragment
        // are removed before one is added, so a shared LiveData does not call
        // setAdvertiserObserver twice per change.
        if (advertiserbean.hasActiveObservers()) {
            advertiserbean.removeObservers(this);
        }
        advertiserbean.observe(this, response -> setAdvertiserObserver(response));
    }

    @Override
    public void onClick(View view) {

        // Ids with no branch below fall through and do nothing.
        int id = view.getId();
        if (id == R.id.txtvw_signup) {
                GlobalUtility.hideKeyboard(binding.scrollview);
                loginNavigationController.navigateToSignup();

        } else if (id == R.id.txtvw_login) {

                loginRequest();

        } else if (id == R.id.txtvw_forget_password) {

                // The forgot-password screen opens only with a connection and only when a fragment
                // listener is set; with no connection the no-network dialog appears instead.
                if (GlobalUtility.isNetworkAvailable(AppInjector.getActivity())) {
                    if (fragmentListner != null) {
                        fragmentListner.showFragment(null, ForgotPasswordStep1.TAG);
                    }
                } else {
                    showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
                }

        } else if (id == R.id.imgvw_eye) {

                // Switches the password field between the two input type values 144 and 129 and
                // swaps the eye icon to match.
                if (binding.edtxtPassword.getInputType() == 144) {
                    binding.edtxtPassword.setInputType(129);
                    binding.imgvwEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_invisible));
                } else {
                    binding.imgvwEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_visible_eye_24));
                    binding.edtxtPassword.setInputType(144);
                }

                // Puts the cursor back at the end of the password after the input type changes.
                binding.edtxtPassword.setSelection(binding.edtxtPassword.length());

        } else if (id == R.id.imgvBack) {

                loginNavigationController.gotoLandingActivity();

        }

    }

    /**
     * Each result callback below hides this progress dialog again.
     */
    @Override
    public void onLoading() {
        showProgressDialog(true, getString(R.string.please_wait));
    }

    /**
     * Casts the generic binding to this screen's binding, sets up views and listeners, and chooses
     * where the email comes from.
     */
    @Override
    public void bindView(ViewDataBinding dataBinding, View root) {

        binding = (FragmentLoginBinding) dataBinding;

        // Autofill is turned off for both fields on API 26 and above, where the setting exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.etEmail.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            binding.edtxtPassword.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }


        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        // A quarter of the screen height, cut down to an int: for example 1998 pixels gives 499.5,
        // stored as 499.
        int requiredHeight = (int) (height * 0.25);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, requiredHeight);


        // The host activity must be a LoginActivity or this cast throws a ClassCastException; the
        // back arrow shows only when its isFirstLaunch flag is set.
        if (((LoginActivity) getActivity()).isFirstLaunch) {
            binding.imgvBack.setVisibility(View.VISIBLE);
        } else {
            binding.imgvBack.setVisibility(View.INVISIBLE);
        }
        setListeners();


        Bundle bundle = getArguments();

        // A non-empty "email" argument fills the field with the cursor at its end; otherwise, and
        // when there are no arguments, the advertiser lookup runs and may fill the field later.
        if (bundle != null) {
            String email = bundle.getString("email");
            if (email != null && !TextUtils.isEmpty(email)) {
                binding.etEmail.setText(email);
                binding.etEmail.setSelection(email.length());
            } else {
                googleAdvertisersId.advertiserId(this);

            }
            // The password is copied from the arguments whether or not an email was supplied.
            binding.edtxtPassword.setText(bundle.getString("password"));
            // The notice becomes visible only when "oldUser" is present and true; otherwise it
            // keeps its layout visibility.
            if (bundle.containsKey("oldUser")) {
                if (bundle.getBoolean("oldUser")) {
                    binding.txtvwItsLookLike.setVisibility(View.VISIBLE);
                }
            }

        } else {
            googleAdvertisersId.advertiserId(this);

        }

        linkableTextViewWrapper.addKeywordsToMatch(getString(R.string.login_screen_termsnconditions_terms), getString(R.string.lbl_privacy).toUpperCase(), getString(R.string.lbl_policy).toUpperCase());
        linkableTextViewWrapper.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        linkableTextViewWrapper.wrap(binding.txtvwTermsCondition);
        // A transparent highlight keeps tapped links from showing a coloured background.
        binding.txtvwTermsCondition.setHighlightColor(Color.TRANSPARENT);


    }

    /**
     * Hides the progress dialog, then passes the whole failed resource to signUpErrorMsg to show
     * the message.
     */
    @Override
    public void onLoginError(Resource<NetworkLoginResponse> errorMessage) {
        showProgressDialog(false, null);
        signUpErrorMsg.loginError(getActivity(), errorMessage);

    }

    /**
     * Does nothing if the host activity is gone or finishing, so the progress dialog is hidden and
     * the profile stored only while the activity is alive.
     */
    @Override
    public void onLoginSuccess(Resource<NetworkLoginResponse> data) {

        if (null != getActivity() && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            showProgressDialog(false, null);
            // This analytics event is sent on every successful login, unlike the one-time event
            // below.
            AppUtility.FireBaseCustomAnalytics(getContext(), "Logged_in", "Logged_in");
            NetworkLoginResponse loginResponse = data.getData();

            // The logged-in event is sent only on the first login ever, tracked by a global flag.
            // It sends the member id returned by this login.
            boolean firstTimeLoggedIn = appPreferenceManager.getSharedPrefGlobalBooleanData("first_logged_in");
            if (!firstTimeLoggedIn) {
                appPreferenceManager.setSharedPrefGlobalBooleanData("first_logged_in", true);
                AppUtility.addUAEvent(AppConstants.UAirshipConstant.loggedIn, String.valueOf(loginResponse.getMember_id()));
            }

            // The profile fields from the response are all saved before navigating, and the status
            // timestamp is reset to 0.
            appPreferenceManager.setSharedPrefGlobalBooleanData("is_welcome_show", true);
            appPreferenceManager.save("user_status_timestamp", 0L);
            appPreferenceManager.save("swagbucks", loginResponse.getSwagbucks());
            appPreferenceManager.save("member_id_key", String.valueOf(loginResponse.getMember_id()));
            appPreferenceManager.save("profile", loginResponse.getProfile());
            appPreferenceManager.save("first_name", loginResponse.getUser_name());
            appPreferenceManager.save("last_name", loginResponse.getLast_name());
            appPreferenceManager.save("default_tab_id", loginResponse.getHome_page());
            appPreferenceManager.save("country_code", loginResponse.getCountry_code());
            appPreferenceManager.save("email_id", loginResponse.getEmail_address());

            loginNavigationController.navigateToSBHome(null);
        }


    }

    @Override
    public void cancelDialogButton() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    public void okDialogButton(String dialogType) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Only hides the progress dialog; no message is shown.
     */
    @Override
    public void onNetworkError() {
        showProgressDialog(false, null);

    }

    /**
     * An empty message only hides the progress dialog; any other text is shown in an OK dialog.
     */
    @Override
    public void onSupportCountry(String errormessage) {
        showProgressDialog(false, null);
        if (!TextUtils.isEmpty(errormessage))
            showOkCancelDialog("", getString(R.string.dialog_title_message), errormessage, DialogType.DIALOG_OK, null);
    }


    /**
     * All click targets share onClick, and the password field also submits from the keyboard.
     */
    private void setListeners() {
        binding.txtvwSignup.setOnClickListener(this);
        binding.txtvwLogin.setOnClickListener(this);
        binding.txtvwForgetPassword.setOnClickListener(this);
        binding.imgvwEye.setOnClickListener(this);
        binding.imgvBack.setOnClickListener(this);
        binding.edtxtPassword.setOnEditorActionListener(editorAction);
        binding.txtvwTermsCondition.setOnClickListener(this);
        binding.idLLloginWithFB.setOnClickListener(this);

    }

    /**
     * Submits on the IME Done action or on an Enter key event; it returns true only then, to
     * consume the event.
     */
    private final TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
            try {
                // The key event may be null for IME actions, so the check comes before reading its
                // key code.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    submitLogin(LoginFragment.this);
                    return true;
                }

                return false;
            } catch (Exception e) {
                return false;
            }
        }
    };


    /**
     * Both accessors return the same fragmentListner, which may be null when no listener is set.
     */
    public static OnFragmentListner getTermsListener(LoginFragment fragment) {
        return fragment.fragmentListner;
    }

    public static OnFragmentListner getPrivacyListener(LoginFragment fragment) {
        return fragment.fragmentListner;
    }

    /**
     * Gives the anonymous editor listener a way to reach the private loginRequest.
     */
    public static void submitLogin(LoginFragment fragment) {
        fragment.loginRequest();
    }
}
