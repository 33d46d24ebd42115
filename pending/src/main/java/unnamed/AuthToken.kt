/*
 * Reads token data through accessor functions and returns AuthClient instances, either the default
 * one or one for a given app.
 */
package unnamed

fun AuthTokenData.expiry(): Long = expiry

fun AuthTokenData.token(): String {
return token
}

fun AuthServiceProvider.getDefaultInstance(): AuthClient {
return AuthClient.getInstance()
}

fun AuthServiceProvider.getAppInstance(app: AuthApp): AuthClient {
return AuthClient.getInstance(app)
}
