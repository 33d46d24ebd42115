/*
 * Container descriptor built around one test class, with its display name resolved from that class
 * and the engine configuration when it is constructed. It creates its test instance set by passing
 * only an empty Optional, the persistence manager and the extension context to instantiate. Its
 * children, execution mode and interface list are read through the overrides below.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apiguardian.api.API;

/**
 * Test descriptor for containers based on a {@link Class}.
 *
 * @since 5.0
 */
@API(since = "5.0", status = API.Status.INTERNAL)
public class ClassTestDescriptor extends ClassBasedDescriptor {

    /**
     * Segment type for {@link ClassTestDescriptor ClassTestDescriptors}: {@value}
     */
    public static final String CLASS_SEGMENT_TYPE = "class";

    public ClassTestDescriptor(ExtensionConfig extensionConfig, Class<?> testClass, EngineConfiguration source) {
        super(extensionConfig, testClass, DisplayNameResolver.resolve(testClass, source), source);
    }

    @Override
    public TestInstanceSet createTest(EngineExecutionContext defaultTestInstances, TypedLookup persistenceManager, ExtensionRegistry2 extensionRegistry,
			ExtensionContext2 symbol, Scope2 internalSymbol) {
        return instantiate(Optional.empty(), persistenceManager, symbol);
    }

    @Override
    public Set<DescriptorNode> getChildren() {
        // Copies the children into a new LinkedHashSet, which keeps their order; changing the
        // returned set does not touch this descriptor.
        return new LinkedHashSet<>(children);
    }

    @Override
    public ExecutionNode.Mode getExecutionMode() {
        // An explicitly set mode wins; otherwise orElseGet converts the configuration's default
        // mode, and it does so only when no explicit mode exists.
        return (ExecutionNode.Mode) explicitExecutionMode()
                .orElseGet(() -> ExecutionModes.toMode(configuration.getDefaultExecutionMode()));
    }

    @Override
    public List<Class<?>> getInterfaces() {
        return Collections.emptyList();
    }
}
