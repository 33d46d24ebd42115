/*
 * Class loader that asks an ordered list of other loaders first for classes and resources, and
 * falls back to its own parent through super; it can also define classes from byte arrays.
 * getResources chains every list loader's results and then the parent's through
 * CompositeEnumeration. CompositeClassLoaderBuilder assembles the list, with each call returning a
 * new builder, and turns it into a loader.
 */
package unnamed;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import androidx.annotation.Nullable;

public class CompositeClassLoader extends DefiningClassLoader {
    /**
     * Searched in list order; the list is kept by reference, so later changes to the given list
     * affect lookups.
     */
    public final List<? extends ClassLoader> loaders;

    public CompositeClassLoader(List<? extends ClassLoader> loaders) {
        // Defaults the parent to BOOTSTRAP_LOADER and, through the next constructor, sealed to
        // true.
        this(ClassLoaderConstants.BOOTSTRAP_LOADER, loaders);
    }

    public CompositeClassLoader(@Nullable ClassLoader parent, List<? extends ClassLoader> loaders) {
        this(parent, loaders, true);
    }

    public CompositeClassLoader(@Nullable ClassLoader parent, List<? extends ClassLoader> loaders, boolean sealed) {
        super(parent, sealed);

        this.loaders = loaders;
    }

    static {
        registerAsParallelCapable();
    }

    /**
     * Reached by reflection because ClassLoader.registerAsParallelCapable is protected; any
     * failure is swallowed and the class stays unregistered for parallel loading.
     */
    @SuppressFBWarnings(value = "DP_DO_INSIDE_DO_PRIVILEGED", justification = "Must be invoked from targeting class loader type.")
    private static void registerAsParallelCapable() {
        try {
            Method registerAsParallelCapable = ClassLoader.class.getDeclaredMethod("registerAsParallelCapable");
            registerAsParallelCapable.setAccessible(true);
            registerAsParallelCapable.invoke(null);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Defines each entry from its whole byte array under its key; if defineClass throws, e.g. for
     * a name already defined, the exception escapes and classes defined earlier in the loop stay
     * defined.
     */
    @Override
    public Map<String, Class<?>> defineClasses(Map<String, byte[]> binaryRepresentations) {
        Map<String, Class<?>> types = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : binaryRepresentations.entrySet()) {
            types.put(entry.getKey(), defineClass(entry.getKey(), entry.getValue(), 0, entry.getValue().length));
        }
        return types;
    }

    /**
     * The first non-null URL wins, so earlier loaders shadow later ones; super is asked only when
     * every list loader returns null.
     */
    @Override
    public URL getResource(String name) {
        for (ClassLoader loader : loaders) {
            URL resource = loader.getResource(name);
            if (resource != null) {
                return resource;
            }
        }
        return super.getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        // One slot per list loader plus one for super's results, added last so the parent's URLs
        // come after all others.
        List<Enumeration<URL>> resources = new ArrayList<>(loaders.size() + 1);
        for (ClassLoader loader : loaders) {
            resources.add(loader.getResources(name));
        }
        resources.add(super.getResources(name));
        return new CompositeEnumeration(resources);
    }

    /**
     * List loaders are called through loadClass(name), which does not link, so resolveClass runs
     * here when resolve is set. A ClassNotFoundException moves on to the next loader while other
     * errors escape; super.loadClass handles names no list loader has.
     */
    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (ClassLoader loader : loaders) {
            try {
                Class<?> type = loader.loadClass(name);
                if (resolve) {
                    resolveClass(type);
                }
                return type;
            } catch (ClassNotFoundException ignored) {
            }
        }
        return super.loadClass(name, resolve);
    }

    /**
     * Yields the URLs of several enumerations in list order and consumes pending as it goes, so an
     * instance can be iterated only once.
     */
    public static class CompositeEnumeration implements Enumeration<URL> {

        public static final int DEFAULT_FLAGS = 0;

        public final List<Enumeration<URL>> pending;

        @UnknownNull
        public Enumeration<URL> current;

        public CompositeEnumeration(List<Enumeration<URL>> pending) {
            this.pending = pending;
        }

        @Override
        @SuppressFBWarnings(value = "UWF_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR", justification = "Null reference is avoided by element check.")
        public URL nextElement() {
            // hasMoreElements advances current past exhausted enumerations, so it must run first;
            // a true result also means current is not null here.
            if (!hasMoreElements()) {
                throw new NoSuchElementException();
            } else {
                return current.nextElement();
            }
        }

        @Override
        public boolean hasMoreElements() {
            // Recurses once per enumeration taken from pending: with current null and pending
            // [empty, {a}], it takes empty, finds nothing, takes {a} and returns true.
            if (current != null && current.hasMoreElements()) {
                return true;
            } else if (!pending.isEmpty()) {
                current = pending.remove(DEFAULT_FLAGS);
                return hasMoreElements();
            } else {
                return false;
            }
        }
    }

    /**
     * Append, prepend and filter build a fresh list and return a new builder, leaving this one as
     * it was; equals and hashCode cover the list and the flag.
     */
    @EqualsGeneration.Enhance
    public static class CompositeClassLoaderBuilder {

        public final List<? extends ClassLoader> loaders;

        /**
         * Passed by createLoader to CompositeClassLoader as its sealed argument.
         */
        public final boolean resolveOnLoad;

        public CompositeClassLoaderBuilder() {
            this(true);
        }

        public CompositeClassLoaderBuilder(boolean resolveOnLoad) {
            this(Collections.<ClassLoader>emptyList(), resolveOnLoad);
        }

        public CompositeClassLoaderBuilder(List<? extends ClassLoader> loaders, boolean resolveOnLoad) {
            this.loaders = loaders;
            this.resolveOnLoad = resolveOnLoad;
        }

        /**
         * Classes from the bootstrap loader report a null loader, which appendLoaders then drops.
         */
        public CompositeClassLoaderBuilder appendClassLoadersOf(Collection<? extends Class<?>> type) {
            List<ClassLoader> loaders = new ArrayList<>(type.size());
            for (Class<?> aType : type) {
                loaders.add(aType.getClassLoader());
            }
            return appendLoaders(loaders);
        }

        public CompositeClassLoaderBuilder appendClasses(Class<?>... type) {
            return appendClassLoadersOf(Arrays.asList(type));
        }

        /**
         * Keeps the current list and its order, then adds each new loader not yet present,
         * skipping nulls; e.g. [A] appended with [B, null, A, B] gives [A, B].
         */
        public CompositeClassLoaderBuilder appendLoaders(List<? extends ClassLoader> loaders) {
            List<ClassLoader> classLoaders = new ArrayList<>(this.loaders.size() + loaders.size());
            classLoaders.addAll(this.loaders);
            Set<ClassLoader> referenceGuard = new HashSet<>(this.loaders);
            for (ClassLoader classLoader : loaders) {
                if (classLoader != null && referenceGuard.add(classLoader)) {
                    classLoaders.add(classLoader);
                }
            }
            return new CompositeClassLoaderBuilder(classLoaders, resolveOnLoad);
        }

        public CompositeClassLoaderBuilder appendLoaderArray(ClassLoader... classLoader) {
            return appendLoaders(Arrays.asList(classLoader));
        }

        public CompositeClassLoaderBuilder prependClassLoadersOf(Collection<? extends Class<?>> type) {
            List<ClassLoader> loaders = new ArrayList<>(type.size());
            for (Class<?> aType : type) {
                loaders.add(aType.getClassLoader());
            }
            return prependLoaders(loaders);
        }

        public CompositeClassLoaderBuilder prependClasses(Class<?>... type) {
            return prependClassLoadersOf(Arrays.asList(type));
        }

        /**
         * Despite the name, surviving candidates go to the end of the list; the difference from
         * appendLoaders is pruning by parent chain. With [P, X], P the parent of C and X
         * unrelated, prepending C gives [X, C]; with [D] and C the parent of D, C is skipped.
         */
        public CompositeClassLoaderBuilder prependLoaders(List<? extends ClassLoader> loaders) {
            List<ClassLoader> classLoaders = new ArrayList<>(this.loaders.size() + loaders.size());
            classLoaders.addAll(this.loaders);
            // Drops the loader and its parents from the list, then skips it if a kept loader descends from it
            candidates:
            for (ClassLoader classLoader : loaders) {
                if (classLoader == null) {
                    continue;
                }
                ClassLoader parent = classLoader;
                // A do-while, so the candidate itself is removed before its ancestors.
                do {
                    Iterator<ClassLoader> residual = classLoaders.iterator();
                    while (residual.hasNext()) {
                        if (residual.next().equals(parent)) {
                            residual.remove();
                        }
                    }
                } while ((parent = parent.getParent()) != null);
                for (ClassLoader definedLoader : classLoaders) {
                    do {
                        if (definedLoader.equals(classLoader)) {
                            continue candidates;
                        }
                    } while ((definedLoader = definedLoader.getParent()) != null);
                }
                classLoaders.add(classLoader);
            }
            return new CompositeClassLoaderBuilder(classLoaders, resolveOnLoad);
        }

        public CompositeClassLoaderBuilder prependLoaderArray(ClassLoader... classLoader) {
            return prependLoaders(Arrays.asList(classLoader));
        }

        public CompositeClassLoaderBuilder filter(ElementFilter<? super ClassLoader> matcher) {
            List<ClassLoader> loaders = new ArrayList<>(this.loaders.size());
            for (ClassLoader classLoader : this.loaders) {
                if (matcher.matches(classLoader)) {
                    loaders.add(classLoader);
                }
            }
            return new CompositeClassLoaderBuilder(loaders, resolveOnLoad);
        }

        /**
         * One loader is returned unwrapped; an empty or longer list gets a new
         * CompositeClassLoader under BOOTSTRAP_LOADER, so an empty builder yields a loader that
         * only falls back to super.
         */
        public ClassLoader toClassLoader() {
            if (loaders.size() == 1) {
                return loaders.get(0);
            }
            return createLoader(ClassLoaderConstants.BOOTSTRAP_LOADER);
        }

        /**
         * Returns the given loader itself when the list is empty or holds only it; otherwise that
         * loader is filtered out and made the parent, so [A, B] with B gives a loader over [A]
         * whose parent is B.
         */
        public ClassLoader getOrCreateLoader(ClassLoader classLoader) {
            if (loaders.isEmpty() || (loaders.size() == 1 && loaders.contains(classLoader))) {
                return classLoader;
            }
            return filter(ElementFilters.not(ElementFilters.is(classLoader))).createLoader(classLoader);
        }

        @SuppressFBWarnings(value = "DP_CREATE_CLASSLOADER_INSIDE_DO_PRIVILEGED", justification = "Assuring privilege is explicit user responsibility.")
        public final ClassLoader createLoader(@Nullable ClassLoader parent) {
            return new CompositeClassLoader(parent, loaders, resolveOnLoad);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if (getClass() != other.getClass()) {
                return false;
            }
            CompositeClassLoaderBuilder builder = (CompositeClassLoaderBuilder) other;
            if (resolveOnLoad != builder.resolveOnLoad) {
                return false;
            }
            return loaders.equals(builder.loaders);
        }

        @Override
        public int hashCode() {
            return (getClass().hashCode() * 31 + (resolveOnLoad ? 1 : 0)) * 31 + loaders.hashCode();
        }
    }
}
