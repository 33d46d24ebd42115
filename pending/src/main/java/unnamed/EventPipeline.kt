/*
 * Wraps an uploader, config, API key and session info in small callable helpers that read the
 * pipeline's private fields. One records the upload outcome on the session, one runs an upload and
 * turns a missing storage file into a warning, and one supplies a response handler.
 */
package unnamed

import java.io.FileNotFoundException

internal class EventPipeline(
    private val config: EventPipelineConfig,
    private val apiKey: String,
    private val sessionInfo: SessionInfo,
    private val uploader: EventPipelineUploader
) {
    internal class UploadRetryCallback(
        private val pipeline: EventPipeline
    ) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            // A true result records the upload marker and false records the retry-limit marker, so
            // each outcome adds exactly one session entry.
            val reason = if (success) {
                "#!upload"
            } else {
                "#!maxRetryAttemptReached"
            }
            pipeline.sessionInfo.record(reason)
        }
    }


    internal class UploadCoroutine(
        private val pipeline: EventPipeline
    ) {
        /**
         * Runs the upload and logs a warning if the event storage file is missing.
         */
        suspend fun upload() {
            try {
                pipeline.uploader.upload()
            } catch (fileNotFound: FileNotFoundException) {
                // Other exceptions propagate; a FileNotFoundException with a null message is
                // swallowed without logging.
                fileNotFound.message?.let {
                    pipeline.config.logger.warn("Event storage file not found: $it")
                }
            }
        }
    }

    // Uses the override handler if given, otherwise creates one through the uploader
    internal class ResponseHandlerProvider(
        private val overrideResponseHandler: ResponseHandler?,
        private val pipeline: EventPipeline
    ) : () -> ResponseHandler {
        override operator fun invoke(): ResponseHandler =
            overrideResponseHandler
                ?: pipeline.uploader.createResponseHandler(
                    pipeline,
                    pipeline.config.serverUrl,
                    pipeline.apiKey,
                    pipeline.config.flushPolicy
                )
    }
}
