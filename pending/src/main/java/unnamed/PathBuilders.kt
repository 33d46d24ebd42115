/*
 * Builds Path values through PathBuilder, either by running a caller's builder block or by adding
 * one to five points in argument order. The newPathBuilder variants return the builder typed as
 * PathBuilder for further calls, while the pathOf variants return it typed as Path. defaultPath
 * and emptyPath both return one shared instance created with fill type 0.
 */
package unnamed

/**
 * Passes fillType to the builder, and the block runs with the builder as receiver before it is
 * returned.
 */
fun buildPath(fillType: Int, builderAction: PathBuilder.() -> Unit): Path {
    return PathBuilder(fillType).apply(builderAction)
}

fun buildDefaultPath(builderAction: PathBuilder.() -> Unit): Path {
    return PathBuilder().apply(builderAction)
}

/**
 * Same shared instance as emptyPath, returned on every read.
 */
val defaultPath: Path
    get() {
        return EMPTY
    }

/**
 * One object for the whole program: each call to emptyPath or defaultPath returns this same
 * instance, not a fresh one.
 */
private val EMPTY = PathBuilder(0)

fun emptyPath(): Path = EMPTY

/**
 * Unlike buildPath, the fill type here is whatever PathBuilder's no-argument constructor uses.
 */
fun pathOfPoint(x1: Float, y1: Float): Path = PathBuilder().apply {
    addPoint(x1, y1)
}

fun pathOfTwoPoints(x1: Float, y1: Float, x2: Float, y2: Float): Path = PathBuilder().apply {
    addPoint(x1, y1)
    addPoint(x2, y2)
}

fun pathOfThreePoints(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float
): Path = PathBuilder().apply {
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
}

fun pathOfFourPoints(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float,
    x4: Float,
    y4: Float
): Path = PathBuilder().apply {
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
    addPoint(x4, y4)
}

fun pathOfFivePoints(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float,
    x4: Float,
    y4: Float,
    x5: Float,
    y5: Float
): Path = PathBuilder().apply {
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
    addPoint(x4, y4)
    addPoint(x5, y5)
}

fun newPathBuilder(): PathBuilder = PathBuilder()

fun newPathBuilderWithPoint(x1: Float, y1: Float): PathBuilder = PathBuilder().apply {
    addPoint(x1, y1)
}

fun newPathBuilderWithTwoPoints(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float
): PathBuilder = PathBuilder().apply {
    addPoint(x1, y1)
    addPoint(x2, y2)
}

fun newPathBuilderWithThreePoints(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float
): PathBuilder = PathBuilder().apply {
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
}

fun newPathBuilderWithFourPoints(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float,
    x4: Float,
    y4: Float
): PathBuilder = PathBuilder().apply {
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
    addPoint(x4, y4)
}

fun newPathBuilderWithFivePoints(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float,
    x4: Float,
    y4: Float,
    x5: Float,
    y5: Float
): PathBuilder = PathBuilder().apply {
    addPoint(x1, y1)
    addPoint(x2, y2)
    addPoint(x3, y3)
    addPoint(x4, y4)
    addPoint(x5, y5)
}
