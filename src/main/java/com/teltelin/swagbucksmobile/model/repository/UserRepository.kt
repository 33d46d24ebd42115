/*
 * Legacy account calls: signup, Facebook signup, password reset, logout and rate-app. Each request
 * bean is turned into a map by GlobalUtility.getMapFormUrlEncodedRequest before the service call.
 * Each call is wrapped in a NetworkBoundResource with an empty save step, so results reach callers
 * only through the returned LiveData. Only logout reads stored state, the token from the
 * field-injected preference manager. The class is marked deprecated in favour of the networking
 * module's UserRepository.
 */
package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.model.LogoutRequestBean
import com.teltelin.swagbucksmobile.model.repository.model.SignupRequestBean
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean
import com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbSignUpResponseBean
import com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbSignupRequestBean
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.ForgetPasswordRequest
import com.teltelin.swagbucksmobile.model.repository.model.response.RateAppRequest
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility

import javax.inject.Inject

@Deprecated(
    "Outdated",
    ReplaceWith(
        "com.teltelin.modules.networking.data.repository.UserRepository",
        "com.teltelin.modules.networking.data.repository"
    )
)
class UserRepository @Inject constructor(
    private val appService: AppService,
    private val appExecutors: AppExecutors,
) {

    /**
     * This is lateinit and field-injected, so reading it before injection throws
     * UninitializedPropertyAccessException. Only getLogoutResponse uses it.
     */
    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    /** Signs a new member up with the legacy form (LoginViewModel.getUserSignupData, apm-4); nothing is stored. */
    fun getUserSignup(request: SignupRequestBean): LiveData<Resource<UserStatusResponseBean>?> {
        // The resource uses a nullable result type to match the service's nullable ApiResponse.
        // The cast at the end only changes the static type, since generic types are erased and
        // nothing is checked at run time.
        return object :
            NetworkBoundResource<UserStatusResponseBean?, UserStatusResponseBean>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: UserStatusResponseBean) {
            }

            public override fun createCall(): LiveData<ApiResponse<UserStatusResponseBean?>> {
                return appService.getUserSignup(GlobalUtility.getMapFormUrlEncodedRequest(request))
            }
        }.asLiveData() as LiveData<Resource<UserStatusResponseBean>?>
    }

    /** Signs a new member up with a Facebook token (LoginViewModel.getFacebookSignupData); nothing is stored. */
    fun getFacebookSignup(request: FbSignupRequestBean): LiveData<Resource<FbSignUpResponseBean>?> {
        return object :
            NetworkBoundResource<FbSignUpResponseBean?, FbSignUpResponseBean>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: FbSignUpResponseBean) {
            }

            public override fun createCall(): LiveData<ApiResponse<FbSignUpResponseBean?>> {
                // This has the same shape as the legacy signup: the Facebook bean goes through the
                // same map helper, and the nullable inner type is cast back outside.
                return appService.getFacebookSignup(GlobalUtility.getMapFormUrlEncodedRequest(request))
            }
        }.asLiveData() as LiveData<Resource<FbSignUpResponseBean>?>
    }

    /** Asks for a password-reset email (LoginViewModel.forgetPasswordResponse); nothing is stored. */
    fun forgetPasswordEmailUpdate(request: ForgetPasswordRequest): LiveData<Resource<GeneralResponse>?> {
        return object :
            NetworkBoundResource<GeneralResponse?, GeneralResponse>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: GeneralResponse) {
            }

            public override fun createCall(): LiveData<ApiResponse<GeneralResponse?>> {
                return appService.forgetPasswordEmailUpdate(GlobalUtility.getMapFormUrlEncodedRequest(request))
            }
        }.asLiveData() as LiveData<Resource<GeneralResponse>?>
    }

    /**
     * Unlike the other methods, this keeps the nullable result type and needs no cast. It also
     * takes no request, because its body is built from stored state.
     */
    fun getLogoutResponse(): LiveData<Resource<LogoutResponse?>> {
        return object :
            NetworkBoundResource<LogoutResponse?, LogoutResponse>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: LogoutResponse) {
            }

            public override fun createCall(): LiveData<ApiResponse<LogoutResponse?>> {
                // The token is read when createCall runs, not when getLogoutResponse builds the
                // resource.
                val token = preferenceManager.getString("token")
                // A fresh LogoutRequestBean gets the token set, then is mapped like the other
                // requests.
                return appService.getLogoutResponse(GlobalUtility.getMapFormUrlEncodedRequest(LogoutRequestBean().apply {
                    this.token = token
                }))
            }
        }.asLiveData()
    }

    /** Sends the member's rate-app answer (LoginViewModel.rateAppResponse); nothing is stored. */
    fun rateApp(request: RateAppRequest): LiveData<Resource<GeneralResponse>?> {
        return object :
            NetworkBoundResource<GeneralResponse?, GeneralResponse>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: GeneralResponse) {
            }

            public override fun createCall(): LiveData<ApiResponse<GeneralResponse?>> {
                // The rate-app bean is mapped and sent as given. It shares GeneralResponse as its
                // result type with the password-reset call.
                return appService.rateApp(GlobalUtility.getMapFormUrlEncodedRequest(request))
            }
        }.asLiveData() as LiveData<Resource<GeneralResponse>?>
    }
}
