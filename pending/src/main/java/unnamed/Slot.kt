/*
 * Holds one captured value with a distinct not-yet-captured state, so capturing null differs from
 * never capturing. capture stores a value and reset clears it. get throws IllegalStateException
 * before any capture. The empty state and captured null are each a shared instance.
 */
package unnamed

public class Slot<T> {
  private var captured: CapturedValue<T> = CapturedValue.NotYetCaptured.get()

  public fun reset() {
    captured = CapturedValue.NotYetCaptured.get()
  }

  /**
   * Returns a nullable value because null is a valid capture.
   */
  public fun get(): T? {
    return when (val captured = this.captured) {
      is CapturedValue.NotYetCaptured -> error("Value not yet captured.")
      is CapturedValue.Value -> captured.value
    }
  }

  public fun isCaptured(): Boolean = captured is CapturedValue.Value

  public fun isCapturedNull(): Boolean = when (val captured = this.captured) {
    is CapturedValue.Value -> captured.value == null
    is CapturedValue.NotYetCaptured -> false
  }

  public fun capture(value: T) {
    captured = CapturedValue.Value.of(value)
  }

  /**
   * Gives slot() before any capture, slot(captured=null) after capturing null, and otherwise the
   * value formatted by ValueFormatter.
   */
  override fun toString(): String = "slot(" + when {
    isCaptured() -> "captured=" + if (isCapturedNull()) "null" else ValueFormatter.format(get())
    else -> ""
  } + ")"

  private sealed interface CapturedValue<out T> {
    class NotYetCaptured<out T> : CapturedValue<T> {
      companion object {
        @Suppress("UNCHECKED_CAST")
        private val singleton = NotYetCaptured<Any>()

        /**
         * The cast is unchecked. NotYetCaptured holds no value, so one instance serves every T.
         */
        fun <T> get() = singleton as NotYetCaptured<T>
      }
    }

    class Value<out T> private constructor(val value: T?) : CapturedValue<T> {
      companion object {
        @Suppress("UNCHECKED_CAST")
        private val nullValue = Value<Any>(value = null)

        fun <T> get(): Value<T> = nullValue as Value<T>

        fun <T> of(value: T?): Value<T> {
          // A null reuses the shared null Value, so isCapturedNull sees value == null.
          if (value == null) return get()
          return Value(value)
        }
      }
    }
  }
}
