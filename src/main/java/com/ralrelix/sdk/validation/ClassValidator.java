package com.ralrelix.sdk.validation;

/**
 * Checks that a class can carry bean properties: a concrete class (no interface, primitive or
 * array).
 */
public final class ClassValidator {

    private ClassValidator() {
    }

    public static void validate(Class<?> beanClass) {
        if (beanClass == null) {
            throw new NullPointerException("Bean class may not be null");
        }
        if (beanClass.isInterface() || beanClass.isPrimitive() || beanClass.isArray()) {
            throw new IllegalArgumentException("Not a bean class: " + beanClass.getName());
        }
    }
}
