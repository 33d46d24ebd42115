package unnamed

/**
 * The default [AsyncImagePreviewHandler]: executes the request and wraps the resulting image, if any, into a painter.
 */
internal object DefaultImagePreviewHandler : AsyncImagePreviewHandler {
  
  override suspend fun handle(imageLoader: ImageLoader, request: ImageRequest): AsyncImagePainter.State {
    // The when covers both result kinds. An error may have no image, so the Error state's painter
    // can be null.
    return when (val result = imageLoader.execute(request)) {
      is SuccessResult -> AsyncImagePainter.State.Success(
        result.image.asPainter(request.context),
        result
      )
      is ErrorResult -> AsyncImagePainter.State.Error(
        result.image?.asPainter(request.context),
        result
      )
    }
  }
}
