package unnamed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.teltelin.swagbucksmobile.R
import javax.inject.Inject

/**
 * The Google sign-in client of the re-auth screen: it asks for the member's email and an ID token
 * for the app's web client, the token the re-auth call (apm-141) sends.
 */
class GoogleClientUseCase @Inject constructor() {

    fun getClient(context: Context): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(context, options)
    }
}
