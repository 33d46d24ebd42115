/*
 * Extension helpers for a StringBuilder. buildString creates a builder, passes it to the caller's
 * lambda and returns what was written. Each append helper writes onto the receiver and returns
 * that same builder, so calls can be chained. Every appendLine overload writes the value first and
 * then one '\n'.
 */
package unnamed

@SinceKotlin("1.1")
@InlineOnly
public inline fun buildString(capacity: Int, builderAction: (StringBuilder) -> Unit): String {
    // capacity only presizes the buffer, so the result holds just what builderAction appended:
    // capacity 16 with "abc" appended returns "abc".
    val builder = StringBuilder(capacity)
    builderAction(builder)
    return builder.toString()
}

@InlineOnly
public inline fun buildString(builderAction: (StringBuilder) -> Unit): String {
    val builder = StringBuilder()
    builderAction(builder)
    return builder.toString()
}

@Deprecated(level = DeprecationLevel.WARNING, message = "Use append(value: Any?) instead", replaceWith = ReplaceWith(imports = [], expression = "append(value = obj)"))
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendObject(obj: Any?): StringBuilder {
    return append(obj)
}

@Deprecated(level = DeprecationLevel.ERROR, message = "Use appendRange instead.", replaceWith = ReplaceWith(imports = [], expression = "this.appendRange(str, offset, offset + len)"))
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendCharRange(str: CharArray, offset: Int, len: Int): StringBuilder {
    throw NotImplementedError()
}

@CallableTarget
public inline fun StringBuilder.appendAllObjects(vararg value: Any?): StringBuilder {
    // Items are appended in argument order, and an empty vararg leaves the builder unchanged.
    for (item in value) {
        append(item)
    }
    return this
}

@CallableTarget
public inline fun StringBuilder.appendAllStrings(vararg value: String?): StringBuilder {
    for (item in value) {
        append(item)
    }
    return this
}

@SinceKotlin("1.4")
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendLine(): StringBuilder {
    return append('\n')
}

@SinceKotlin("1.4")
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendLine(value: Char): StringBuilder {
    append(value)
    append('\n')
    return this
}

@SinceKotlin("1.4")
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendLine(value: CharSequence?): StringBuilder {
    // A null value still goes through append, so it is written as the text null followed by the
    // newline.
    append(value)
    append('\n')
    return this
}

@SinceKotlin("1.4")
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendLine(value: Any?): StringBuilder {
    append(value)
    append('\n')
    return this
}

@SinceKotlin("1.4")
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendLine(value: String?): StringBuilder {
    append(value)
    append('\n')
    return this
}

@SinceKotlin("1.4")
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendLine(value: Boolean): StringBuilder {
    append(value)
    append('\n')
    return this
}

@SinceKotlin("1.4")
@CallableTarget
@InlineOnly
public inline fun StringBuilder.appendLine(value: CharArray): StringBuilder {
    // Appends the characters themselves, not the array's toString, so charArrayOf('h', 'i') adds
    // "hi\n".
    append(value)
    append('\n')
    return this
}
