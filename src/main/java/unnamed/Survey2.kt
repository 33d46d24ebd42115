package unnamed

/**
 * One survey offered to the member (apm-48's survey rows, or a BitLabs survey). The fields follow
 * the order of the survey row: profiler flag, position, length in minutes, reward in SB, survey id,
 * project id, featured flag, note, link, project type (the survey's code), image, expiration,
 * display name, points label, and whether the member id is left off the link.
 */
data class Survey2(
    val isProfiler: Boolean,
    val position: Int,
    val duration: Int,
    val reward: Int,
    val id: String,
    val projectId: Int,
    val isFeatured: Boolean,
    val description: String,
    val url: String,
    val code: Int,
    val imageUrl: String,
    val expiration: Int,
    val name: String,
    val points: String,
    val skipMemberId: Boolean
)
