/*
 * Picks the descriptor with the highest-ranked visibility from a non-empty collection, and keeps
 * the earliest one when visibilities tie or cannot be compared.
 */
package unnamed

fun mostSpecificVisibility(descriptors: Collection<DeclarationDescriptorWithVisibility>): DeclarationDescriptorWithVisibility {
    assert(descriptors.isNotEmpty())
    var selected: DeclarationDescriptorWithVisibility? = null
    for (descriptor in descriptors) {
        if (selected == null) {
            selected = descriptor
        } else {
            val descriptorVisibility = descriptor.visibility
            val currentVisibility = selected.visibility
            val cmp = DescriptorVisibilities.compare(currentVisibility, descriptorVisibility)
            // A null result means the two visibilities cannot be ranked, so the current choice
            // stays.
            if (cmp != null && cmp < 0) {
                selected = descriptor
            }
        }
    }

    return selected!!
}
