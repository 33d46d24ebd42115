/*
 * Runs an email-and-password sign-up screen: a tap or a keyboard action checks the email, then the
 * password, then gathers a device data string before building the sign-up request and observing
 * the view model's result. When the response body carries status 200, the same credentials go to a
 * login request through LoginHelper, and the login callbacks in this class store the returned
 * account fields in preferences and move to the next screen. A parallel path builds a social
 * sign-up request and, on success, asks for a social login. Each request path reuses one lazily
 * created observer, which is detached from its LiveData once a final result arrives.
 * loginViewModel is assigned in onActivityCreated and must exist before any request starts.
 */
package com.teltelin.swagbucksmobile.view.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentSignupBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.apiServices.SignUp;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.core.networking.model.response.NetworkLoginResponse;
import com.teltelin.swagbucksmobile.model.repository.model.SignupRequestBean;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbSignUpResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbSignupRequestBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.BlackBox;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.common.DialogActionListner;
import com.teltelin.swagbucksmobile.view.common.DialogType;
import com.teltelin.swagbucksmobile.view.common.LinkableTextViewWrapper;
import com.teltelin.swagbucksmobile.view.common.LoginActionListner;
import com.teltelin.swagbucksmobile.view.common.LoginHelper;
import com.teltelin.swagbucksmobile.view.common.OnFragmentListner;
import com.teltelin.swagbucksmobile.view.common.SignUpErrorMsg;
import com.teltelin.swagbucksmobile.view.common.SignupMessageType;
import com.teltelin.swagbucksmobile.view.home.interfaces.AlertDialogListner;
import com.teltelin.swagbucksmobile.view.validator.Validation;
import com.teltelin.swagbucksmobile.viewmodel.LoginViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.MessageDialog;

@AndroidEntryPoint
public class SignupFragment extends Hilt_SignupFragment implements View.OnClickListener, DialogActionListner, LoginActionListner, AlertDialogListner, OnKeyboardVisibilityListener {

    /**
     * Built from the fully qualified class name, not the simple name.
     */
    public static final String TAG = SignupFragment.class.getName();
    @Inject
    public MessageDialog messageDialog;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in bindView; every listener, validation step and request builder reads views
     * through it, so none of them can run before bindView.
     */
    public FragmentSignupBinding binding;
    /**
     * ============= To Initializing view model i.e. LoginViewModel Class. ==========
     */
    public LoginViewModel loginViewModel;
    /**
     * ============= To Initializing Help Classes required for Signup purpose. ===========
     */
    @Inject
    public SignUpErrorMsg signUpErrorMsg;
    @Inject
    public LoginNavigationController navigationController;
    @Inject
    public AppPreferenceManager preferenceManager;
    /**
     * Created once in setFacebookSignupObserver and reused, so removeObserver always detaches the
     * same instance that observe attached.
     */
    private Observer<Resource<FbSignUpResponseBean>> fbSignupObserver;
    @Inject
    public Validation validation;
    /**
     * ============= Injected SignUp service. ==========
     */
    @Inject
    public SignUp signUpService;
    @Inject
    public LoginHelper loginHelper;
    /**
     * ============= To Initializing POJO Class i.e. SignupRequestBean. ==========
     */
    public SignupRequestBean signupRequest;
    /**
     * Replaced with a new bean on every social sign-up attempt.
     */
    public FbSignupRequestBean fbSignupRequest;
    /**
     * ============= Live data listner for observing response of userSignupLiveData. ===========
     */
    public LiveData<Resource<UserStatusResponseBean>> userSignupLiveData;
    /**
     * Reassigned on each social request, so the removeObserver calls in setFacebookSignupData act
     * on the most recent LiveData only.
     */
    public LiveData<Resource<FbSignUpResponseBean>> fbSignupLiveData;

    /**
     * Created once in setUserSignupObserver and shared by every email sign-up attempt.
     */
    private Observer<Resource<UserStatusResponseBean>> userSignupObserver;
    /**
     * Passed to facebookLoginRequest after a social sign-up succeeds.
     */
    public String facebookId="";
    /**
     * Keywords are registered and the wrapper is attached in bindView; a tap on a matched keyword
     * arrives here as its text.
     */
    public LinkableTextViewWrapper linkableTextWrapper = new LinkableTextViewWrapper(LinkableTextViewWrapper.MODE.TEXT) {

        @Override
        public void onLinkClicked(String text) {

            // The terms string is compared unchanged, but the privacy and policy strings are
            // upper-cased, because bindView registers them upper-cased and the clicked text is the
            // matched keyword.
            if (text.equals(SignupFragment.this.getString(R.string.login_screen_termsnconditions_terms))) {
                // Both listener getters return the same fragmentListner, so the string key alone
                // chooses which page opens.
                getTermsListener(SignupFragment.this).showActivity(null, "terms");
            } else if (text.equals(SignupFragment.this.getString(R.string.lbl_privacy).toUpperCase()) || text.equals(SignupFragment.this.getString(R.string.lbl_policy).toUpperCase())) {
                getPrivacyListener(SignupFragment.this).showActivity(null, "privacy-policy");
            }

        }
    };

    /**
     * The Next action or a hardware Enter on the email field runs the same validation chain as the
     * action button. Returning true marks the event handled, so the keyboard's default Next
     * behaviour does not also run.
     */
    private final TextView.OnEditorActionListener editorActionEmail = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // event is null when the call comes from an IME action rather than a key press, so it
            // is checked before getKeyCode.
            if (actionId == EditorInfo.IME_ACTION_NEXT
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                startEmailValidation(SignupFragment.this);

                return true;
            }
            return false;
        }
    };

    public static SignupFragment create() {
        return new SignupFragment();
    }

    /**
     * Done or Enter on the password field also starts from the email check, so both fields are
     * validated again before any request.
     */
    private final TextView.OnEditorActionListener editorActionPassword = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // && binds tighter than ||, so this reads as DONE or (event present and Enter).
            if (actionId == EditorInfo.IME_ACTION_DONE || event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                startEmailValidation(SignupFragment.this);
                return true;
            }
            return false;
        }
    };

    /**
     * ============= Forwards the gathered blackbox data to the signup request. ==========
     *
     * @param fragment
     * @param data
     */
    public static void forwardSignupResponse(SignupFragment fragment, String data) {
        // Called from the BlackBox callback once the device data string is ready; the string
        // becomes part of the sign-up request.
        fragment.handleSignupReposne(data);
    }

    public static OnFragmentListner getTermsListener(SignupFragment fragment) {
        return fragment.fragmentListner;
    }

    public static OnFragmentListner getPrivacyListener(SignupFragment fragment) {
        return fragment.fragmentListner;
    }

    /**
     * Does nothing once the activity is gone or closing. The result comes back through this
     * fragment's LoginActionListner methods, because the helper receives this as its listener.
     */
    private void facebookLoginRequest(String facebookId) {

        if(getActivity()!=null && !getActivity().isDestroyed()&&!getActivity().isFinishing())
        {
            if (GlobalUtility.isNetworkAvailable(getActivity()))
                loginHelper.facebookLoginRequest(facebookId, this);
            else //internet not available
                showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
        }


    }

    public static void startEmailValidation(SignupFragment fragment) {
        fragment.goForEmailValidation();
    }

    /**
     * Each failing result of emailValidation sets its own message on the email views and ends the
     * chain. Only SUCCESS clears the email error and moves on to the password. A result with no
     * case here leaves the screen unchanged.
     */
    private void goForEmailValidation() {

        switch (validation.emailValidation(binding.etEmail)) {
            case ERROR_EMAIL:
                Validation.setError(getContext(), binding.idViewEmail, binding.tvEmailHint, binding.etEmail, binding.txtvwEmailError, getString(R.string.prompt_invalid_email));
                break;
            case ERROR_EMAIL_70:
                Validation.setError(getContext(), binding.idViewEmail, binding.tvEmailHint, binding.etEmail, binding.txtvwEmailError, getString(R.string.prompt_email_morethan_70));
                break;
            case ERROR_EMAIL_6:
                Validation.setError(getContext(), binding.idViewEmail, binding.tvEmailHint, binding.etEmail, binding.txtvwEmailError, getString(R.string.prompt_email_lessthan_6));
                break;
            case EMPTY_EMAIL:
                Validation.setError(getContext(), binding.idViewEmail, binding.tvEmailHint, binding.etEmail, binding.txtvwEmailError, getString(R.string.prompt_email_empty));
                break;
            case SUCCESS:
                Validation.resetError(getContext(), binding.idViewEmail, binding.tvEmailHint, binding.etEmail, binding.txtvwEmailError);
                // The password is checked only after the email passes, so an email error stops the
                // chain before the password is looked at.
                goForPasswordValidation();
                break;
        }
    }

    private void goForPasswordValidation() {

        // EMPTY_PASSWORD and ERROR_PASSWORD_LENGTH each set a message. Only SUCCESS clears the
        // error and goes on to the network step.
        switch (validation.passowrdValidation(binding.edtxtPassword)) {
            case EMPTY_PASSWORD:
                Validation.setError(getContext(), binding.idViewPswd, binding.txtvwPasswordHint, binding.edtxtPassword, binding.txtvwPasswordError, getString(R.string.prompt_passwd_empty));
                break;
            case ERROR_PASSWORD_LENGTH:
                Validation.setError(getContext(), binding.idViewPswd, binding.txtvwPasswordHint, binding.edtxtPassword, binding.txtvwPasswordError, getString(R.string.prompt_password_lessthan_6));
                break;
            case SUCCESS:
                Validation.resetError(getContext(), binding.idViewPswd, binding.txtvwPasswordHint, binding.edtxtPassword, binding.txtvwPasswordError);
                // Connectivity is checked before the spinner is shown, so the offline path never
                // leaves a spinner on screen.
                if (GlobalUtility.isNetworkAvailable(getActivity())) {
                    // The spinner stays up while device data is gathered and the sign-up call
                    // runs. setUserSignupData hides it when the first non-loading result arrives.
                    showProgressDialog(true, getString(R.string.please_wait));
                    // analyze starts gathering, and onDataGathered hands the resulting string to
                    // handleSignupReposne through forwardSignupResponse.
                    new BlackBox(getContext()) {
                        @Override
                        public void onDataGathered(String blackbox) {
                            forwardSignupResponse(SignupFragment.this, blackbox);
                        }
                    }.analyze();
                } else {
                    showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
                }
                break;
        }
    }

    public static void forwardUserSignupData(SignupFragment fragment, Resource<UserStatusResponseBean> data) {
        fragment.setUserSignupData(data);
    }

    /**
     * Copies the given profile fields, token, promo code and device data into a new social sign-up
     * bean, then observes the view model's result.
     */
    private void handleFacebookSignupResponse(String token, String fbId, String first_name, String last_name, String email, String gender, String birthday, String promoCOde, String blacBox) {

        fbSignupRequest = new FbSignupRequestBean();
        fbSignupRequest.setEmailAddress(email);
        fbSignupRequest.setSignedRequest(token);
        fbSignupRequest.setFName(first_name);
        fbSignupRequest.setLName(last_name);
        fbSignupRequest.setGender(gender);
        fbSignupRequest.setBirthday(birthday);
        fbSignupRequest.setPromoCode(promoCOde);
        fbSignupRequest.setIoBlackBox(blacBox);


        // The observer must exist before the remove and observe calls below, so both use the same
        // instance. Removing it first means it is attached to this LiveData only once, with the
        // fragment as lifecycle owner.
        setFacebookSignupObserver();
        fbSignupLiveData = loginViewModel.getFacebookSignupData(fbSignupRequest);
        fbSignupLiveData.removeObserver(fbSignupObserver);
        fbSignupLiveData.observe(this, fbSignupObserver);


    }

    /**
     * Builds the request from the current field text. The email is trimmed but the password is
     * sent exactly as typed, leading and trailing spaces included. The signature is computed from
     * that same trimmed email and raw password, so it matches the values sent.
     */
    private void handleSignupReposne(String blackBox) {
        signupRequest = new SignupRequestBean();
        String signature = GlobalUtility.sig(binding.etEmail.getText().toString().trim(), binding.edtxtPassword.getText().toString());
        signupRequest.setEmailAddress(binding.etEmail.getText().toString().trim());
        signupRequest.setPswd(binding.edtxtPassword.getText().toString());
        signupRequest.setCmp("440");
        signupRequest.setCxid("Android.v1");
        // Sends whatever the preference manager returns for the hasOffersId key, which may be
        // empty if it was never stored.
        signupRequest.setHasOffersId(preferenceManager.getString("hasOffersId"));
        signupRequest.setSig(signature);
        signupRequest.setBlackBox(blackBox);

        // Same order as the social path: make sure the shared observer exists, then detach it and
        // attach it again to the new LiveData.
        setUserSignupObserver();
        userSignupLiveData = loginViewModel.getUserSignupData(signupRequest);
        userSignupLiveData.removeObserver(userSignupObserver);
        userSignupLiveData.observe(this, userSignupObserver);
    }

    /**
     * ============= Forwards the facebook signup response to this fragment.  ==========
     *
     * @param fragment
     * @param data
     */
    public static void forwardFacebookSignupData(SignupFragment fragment, Resource<FbSignUpResponseBean> data) {
        fragment.setFacebookSignupData(data);
    }


    /**
     * Logs in with the field values used for sign-up, trimming the email but not the password, as
     * handleSignupReposne does. Skipped once the activity is gone or closing.
     */
    private void loginRequest() {
        if(getActivity()!=null && !getActivity().isDestroyed()&&!getActivity().isFinishing())
        {
            if (GlobalUtility.isNetworkAvailable(getActivity()))
                loginHelper.loginRequest(binding.etEmail.getText().toString().trim(), binding.edtxtPassword.getText().toString(), this);
            else //internet not available
                showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
        }


    }

    /**
     * LOADING results are ignored, so the spinner stays. Any other result hides it. A Resource
     * ERROR or a missing body shows the connection dialog. A body status of 200 starts the social
     * login. Any other body status shows the server message. Each of these branches removes the
     * observer, so later emissions from that LiveData no longer reach this method.
     */
    private void setFacebookSignupData(Resource<FbSignUpResponseBean> data) {


        if (data != null && data.getStatus() != Status.LOADING) {
            showProgressDialog(false, getString(R.string.please_wait));
            if (data.getStatus() == Status.ERROR || data.getData() == null) {
                fbSignupLiveData.removeObserver(fbSignupObserver);


                showOkCancelDialog(getActivity().getResources().getString(R.string.tag_connection), getString(R.string.dialog_title_message), getActivity().getResources().getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);

                return;
            }
            // This is the status field inside the response body, separate from the Resource status
            // checked above.
            if (data.getData().getStatus() == 200) {
                fbSignupLiveData.removeObserver(fbSignupObserver);
                // The helper is given this fragment and the view model just before each login
                // request.
                loginHelper.init(this, loginViewModel);
                facebookLoginRequest(facebookId);

            }
            else {
                if(getActivity()!=null && !getActivity().isDestroyed()&&!getActivity().isFinishing())
				{
					fbSignupLiveData.removeObserver(fbSignupObserver);


					// Shows the server's own message text instead of a local string.
					messageDialog.simpleMsg(getActivity(), data.getData().getMessage());
				}

            }
        } else if (data.getStatus() == Status.ERROR && data.getData() == null) {
            fbSignupLiveData.removeObserver(fbSignupObserver);
        }
    }

    /**
     * Creates the observer only on the first call; later calls keep the existing instance.
     */
    private void setFacebookSignupObserver() {

        if (fbSignupObserver == null)
            fbSignupObserver = new Observer<Resource<FbSignUpResponseBean>>() {
                @Override
                public void onChanged(@Nullable Resource<FbSignUpResponseBean> data) {
                    forwardFacebookSignupData(SignupFragment.this, data);
                }
            };
    }

    /**
     * ============= This Method sets onClick Listners on login button, signup button..  ==========
     * And resets the password error when the password field gains focus.
     **/
    private void setListeners() {
        binding.txtvwLogin.setOnClickListener(this);
        binding.imgvBack.setOnClickListener(this);
        binding.imgvwEye.setOnClickListener(this);
        binding.txtvwActionBtn.setOnClickListener(this);
        binding.edtxtPassword.setOnEditorActionListener(editorActionPassword);
        binding.etEmail.setOnEditorActionListener(editorActionEmail);
        binding.txtvwTermsCondition.setOnClickListener(this);
        binding.idLLSignUpWithFB.setOnClickListener(this);

        // Getting focus clears any password error, so a stale message does not stay while the user
        // retypes. The email field has no such handler.
        binding.edtxtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Validation.resetError(getContext(), binding.idViewPswd, binding.txtvwPasswordHint, binding.edtxtPassword, binding.txtvwPasswordError);
                }
            }
        });

    }

    /**
     * Follows the same result handling as setFacebookSignupData. On a non-200 body status, the
     * text from signUpErrorMsg.errorMsg picks the outcome: an existing-account result sends the
     * user to login, an invalid-email result shows a dialog, and any other result adds nothing
     * here.
     */
    private void setUserSignupData(Resource<UserStatusResponseBean> data) {


        if (data != null && data.getStatus() != Status.LOADING) {
            showProgressDialog(false, getString(R.string.please_wait));
            if (data.getStatus() == Status.ERROR || data.getData() == null) {
                userSignupLiveData.removeObserver(userSignupObserver);


                showOkCancelDialog(getActivity().getResources().getString(R.string.tag_connection), getString(R.string.dialog_title_message), getActivity().getResources().getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);

                return;
            }
            // Sign-up success does not store anything itself; it logs in with the same
            // credentials, and onLoginSuccess does the storing.
            if (data.getData().getStatus() == 200) {
                userSignupLiveData.removeObserver(userSignupObserver);
                loginHelper.init(this, loginViewModel);
                loginRequest();

            } else {

                if(getActivity()!=null && !getActivity().isDestroyed()&&!getActivity().isFinishing())
				{
					userSignupLiveData.removeObserver(userSignupObserver);
					// errorMsg is called again in the else-if below when this comparison fails, so
					// it can run twice for one response.
					if (signUpErrorMsg.errorMsg(getActivity(), data).equalsIgnoreCase(SignupMessageType.EmailAddress_NotExists.toString())) {

						// Passes the typed email, the raw password and an oldUser flag to the
						// login screen, so it can continue with the same credentials.
						Bundle bundle = new Bundle();
						bundle.putString("email", binding.etEmail.getText().toString().trim());
						bundle.putString("password", binding.edtxtPassword.getText().toString());
						bundle.putBoolean("oldUser",true);

						navigationController.navigateToLogin(bundle);


					} else if (signUpErrorMsg.errorMsg(getActivity(), data).equalsIgnoreCase(SignupMessageType.EmailAddress_ValidEmail.toString())) {
						messageDialog.simpleMsg(getActivity(), getString(R.string.prompt_invalid_email));
					}
				}

            }
        } else if (data.getStatus() == Status.ERROR && data.getData() == null) {
            userSignupLiveData.removeObserver(userSignupObserver);
        }
    }

    private void setUserSignupObserver() {

        if (userSignupObserver == null)
            userSignupObserver = new Observer<Resource<UserStatusResponseBean>>() {
                @Override
                public void onChanged(@Nullable Resource<UserStatusResponseBean> data) {
                    forwardUserSignupData(SignupFragment.this, data);
                }
            };
    }

    @Override
    public void okDialogButton(String TAG) {
        if (getActivity() != null && TAG.equalsIgnoreCase(getActivity().getResources().getString(R.string.tag_already_signup_user))) {

        }
    }

    @Override
    public void cancelDialogButton() {

    }

    /**
     * The layout this fragment inflates, used with bindView.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_signup;
    }

    /**
     * Receives the inflated binding for fragment_signup. It sets up field behaviour, the back
     * arrow, the listeners, the linked terms text and keyboard tracking.
     */
    @Override
    public void bindView(ViewDataBinding viewDataBinding, View view) {
        this.binding = (FragmentSignupBinding) viewDataBinding;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)	//android Oreo autofilling disable
        {
            binding.etEmail.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            binding.edtxtPassword.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);

        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.25));
        // The cast requires the host to be LoginActivity, or it throws ClassCastException. The
        // back arrow is visible only when the host reports a first launch.
        if (!((LoginActivity)getActivity()).isFirstLaunch)
        {
            binding.imgvBack.setVisibility(View.INVISIBLE);
        }else {
            binding.imgvBack.setVisibility(View.VISIBLE);
        }
        setListeners();
        // These keywords must stay in step with the comparisons in onLinkClicked, including the
        // upper-casing of the privacy and policy strings.
        linkableTextWrapper.addKeywordsToMatch(getString(R.string.login_screen_termsnconditions_terms),
                getString(R.string.lbl_privacy).toUpperCase(),
                getString(R.string.lbl_policy).toUpperCase());
        linkableTextWrapper.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        linkableTextWrapper.wrap(binding.txtvwTermsCondition);
        // A transparent highlight stops the linked text from flashing a selection colour when
        // tapped.
        binding.txtvwTermsCondition.setHighlightColor(Color.TRANSPARENT);
        // Watches the first child of the scroll view, and this fragment receives the changes
        // through onVisibilityChanged.
        setKeyboardVisibilityListener(binding.scrollview.getChildAt(0),this);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Back returns to the landing activity rather than popping this fragment.
        if (id == R.id.imgvBack) {
                navigationController.gotoLandingActivity();
        } else if (id == R.id.txtvw_action_btn) {
                goForEmailValidation();
        } else if (id == R.id.imgvw_eye) {
                // The visible state is set to the bare visible-password variation with no class
                // flag, so an exact equality test detects it. The hidden state, text class plus
                // password variation, never equals it. Any other starting type is switched to
                // visible on the first tap.
                if (binding.edtxtPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    binding.edtxtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.imgvwEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_invisible));
                } else {
                    binding.edtxtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.imgvwEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_visible_eye_24));
                }
                // Puts the cursor back at the end of the text after the input type changes.
                binding.edtxtPassword.setSelection(binding.edtxtPassword.length());
        } else if (id == R.id.txtvw_login) {
                // Hides the keyboard before navigating, so it does not stay open over the login
                // screen.
                GlobalUtility.hideKeyboard(binding.scrollview);
                navigationController.navigateToLogin(null);
        }
    }


    /**
     * Clears the password error before popping this fragment through the host listener.
     */
    public void onBackPressed() {
        Lg.e("SignupFragment","onBackPressed() Called...");
        Validation.resetError(getContext(), binding.idViewPswd, binding.txtvwPasswordHint, binding.edtxtPassword, binding.txtvwPasswordError);
        fragmentListner.popFragment();
    }

    /**
     * Only hides the spinner and shows no message.
     */
    @Override
    public void onNetworkError() {
        showProgressDialog(false, null);

    }

    @Override
    public void onSupportCountry(String msg) {
        showProgressDialog(false, null);
        // An empty or null message just hides the spinner, with no dialog.
        if(!TextUtils.isEmpty(msg)) showOkCancelDialog("", "", msg, DialogType.DIALOG_OK, null);


    }

    @Override
    public void onLoading() {
        showProgressDialog(true, getString(R.string.please_wait));

    }

    /**
     * Hides the spinner and lets signUpErrorMsg present the login failure.
     */
    @Override
    public void onLoginError(Resource<NetworkLoginResponse> response) {
        showProgressDialog(false, null);
        signUpErrorMsg.loginError(getActivity(), response);
    }

    @Override
    public void onLoginSuccess(Resource<NetworkLoginResponse> response) {

        // Reached after a sign-up followed by a successful login. The analytics call runs on every
        // success.
        AppUtility.FireBaseCustomAnalytics(getContext(), "Register", "Register");
        // The global first_logged_in flag lets the registered-account event fire once; after that
        // the flag is true and the event is skipped.
        if (!preferenceManager.getSharedPrefGlobalBooleanData("first_logged_in")) {
            // Appending "" turns the member id into a String.
            AppUtility.addUAEvent(AppConstants.UAirshipConstant.RegisteredAccount, response.getData().getMember_id() + "");
            preferenceManager.setSharedPrefGlobalBooleanData("first_logged_in", true);
        }
        showProgressDialog(false, null);
        // Clears the previous onboarding time; a new one is saved below with the current time.
        preferenceManager.clearBoardingTime();
        NetworkLoginResponse loginResponse = response.getData();
        preferenceManager.setSharedPrefGlobalBooleanData("is_welcome_show", false);
        // Resets the user status timestamp to 0.
        preferenceManager.save("user_status_timestamp", 0L);
        preferenceManager.save("swagbucks", loginResponse.getSwagbucks());
        preferenceManager.save("member_id_key", loginResponse.getMember_id() + "");
        preferenceManager.save("profile", loginResponse.getProfile());
        preferenceManager.save("first_name", loginResponse.getUser_name());
        preferenceManager.save("last_name", loginResponse.getLast_name());
        preferenceManager.save("default_tab_id", loginResponse.getHome_page());

        preferenceManager.save("country_code", loginResponse.getCountry_code());
        // Marks that the session began from sign-up, alongside the other onboarding flags set
        // below.
        preferenceManager.save("fromSignUp", true);
        preferenceManager.saveOnBoardingTime(System.currentTimeMillis());
        preferenceManager.save("PREF_FIRST_TIME_ONBOARINDSHOW",false);
        preferenceManager.setSharedPrefGlobalBooleanData("task_done",false);

        // Navigation runs last, after the spinner is hidden and every preference is written.
        navigationController.LaunchCashBack("SignUp");

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    /** Tells the listener when the soft keyboard opens or closes over the given view (the older base fragment's helper). */
    private void setKeyboardVisibilityListener(View parentView, OnKeyboardVisibilityListener listener) {
        // rect is reused on every layout pass instead of being allocated each time. alreadyOpen
        // starts false, so a first layout with the keyboard closed reports nothing.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean alreadyOpen;
            private final android.graphics.Rect rect = new android.graphics.Rect();

            @Override
            public void onGlobalLayout() {
                parentView.getWindowVisibleDisplayFrame(rect);
                // The hidden height is the root view height minus the visible frame height. With a
                // 2000 px root, a 1200 px visible frame and density 2.75, hidden is 800 and the
                // threshold is 275, so the keyboard counts as shown.
                int hidden = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                // A keyboard covers more than about 100dp of the window.
                boolean isShown = hidden >= 100 * parentView.getResources().getDisplayMetrics().density;
                // The listener is called only when the state flips, not on every layout pass.
                if (isShown != alreadyOpen) {
                    alreadyOpen = isShown;
                    listener.onVisibilityChanged(isShown);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and built here. Every sign-up and login
        // request reads loginViewModel, so none may start before this runs.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }
}
