/*
 * Type-constructor contract that exposes a class type's parameters, supertypes, outer classifier,
 * nullability and member scope, plus replaceArguments, which yields another instance of this type
 * for a TypeRefiner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface ClassDescriptorType extends TypeConstructorMarker {
    @NotNull
    ClassDescriptorType replaceArguments(@NotNull TypeRefiner refiner);

    @Nullable
    ClassifierDescriptor getOuterType();

    boolean isNullable();

    @NotNull
    List<TypeParameterDescriptor> getParameters();

    @NotNull
    Collection<KotlinType> getSupertypes();

    @NotNull
    BuiltIns getMemberScope();
}
