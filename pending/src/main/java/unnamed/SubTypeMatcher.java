/*
 * Matches elements whose type is assignable to one fixed Type2 given at construction, and prints
 * itself as isSubTypeOf with that type.
 */
package unnamed;

import androidx.annotation.Nullable;

@EqualityPlugin.Enhance
public class SubTypeMatcher<T extends Type2> extends ElementFilter.Combinable.Base<T> {

    public final Type2 type;

    public SubTypeMatcher(Type2 type) {
        this.type = type;
    }

    @Override
    public boolean matches(T actual) {
        // actual must not be null, because isAssignableTo is called on it directly.
        return actual.isAssignableTo(type);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equal only when the superclass state, the concrete class and type all match. hashCode
        // combines the same parts.
        if (!super.equals(o))
            return false;

        if (this == o)
            return true;

        if (o == null)
            return false;

        if (getClass() != o.getClass())
            return false;

        // The cast depends on the class check above having passed, and type must be non-null
        // because equals is called on it.
        if (!type.equals(((SubTypeMatcher) o).type))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "isSubTypeOf(" + type + ")";
    }
}
