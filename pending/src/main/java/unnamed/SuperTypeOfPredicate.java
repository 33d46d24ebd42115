package unnamed;

import androidx.annotation.Nullable;

@ValueSemantics.Generated
public class SuperTypeOfPredicate<T extends Type2> extends MatcherSupport.Composable.BaseMatcher<T> {
    public final Type2 type;

    public SuperTypeOfPredicate(Type2 type) {
        this.type = type;
    }

    @Override
    public boolean matches(T candidate) {
        return candidate.isAssignableFrom(this.type);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (!super.equals(object)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        return this.type.equals(((SuperTypeOfPredicate) object).type);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "isSuperTypeOf(" + this.type + ")";
    }
}
