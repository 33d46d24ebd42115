/*
 * Sets bean properties by name through setter methods found by reflection. The first lookup
 * collects every method whose name starts with "set", including private ones, declared on the bean
 * class and each superclass up to Object. Later lookups match that list by exact name, a single
 * parameter and assignability. setProperty retries with the primitive counterpart of a boxed
 * value's class. It logs instead of throwing when no setter is found or the call fails.
 */
package com.ralrelix.sdk.util;

import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.text.Strings;
import com.ralrelix.sdk.validation.ClassValidator;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Invokes "set" convention methods on the given class using reflection.
 * When no setter accepts the value's boxed type, the matching primitive type is tried.
 */
public final class SetterInvoker<T> {

    public final static Logger2 log = new Logger2(SetterInvoker.class.getName());

    public final Class<T> beanClass;
    /**
     * Filled on the first findSetter call and never rebuilt; subclass methods come before
     * superclass ones, so a subclass override is matched first.
     */
    public ArrayList cachedSetters;

    public SetterInvoker(Class<T> beanClass) {
        this.beanClass = beanClass;
        ClassValidator.validate(beanClass);
    }

    public final Method findSetter(String propName, Class<?> propClass) {
        String expectedName = Strings.builder("set")
                .append(propName.length() != 0 ? Character.toUpperCase(propName.charAt(0)) + propName.substring(1) : propName)
                .toString();
        Class<?> cls = beanClass;

        // The lock guards only the one-time build; later iteration happens outside it, since the
        // list is not changed again once filled.
        synchronized (this) {
            if (null == this.cachedSetters) {
                this.cachedSetters = new ArrayList();
                while (cls != Object.class) {
                    for (Method method : cls.getDeclaredMethods()) {
                        if (method.getName().startsWith("set")) {
                            this.cachedSetters.add(method);
                        }
                    }
                    cls = cls.getSuperclass();
                }
            }
        }

        for (Object obj : this.cachedSetters) {
            Method method = (Method) obj;
            String name = method.getName();
            if (method.getParameterTypes().length == 1 && expectedName.equals(name)
                    && method.getParameterTypes()[0].isAssignableFrom(propClass)) {
                // setAccessible lets private or protected setters be invoked too.
                method.setAccessible(true);
                return method;
            }
        }

        return null;
    }

    public final void setPropertyIfNotNull(T receiver, String name, Object value) {
        if (value == null) {
            return;
        }
        setProperty(receiver, name, value);
    }

    public final void setProperty(T receiver, String name, Object value) {
        // value must be non-null because getClass is called on it; setPropertyIfNotNull checks
        // this first.
        Method setter = findSetter(name, value.getClass());
        if (null == setter) {
            Class<?> cls = value.getClass(), resolvedClass = null;
            // For example, an Integer value with no setAge(Integer) setter retries the lookup with
            // int and finds setAge(int).
            if (cls == Integer.class) {
                resolvedClass = Integer.TYPE;
            } else if (cls == Integer.TYPE) {
                resolvedClass = Integer.class;
            } else if (cls == Long.class) {
                resolvedClass = Long.TYPE;
            } else if (cls == Long.TYPE) {
                resolvedClass = Long.class;
            } else if (cls == Boolean.class) {
                resolvedClass = Boolean.TYPE;
            } else if (cls == Boolean.TYPE) {
                resolvedClass = Boolean.class;
            } else if (cls == Double.class) {
                resolvedClass = Double.TYPE;
            } else if (cls == Double.TYPE) {
                resolvedClass = Double.class;
            } else if (cls == Float.class) {
                resolvedClass = Float.TYPE;
            } else if (cls == Float.TYPE) {
                resolvedClass = Float.class;
            }
            if (null != resolvedClass) {
                setter = findSetter(name, resolvedClass);
            }
        }

        if (null != setter) {
            try {
                // When the setter takes a primitive, Method.invoke unboxes the wrapper value.
                setter.invoke(receiver, value);
            } catch (Exception e) {
                // An exception from the setter arrives wrapped in InvocationTargetException and is
                // only logged as a warning, so the caller does not see it.
                log.w(e);
            }
        } else {
            log.v("Didn't find setter[%s] for %s", name, beanClass);
        }
    }
}
