/*
 * Bound service that gives each client an AccountBinder whose calls return the stored token,
 * member id and email from preferences. Hilt injects preferenceManager in onCreate, before any
 * bind happens, and the binder reads that field again on every call.
 */
package com.teltelin.swagbucksmobile.aidl

import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject
import unnamed.AccountBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserServices : Hilt_UserServices() {
    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    private val binder: AccountBinder.Stub = object : AccountBinder.Stub() {
        @Throws(RemoteException::class)
        override fun getToken(): String? {
            return preferenceManager.getString("token")
        }

        @Throws(RemoteException::class)
        override fun getMemberId(): String? {
            return preferenceManager.getString("member_id_key")
        }

        @Throws(RemoteException::class)
        override fun getEmail(): String? {
            return preferenceManager.getString("email_id")
        }
    }

    /**
     * Every bind intent receives the same binder instance.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }
}
