/*
 * Wraps a class read from binary form as a source element, carrying its compatibility data, a
 * compatibility flag and ABI stability, and it reports no source file.
 */
package unnamed

class BinaryClassSource(
    val binaryClass: BinaryClassInfo,

    /**
     * [compatibilityInfo] - контейнер, в котором лежат данные, определяющие совместимость.
     */
    val compatibilityInfo: IncompatibilityInfo<MetadataVersion>?,

    val isCompatible: Boolean,

    /**
     * Стабильность ABI
     */
    val abiStability: AbiStability,
) : SourceElement {

    override val source: SourceFileInfo
        get() = SourceFileInfo.NO_SOURCE_FILE

    /**
     * Built from the class id's fully qualified name, wrapped in single quotes after the word
     * Class.
     */
    override public val description: String
        get() = """Class '${binaryClass.classId.asFqName().asString()}'"""

    override fun toString(): String = "${this::class.java.simpleName}: $binaryClass"
}
