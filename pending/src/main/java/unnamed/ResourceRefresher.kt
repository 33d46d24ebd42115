/*
 * Injectable wrapper that forwards refresh calls to the injected RefreshRepository and returns its
 * Resource result unchanged.
 */
package unnamed

import com.teltelin.core.shared.Resource

import javax.inject.Inject

class ResourceRefresher @Inject constructor(private val repository: RefreshRepository) {

    suspend fun refresh(): Resource<Unit> {
        return repository.refresh()
    }
}
