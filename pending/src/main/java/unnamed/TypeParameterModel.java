/*
 * Immutable value describing a generic type parameter by its name, upper bounds and annotations.
 * from builds one from a GenericType and runs the upper bounds through a substitutor made from the
 * given filter. substitute returns a new model with the bounds rewritten. equals and hashCode use
 * all three fields, while toString shows only the name.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import androidx.annotation.Nullable;

public class TypeParameterModel implements CodeElement.Substitutable<TypeParameterModel> {
    public final String name;
    public final List<? extends Type2.GenericType> upperBounds;
    public final List<? extends AnnotationInfo> annotations;
    public transient int hashCache;

    static public TypeParameterModel from(Type2.GenericType typeParameter, ElementFilter<? super Type2> closureCreator) {
        return new TypeParameterModel(
            typeParameter.getSymbol(),
            typeParameter.getUpperBounds().accept(new Type2.GenericType.Visitor.Substitutor.ForMatcher(closureCreator)),
            typeParameter.getDeclaredAnnotations()
        );
    }

    /**
     * Uses an empty annotation list, so equals and hashCode never meet a null list from this path.
     */
    public TypeParameterModel(String name, List<? extends Type2.GenericType> upperBounds) {
        this(name, upperBounds, Collections.emptyList());
    }

    public TypeParameterModel(String name, List<? extends Type2.GenericType> upperBounds, List<? extends AnnotationInfo> annotations) {
        this.name = name;
        this.upperBounds = upperBounds;
        this.annotations = annotations;
    }


    @Override
    public TypeParameterModel substitute(Type2.GenericType.Visitor<? extends Type2.GenericType> substitutor) {
        return new TypeParameterModel(
                name,
                getUpperBounds().accept(substitutor),
                annotations
        );
    }

    public AnnotationSequence getAnnotations() {
        return new AnnotationSequence.Explicit(annotations);
    }

    /**
     * Each call wraps the stored list in a new Explicit sequence; substitute applies its visitor
     * through this.
     */
    public TypeSequence.OfGenerics getUpperBounds() {
        return new TypeSequence.OfGenerics.Explicit(upperBounds);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeParameterModel)) return false;

        TypeParameterModel that = (TypeParameterModel) other;

        if (!name.equals(that.name)) return false;
        if (!upperBounds.equals(that.upperBounds)) return false;
        return annotations.equals(that.annotations);
    }

    @Override
    @ReturnCache.Cached("hashCode")
    public int hashCode() {
        // Zero means not yet computed, so a hash that comes out as 0 is recalculated on every
        // call. The value is (name.hashCode() * 31 + upperBounds.hashCode()) * 31 +
        // annotations.hashCode().
        int h$ = hashCache;
        if (h$ != 0) return h$;
        h$ = name.hashCode();
        h$ = h$ * 31 + upperBounds.hashCode();
        h$ = h$ * 31 + annotations.hashCode();
        return hashCache = h$;
    }

    @Override
    public String toString() {
        return name;
    }

}
