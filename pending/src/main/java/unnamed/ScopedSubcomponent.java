package unnamed;

/**
 * This interface has no members; its parent and scope come only from the annotations.
 */
@ComponentDefinition(parent = BaseComponent.class)
@ComponentScope
public interface ScopedSubcomponent
{
}
