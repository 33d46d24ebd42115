/*
 * Declares a Hilt component under BaseComponent, bound to ComponentScope.
 */
package unnamed;

import dagger.hilt.DefineComponent;

@DefineComponent(parent = BaseComponent.class)
@ComponentScope
public interface ScopedSubcomponent
{
}
