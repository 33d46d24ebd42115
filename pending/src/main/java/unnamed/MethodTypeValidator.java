/*
 * Walks every generic parameter type of one method and records an Exception for each unresolved
 * type variable it finds. Errors are appended to a caller-supplied list instead of being thrown.
 * validateType dispatches on the reflective type kind, and the three helpers call back into it for
 * type arguments, wildcard bounds and array components, so nesting of any depth is searched.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.List;

public class MethodTypeValidator {

    public final Method method;

    public MethodTypeValidator(Method method) {
        this.method = method;
    }

    public void validateParameterTypes(List<Throwable> errors) {
        Type[] parameterTypes = method.getGenericParameterTypes();

        for (Type type : parameterTypes) {
            validateType(type, errors);
        }
    }

    public final void validateArrayType(GenericArrayType genericArrayType, List<Throwable> errors) {
        Type componentType = genericArrayType.getGenericComponentType();
        validateType(componentType, errors);
    }

    public final void validateParameterizedType(ParameterizedType parameterizedType, List<Throwable> errors) {
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        for (Type type : actualTypeArguments) {
            validateType(type, errors);
        }
    }

    /**
     * Plain classes match no branch and add nothing. A type variable is reported without
     * inspecting its bounds, which also ends recursion there. For a parameter List<T>[] the path
     * is array, then List<T>, then T, adding one error that names T.
     */
    public final void validateType(Type type, List<Throwable> errors) {
        if (type instanceof TypeVariable) {
            errors.add(new Exception("Method " + method.getName() + "() contains unresolved type variable " + type));
        } else if (type instanceof ParameterizedType) {
            validateParameterizedType((ParameterizedType) type, errors);
        } else if (type instanceof WildcardType) {
            validateWildcardType((WildcardType) type, errors);
        } else if (type instanceof GenericArrayType) {
            validateArrayType((GenericArrayType) type, errors);
        }
    }

    public final void validateWildcardType(WildcardType wildcardType, List<Throwable> errors) {
        Type[] upperBounds = wildcardType.getUpperBounds();
        for (Type type : upperBounds) {
            validateType(type, errors);
        }
        Type[] lowerBounds = wildcardType.getLowerBounds();
        for (Type type : lowerBounds) {
            validateType(type, errors);
        }
    }
}
