/*
 * Pairs an ExtensionInstance with an annotated element and answers annotation queries about that
 * element by passing it to AnnotationLookup after a null check on the requested type; the display
 * name is taken from the paired instance.
 */
package unnamed;

import java.lang.reflect.AnnotatedElement;
import java.util.List;
import org.junit.platform.commons.util.Preconditions;

/**
 * Annotation queries search whatever getAnnotatedElement returns, so a subclass overriding it
 * changes what gets searched.
 */
public abstract class AnnotatedDescriptor<E extends AnnotatedElement> {
    public final ExtensionInstance descriptor;
    public final E annotatedElement;

    /**
     * Neither argument is checked for null; a null descriptor only fails later, when
     * getDisplayName dereferences it.
     */
    public AnnotatedDescriptor(ExtensionInstance descriptor, E element) {
        this.descriptor = descriptor;
        this.annotatedElement = element;
    }

    public final <A extends java.lang.annotation.Annotation> List<A> getAnnotations(Class<A> type) {
        // A null type fails here with this message, before any lookup happens.
        Preconditions.notNull(type, "annotationType must not be null");
        return AnnotationLookup.findAll(this.getAnnotatedElement(), type);
    }

    public final boolean hasAnnotation(Class<? extends java.lang.annotation.Annotation> type) {
        Preconditions.notNull(type, "annotationType must not be null");
        return AnnotationLookup.isPresent(this.getAnnotatedElement(), type);
    }

    public final <A extends java.lang.annotation.Annotation> java.util.Optional<A> findAnnotation(Class<A> type) {
        Preconditions.notNull(type, "annotationType must not be null");
        return AnnotationLookup.find(this.getAnnotatedElement(), type);
    }

    public E getAnnotatedElement() {
        return this.annotatedElement;
    }

    public ExtensionInstance getDescriptor() {
        return this.descriptor;
    }

    public final String getDisplayName() {
        // Reads the field directly rather than calling getDescriptor, so a subclass overriding
        // getDescriptor does not change the name returned here.
        return this.descriptor.getDisplayName();
    }
}
