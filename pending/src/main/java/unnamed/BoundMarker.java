/*
 * Empty class whose only content is the BindsTo annotation naming MarkerBinding.
 */
package unnamed;

@BindsTo(MarkerBinding.class)
public class BoundMarker {

}
