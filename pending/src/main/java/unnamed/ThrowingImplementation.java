package unnamed;

import static unnamed.ElementMatchers.isConstructor;
import static unnamed.ElementMatchers.takesArguments;
import androidx.annotation.Nullable;

/**
 * An implementation that throws a newly constructed exception.
 */
@HashCodeAndEqualsPlugin.Enhance
public class ThrowingImplementation implements Implementation, ByteCodeAppender {

  /**
   * An element for constructing an exception that is about to be thrown where the exception's
   * message is always the same.
   */
  public interface ExceptionConstruction {

    /**
     * Assembles this exception construction. When applied, this stack manipulation leaves the
     * constructed exception on top of the stack.
     *
     * @return A stack manipulation for constructing the exception that should be thrown.
     */
    StackManipulation assemble();

    /**
     * A construction for an exception without an explicit message.
     */
    @HashCodeAndEqualsPlugin.Enhance
    class DefaultConstructor implements ExceptionConstruction {

      /**
       * The exception type to instantiate.
       */
      public final TypeDescription exceptionType;

      /**
       * A description of the constructor to invoke.
       */
      public final MethodDescription constructor;

      /**
       * Creates a constructor for a non-parametric exception construction.
       *
       * @param exceptionType The exception type to instantiate.
       */
      public DefaultConstructor(TypeDescription exceptionType) {
        this.exceptionType = exceptionType;
        // getOnly expects exactly one match, so a type that declares no no-argument constructor is
        // rejected here, when the construction is created, rather than later when the method body
        // is written.
        constructor = exceptionType.getDeclaredMethods()
            .filter(isConstructor().and(takesArguments(0)))
            .getOnly();
      }

      @Override
      public StackManipulation assemble() {
        // NEW leaves an uninitialized reference and the constructor call consumes one copy of it.
        // Without the duplicate, nothing would be left on the stack for the throw that follows.
        return new StackManipulation.Compound(TypeCreation.of(exceptionType),
            Duplication.SINGLE,
            MethodInvocation.invoke(constructor));
      }

      @Override
      public boolean equals(@Nullable Object o) {
        // Class identity rather than instanceof keeps equality symmetric, so a subclass never
        // equals an instance of this class.
        if (this == o) {
          return true;
        }
        if (o == null) {
          return false;
        }
        if (getClass() != o.getClass()) {
          return false;
        }

        DefaultConstructor that = (DefaultConstructor) o;

        if (!exceptionType.equals(that.exceptionType)) {
          return false;
        }

        return constructor.equals(that.constructor);
      }

      @Override
      public int hashCode() {
        int result = getClass().hashCode();
        result = 31 * result + exceptionType.hashCode();
        result = 31 * result + constructor.hashCode();
        return result;
      }
    }

    /**
     * A constructor for an exception with a explicitly given message.
     */
    @HashCodeAndEqualsPlugin.Enhance
    class MessageConstructor implements ExceptionConstruction {

      /**
       * The type of the exception to instantiate.
       */
      public final TypeDescription exceptionType;

      /**
       * A description of the constructor to invoke.
       */
      public final MethodDescription constructor;

      /**
       * The message to hand over to the exception's constructor.
       */
      public final String message;

      /**
       * Creates a constructor for a parametric exception construction.
       *
       * @param exceptionType     The type of the exception to instantiate.
       * @param message The message to hand over to the exception's constructor.
       */
      public MessageConstructor(TypeDescription exceptionType, String message) {
        this.exceptionType = exceptionType;
        // The constructor must take exactly one String parameter; getOnly rejects the type if none
        // or more than one such constructor is declared.
        constructor = exceptionType.getDeclaredMethods().filter(isConstructor().and(takesArguments(String.class))).getOnly();
        this.message = message;
      }

      @Override
      public StackManipulation assemble() {
        // The message must be pushed after the duplicate so the constructor finds the reference
        // and then its argument. At the peak, three slots are in use: two references and the
        // message.
        return new StackManipulation.Compound(TypeCreation.of(exceptionType),
            Duplication.SINGLE,
            new TextConstant(message),
            MethodInvocation.invoke(constructor));
      }

      @Override
      public boolean equals(@Nullable Object o) {
        if (this == o) {
          return true;
        }
        if (o == null) {
          return false;
        }
        if (getClass() != o.getClass()) {
          return false;
        }

        MessageConstructor that = (MessageConstructor) o;

        if (!message.equals(that.message)) {
          return false;
        }
        if (!exceptionType.equals(that.exceptionType)) {
          return false;
        }
        return constructor.equals(that.constructor);
      }

      @Override
      public int hashCode() {
        int result = getClass().hashCode();
        result = 31 * result + exceptionType.hashCode();
        result = 31 * result + constructor.hashCode();
        result = 31 * result + message.hashCode();
        return result;
      }
    }
  }

  /**
   * An exception construction to apply before the exception is thrown.
   */
  public final ExceptionConstruction construction;

  /**
   * Creates a new throwing implementation.
   *
   * @param construction An exception constructor to apply before the exception is thrown.
   */
  public ThrowingImplementation(ExceptionConstruction construction) {
    this.construction = construction;
  }

  /**
   * Throws an exception of this type when the instrumented method is invoked.
   *
   * @param exceptionType The type of the exception that is thrown where an instance of the
   *                      exception that is thrown is instantiated using a no-argument constructor.
   * @return An implementation for throwing an exception of the given type.
   */
  public static Implementation ofType(TypeDescription exceptionType) {
    // The check runs before the constructor lookup, so a type that is not a throwable is reported
    // as such instead of by a failed lookup.
    if (!exceptionType.isAssignableTo(Throwable.class)) {
      throw new IllegalArgumentException(exceptionType + " does not extend throwable");
    }
    return new ThrowingImplementation(new ExceptionConstruction.DefaultConstructor(exceptionType));
  }

  /**
   * Throws an exception of this type when the instrumented method is invoked.
   *
   * @param exceptionType The type of the exception that is thrown where an instance of the
   *                      exception that is thrown is instantiated using a String-argument
   *                      constructor.
   * @return An implementation for throwing an exception of the given type.
   */
  public static Implementation ofTypeWithMessage(TypeDescription exceptionType, String message) {
    // This is the same check as in ofType; the String constructor lookup only happens after it
    // passes.
    if (!exceptionType.isAssignableTo(Throwable.class)) {
      throw new IllegalArgumentException(exceptionType + " does not extend throwable");
    }
    return new ThrowingImplementation(new ExceptionConstruction.MessageConstructor(exceptionType,
        message));
  }

  /**
   * Throws an exception of this type when the instrumented method is invoked.
   *
   * @param exceptionType The type of the exception that is thrown where an instance of the
   *                      exception that is thrown is instantiated using a no-argument constructor.
   * @return An implementation for throwing an exception of the given type.
   */
  public static Implementation ofClass(Class<? extends Throwable> exceptionType) {
    return ofType(TypeDescription.ForLoadedType.of(exceptionType));
  }

  /**
   * Throws an exception of this type when the instrumented method is invoked.
   *
   * @param exceptionType The type of the exception that is thrown where an instance of the
   *                      exception that is thrown is instantiated using a String-argument
   *                      constructor.
   * @return An implementation for throwing an exception of the given type.
   */
  public static Implementation ofClassWithMessage(Class<? extends Throwable> exceptionType,
                                                  String message) {
    return ofTypeWithMessage(TypeDescription.ForLoadedType.of(exceptionType), message);
  }

  @Override
  public InstrumentedType prepare(InstrumentedType instrumentedType) {
    // Nothing is added to the instrumented type; the thrown exception needs no field or helper
    // method.
    return instrumentedType;
  }

  @Override
  public ByteCodeAppender appender(Target implementationTarget) {
    // The appender keeps no per-target state, so this one instance serves every implementation
    // target.
    return this;
  }

  @Override
  public Size apply(MethodVisitor methodVisitor,
                    Context implementationContext,
                    MethodDescription instrumentedMethod) {
    // The body always ends in a throw, so no return instruction is written and the method's return
    // type never matters. The peak stack use is 2 for a default construction and 3 with a message.
    int maximalSize = new StackManipulation.Compound(construction.assemble(), Throw.INSTANCE)
        .apply(methodVisitor, implementationContext)
        .getMaximalSize();
    // No locals are allocated beyond the parameters, so the local variable size is the method's
    // own stack size, which includes the receiver for instance methods.
    return new Size(maximalSize, instrumentedMethod.getStackSize());
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (getClass() != o.getClass()) {
      return false;
    }

    ThrowingImplementation that = (ThrowingImplementation) o;

    return construction.equals(that.construction);
  }

  @Override
  public int hashCode() {
    // This hashes the same field that equals compares, so equal implementations always hash alike.
    return getClass().hashCode() * 31 + construction.hashCode();
  }
}
