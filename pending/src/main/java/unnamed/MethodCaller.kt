/*
 * Wraps a reflected method so it can be called through ReflectionCaller, in two variants that
 * differ in where the receiver comes from. The bound variant supplies a fixed receiver and exposes
 * no parameter types. The static-call variant takes the receiver as the first argument, so its
 * parameter types list the declaring class. Both check the arguments before invoking.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class MethodCaller(private val method: Method, parameterTypes: List<Type>) : ReflectionCaller<Method> {
  final override val parameterTypes = parameterTypes
  final override val returnType: Type = method.returnType

  fun invoke(instance: Any?, args: Array<Any?>): Any? {
    return method.invoke(instance, *args)
  }

  final override fun getMethod(): Method? {
    return null
  }

  class BoundMethodCaller(unboxMethod: Method, val boundReceiver: Any?) : MethodCaller(unboxMethod, emptyList()),
      BoundCaller {
    override fun call(args: Array<Any?>): Any? {
      checkArgs(args)

      return invoke(boundReceiver, args)
    }
  }

  class StaticMethodCaller(unboxMethod: Method) : MethodCaller(unboxMethod, listOf(unboxMethod.declaringClass)) {
    override fun call(args: Array<Any?>): Any? {
      checkArgs(args)
      // The first argument is the receiver; the remaining ones are the method's arguments.
      return invoke(args[0], if (args.size <= 1) emptyArray() else args.copyOfRange(1, args.size))
    }
  }
}
