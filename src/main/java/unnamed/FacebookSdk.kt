package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Facebook login of the entry screen: opens Facebook's login from the fragment and gives back
 * the access token, a cancel or the error, as [FacebookLoginResult].
 */
@Singleton
class FacebookSdk @Inject constructor() {

    suspend fun login(context: Context, fragment: Fragment): FacebookLoginResult =
        suspendCancellableCoroutine { continuation ->
            val loginManager = LoginManager.getInstance()
            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    loginManager.unregisterCallback(callbackManager)
                    continuation.resume(FacebookLoginResult.Success(result.accessToken.token))
                }

                override fun onCancel() {
                    loginManager.unregisterCallback(callbackManager)
                    continuation.resume(FacebookLoginResult.Cancelled)
                }

                override fun onError(error: FacebookException) {
                    loginManager.unregisterCallback(callbackManager)
                    continuation.resume(FacebookLoginResult.Error(null, error.message))
                }
            })
            loginManager.logInWithReadPermissions(fragment, listOf("email", "public_profile"))
        }

    companion object {
        /** Receives the login's activity result, which the fragment forwards. */
        val callbackManager: CallbackManager = CallbackManager.Factory.create()
    }
}

/** Hands a result that Facebook's login activity returned to the fragment on to the login. */
fun handleFacebookActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
    FacebookSdk.callbackManager.onActivityResult(requestCode, resultCode, data)
}
