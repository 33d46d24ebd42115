/*
 * Converts a platform GetTopicsResponse into the library's TopicsResult by copying each topic's
 * taxonomy version, model version and id field by field. One method maps only plain topics. The
 * other also maps encrypted topics and requires a higher extension version. The object keeps no
 * state, so the two methods can be called in any order.
 */
package unnamed

import android.adservices.topics.GetTopicsResponse
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RestrictTo

@SuppressLint("ClassVerificationFailure")
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object TopicsResponseMapper {
    @RequiresExtension.List(
        RequiresExtension(extension = 1000000, version = 4),
        RequiresExtension(extension = Build.VERSION_CODES.S, version = 9))
    internal fun toBackwardCompatApiResponse(response: GetTopicsResponse): TopicsResult {
        // map makes one item per response topic, so the result keeps the response's order and
        // count, and an empty list gives an empty result.
        val mappedTopics = response.topics.map {
            TopicItem(
                taxonomyVersion = it.taxonomyVersion,
                modelVersion = it.modelVersion,
                topicId = it.topicId
            )
        }
        return TopicsResult(mappedTopics)
    }

    @ApiFeatures.Cacheable
    @RequiresExtension.List(
        RequiresExtension(extension = 1000000, version = 11),
        RequiresExtension(extension = Build.VERSION_CODES.S, version = 11))
    internal fun toBackwardCompatApiResponseWithEncrypted(response: GetTopicsResponse): TopicsResult {
        val mappedTopics = response.topics.map {
            TopicItem(
                taxonomyVersion = it.taxonomyVersion,
                modelVersion = it.modelVersion,
                topicId = it.topicId
            )
        }
        // Encrypted topics are mapped on their own, so this list keeps the response's order
        // independently of the plain topics.
        val mappedEncryptedTopics = response.encryptedTopics.map {
            EncryptedTopicItem(
                encryptedTopic = it.encryptedTopic,
                keyIdentifier = it.keyIdentifier,
                encapsulatedKey = it.encapsulatedKey,
            )
        }
        return TopicsResult(mappedTopics, mappedEncryptedTopics)
    }
}
