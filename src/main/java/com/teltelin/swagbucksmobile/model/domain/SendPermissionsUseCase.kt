/*
 * Reports permission values through the user-status request. It flags a permissions change,
 * serialises the values with the injected default Gson, and sends the stored token.
 */
package com.teltelin.swagbucksmobile.model.domain

import com.google.gson.Gson
import com.teltelin.modules.networking.data.model.PermissionValues
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.di.AppModule
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject
import unnamed.UserRepository
import unnamed.UserStatus

class SendPermissionsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val prefManager: AppPreferenceManager,
    @AppModule.DefaultGson private val gson: Gson,
) {

    /**
     * The repository result is returned as is; unlike GetUserStatusUseCase, nothing is written to
     * preferences.
     */
    suspend operator fun invoke(permissionsMap: PermissionValues):
        Resource<UserStatus>? {
        return userRepository.getUserStatus(
            prefManager.getString("token"),
            hasPermissionsChange = true,
            permissionValues = gson.toJson(permissionsMap),
        )
    }
}
