package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.unit.Dp

public class ImageVector internal constructor(

    /**
     * Name of the [ImageVector]
     */
    public val name: String,

    /**
     * The intended display width of the vector graphic in dp.
     */
    public val defaultWidth: Dp,

    /**
     * The intended display height of the vector graphic in dp.
     */
    public val defaultHeight: Dp,

    /**
     * Specifies the width of the viewport for this vector graphic.
     */
    public val viewportWidth: Float,

    /**
     * Specifies the height of the viewport for this vector graphic.
     */
    public val viewportHeight: Float,

    /**
     * Vector specific group structure that contains the list of child [VectorGroup]
     * and [VectorPath] instances
     */
    public val root: VectorGroup,

    /**
     * Optional color used to tint this vector graphic when rendered
     */
    public val tintColor: Color,

    /**
     * The blending mode used to apply the tint when rendered
     */
    public val tintBlendMode: BlendMode,

    /**
     * Whether to auto mirror this [ImageVector].
     */
    public val autoMirror: Boolean,

    /**
     * Identifier generated for this [ImageVector]; not part of equality
     */
    public val imageVectorId: Int = nextId()
) {

    /**
     * imageVectorId is left out, so two vectors with the same content are equal even though their
     * ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVector) return false

        if (name != other.name) return false
        if (defaultWidth != other.defaultWidth) return false
        if (defaultHeight != other.defaultHeight) return false
        if (viewportWidth != other.viewportWidth) return false
        if (viewportHeight != other.viewportHeight) return false
        if (root != other.root) return false
        if (tintColor != other.tintColor) return false
        if (tintBlendMode != other.tintBlendMode) return false
        if (autoMirror != other.autoMirror) return false
        return true
    }

    /**
     * This uses exactly the fields equals compares. A field added to one must be added to the
     * other, or equal vectors could hash differently.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + defaultWidth.hashCode()
        result = 31 * result + defaultHeight.hashCode()
        result = 31 * result + viewportWidth.hashCode()
        result = 31 * result + viewportHeight.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + tintColor.hashCode()
        result = 31 * result + tintBlendMode.hashCode()
        result = 31 * result + autoMirror.hashCode()
        return result
    }

    /**
     * Constructs [ImageVector]s. Each [ImageVector] can have
     * a nested tree structure consisting of [VectorGroup] and
     * [VectorPath] instances.
     */
    public class Builder constructor(
        /**
         * Name of the [ImageVector]
         */
        public val name: String = "",

        /**
         * The intended display width of the vector graphic in dp.
         */
        public val defaultWidth: Dp,

        /**
         * The intended display height of the vector graphic in dp.
         */
        public val defaultHeight: Dp,

        /**
         * Specifies the width of the viewport for this vector graphic.
         */
        public val viewportWidth: Float,

        /**
         * Specifies the height of the viewport for this vector graphic.
         */
        public val viewportHeight: Float,

        /**
         * Optional color used to tint this vector graphic when rendered
         */
        public val tintColor: Color = Color.Unspecified,

        /**
         * The blending mode used to apply the tint when rendered
         */
        public val tintBlendMode: BlendMode = BlendMode.SrcIn,

        /**
         * Whether to auto mirror this [ImageVector]. Defaults to false.
         */
        public val autoMirror: Boolean = false
    ) {
        @Deprecated(
            "Replace with ImageVector.Builder that consumes an optional auto mirror parameter",
            replaceWith = ReplaceWith(
                "Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, false)",
                "androidx.compose.ui.graphics.vector"
            ),
            level = DeprecationLevel.HIDDEN
        )
        /**
         * Hidden deprecations stay in the binary for existing callers but can't be called from
         * source. This one always passes autoMirror = false.
         */
        public constructor(
            name: String = "",
            defaultWidth: Dp,
            defaultHeight: Dp,
            viewportWidth: Float,
            viewportHeight: Float,
            tintColor: Color = Color.Unspecified,
            tintBlendMode: BlendMode = BlendMode.SrcIn
        ) : this(
            name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
            tintColor, tintBlendMode, false
        )

        /**
         * Mutable holder of the properties of a [VectorGroup] under construction.
         */
        private class GroupParams(
            var name: String = EmptyGroupName,
            var rotation: Float = DefaultRotation,
            var pivotX: Float = DefaultPivotX,
            var pivotY: Float = DefaultPivotY,
            var scaleX: Float = DefaultScaleX,
            var scaleY: Float = DefaultScaleY,
            var translationX: Float = DefaultTranslationX,
            var translationY: Float = DefaultTranslationY,
            var clipPathData: List<PathNode> = defaultPathData(),
            var children: MutableList<VectorNode> = arrayListOf()
        )

        /**
         * This is set once build succeeds. After that, every mutator fails through ensureNotBuilt.
         */
        private var isBuilt = false
        private val groupStack = ArrayList<GroupParams>()
        /**
         * This is the root group and always sits at index 0 of groupStack. Nested groups are
         * pushed above it.
         */
        private var currentGroup: GroupParams = GroupParams()

        init {
            // Push the initial container to the stack before constructing the nested
            // tree of addGroup/clearGroup calls
            groupStack.add(currentGroup)
        }

        /**
         * Starts a new group with the given properties. It becomes a child of the
         * enclosing group when [clearGroup] is called.
         */
        public fun addGroup(
            name: String = EmptyGroupName,
            rotation: Float = DefaultRotation,
            pivotX: Float = DefaultPivotX,
            pivotY: Float = DefaultPivotY,
            scaleX: Float = DefaultScaleX,
            scaleY: Float = DefaultScaleY,
            translationX: Float = DefaultTranslationX,
            translationY: Float = DefaultTranslationY,
            clipPathData: List<PathNode> = defaultPathData()
        ): Builder {
            ensureNotBuilt()
            // The new group is attached to its parent only when clearGroup pops it. Until then,
            // peekGroup returns it, so addPath calls land inside it.
            groupStack.add(
                GroupParams(
                    name, rotation, pivotX, pivotY, scaleX, scaleY,
                    translationX, translationY, clipPathData
                )
            )
            return this
        }

        /**
         * Add a path with the given nodes to the current group.
         */
        public fun addPath(
            pathData: List<PathNode>,
            pathFillType: Int = defaultFillType(),
            name: String = EmptyPathName,
            fill: ColorFilter2? = null,
            fillAlpha: Float = DefaultAlpha,
            stroke: ColorFilter2? = null,
            strokeAlpha: Float = DefaultAlpha,
            strokeLineWidth: Float = DefaultStrokeLineWidth,
            strokeLineCap: Int = defaultStrokeLineCap(),
            strokeLineJoin: Int = defaultStrokeLineJoin(),
            strokeLineMiter: Float = DefaultStrokeLineMiter,
            trimPathStart: Float = DefaultTrimPathStart,
            trimPathEnd: Float = DefaultTrimPathEnd,
            trimPathOffset: Float = DefaultTrimPathOffset
        ): Builder {
            ensureNotBuilt()
            peekGroup().children.add(
                VectorPath(
                    name, pathData, pathFillType, fill, fillAlpha, stroke, strokeAlpha,
                    strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter,
                    trimPathStart, trimPathEnd, trimPathOffset
                )
            )
            return this
        }

        /**
         * Removes a group from the current tree. This should be called following a call to [addGroup]
         */
        public fun clearGroup(): Builder {
            ensureNotBuilt()
            // This pops the innermost open group and appends it to the group now on top. With only
            // the root on the stack, the root itself is removed and peekGroup then has an empty
            // list.
            val group = groupStack.removeAt(groupStack.lastIndex)
            peekGroup().children.add(group.toVectorGroup())
            return this
        }

        /**
         * Construct a [ImageVector] with the set of groups and paths provided
         */
        public fun build(): ImageVector {
            // Groups left open are closed here. After addGroup, addGroup and build, the loop runs
            // twice, nesting the inner group in the outer and the outer in the root.
            ensureNotBuilt()
            // Pop all groups from the stack and add them to the next group in the tree until there
            // is only one group left.
            while (groupStack.size > 1) {
                clearGroup()
            }
            // After the loop only the root is left on the stack, holding every group. isBuilt
            // flips only after construction returns.
            return ImageVector(
                name = name,
                defaultWidth = defaultWidth,
                defaultHeight = defaultHeight,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                root = currentGroup.toVectorGroup(),
                tintColor = tintColor,
                tintBlendMode = tintBlendMode,
                autoMirror = autoMirror
            ).also { isBuilt = true }
        }

        /**
         * Converts these params into a [VectorGroup]
         */
        private fun GroupParams.toVectorGroup(): VectorGroup =
            VectorGroup(
                name = name,
                rotation = rotation,
                pivotX = pivotX,
                pivotY = pivotY,
                scaleX = scaleX,
                scaleY = scaleY,
                translationX = translationX,
                translationY = translationY,
                pathData = clipPathData,
                children = children
            )

        /**
         * Reports an error if [build] has already been called. This is called before
         * modifying the mutable state of the builder.
         */
        private fun ensureNotBuilt() {
            if (isBuilt) {
                // This is checked before any state changes, so a builder used after build is not
                // partly modified.
                error("ImageVector.Builder is single use, create a new instance " + "to create a new ImageVector")
            }
        }

        /**
         * The last element is the innermost open group. The root keeps this list non-empty during
         * normal use.
         */
        private fun peekGroup(): GroupParams = groupStack.last()
    }

    public companion object {
        private var idCounter = 0
        // The companion object itself serves as the lock
        private val lock: Any = this

        /**
         * Generates a new unique identifier for a given [ImageVector]
         */
        private fun nextId(): Int {
            // The post-increment returns the previous value, so ids start at 0. Holding the lock
            // gives concurrent builds distinct ids until Int overflow wraps the counter.
            return synchronized(lock) {
                idCounter++
            }
        }
    }
}
