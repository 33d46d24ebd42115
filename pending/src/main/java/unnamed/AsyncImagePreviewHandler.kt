package unnamed

/**
 * An [AsyncImagePreviewHandler] turns an [ImageRequest] into an [AsyncImagePainter.State].
 *
 * By default, [DefaultImagePreviewHandler] is used, which executes the request with the given [ImageLoader].
 */
fun interface AsyncImagePreviewHandler {
  
  /**
   * Returns the painter state to show for the request, whether the load succeeds or fails.
   */
  suspend fun handle(imageLoader: ImageLoader, request: ImageRequest): AsyncImagePainter.State
  
  companion object {
    /**
     * Exposed as a static field for Java callers. It holds the shared default object.
     */
    @JvmField
    val Default: AsyncImagePreviewHandler = DefaultImagePreviewHandler
  }
}
