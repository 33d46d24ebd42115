package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/** The member's fixed profile facts (apm-22) for the signed-in session. */
class GetStaticUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    suspend fun execute(): Resource<StaticUserInfoResult> = userRepository.getStaticUserInfo()
}
