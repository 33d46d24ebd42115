/*
 * Gives class descriptor types value equality keyed on their outer descriptor. hashCode hashes
 * DescriptorUtils.m of the outer type when isClassDescriptor accepts it, otherwise falls back to
 * the identity hash, and caches the result in cachedHashCode. equals rejects on a differing hash
 * or parameter count before handing the outer types to the subclass's matchesDescriptor.
 * haveSameSignature separately compares two descriptors by walking their container chains.
 */
package unnamed

abstract class AbstractClassifierType : ClassDescriptorType {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClassDescriptorType) {
            return false
        }
        // Equal hashes are required here, so an instance that fell back to its identity hash can
        // only match another instance with that same hash.
        if (other.hashCode() != hashCode()) {
            return false
        }
        val classType = other as ClassDescriptorType
        if (classType.parameters.size != this.parameters.size) {
            return false
        }
        val myOuterType = getOuterType()
        val otherOuterType = classType.getOuterType()
        if (otherOuterType == null) {
            return false
        }
        if (isClassDescriptor(myOuterType) && isClassDescriptor(otherOuterType)) {
            return matchesDescriptor(otherOuterType)
        }
        return false
    }

    // Compares the names of both descriptors and of their containers, up to a module or package fragment.
    fun haveSameSignature(first: du3, second: du3): Boolean {
        if (first.getName() != second.getName()) return false

        var firstContainer: u86? = first.getContainingDeclaration()
        var secondContainer: u86? = second.getContainingDeclaration()

        // Walks both chains in step. Reaching aqf or ykh ends the walk, and both chains must reach
        // it at the same depth; ykh containers must also agree on d().
        while (firstContainer != null && secondContainer != null) {
            if (firstContainer is aqf) {
                return secondContainer is aqf
            }
            if (secondContainer is aqf) {
                return false
            }

            if (firstContainer is ykh) {
                return secondContainer is ykh && (firstContainer as ykh).d() == (secondContainer as ykh).d()
            }

            if (secondContainer is ykh) {
                return false
            }

            if (firstContainer.getName() != secondContainer.getName()) return false

            firstContainer = firstContainer.getContainingDeclaration()
            secondContainer = secondContainer.getContainingDeclaration()
        }

        // Also reached when only one chain has run out, so chains of unequal length still count as
        // the same.
        return true
    }

    abstract override fun getOuterType(): du3

    abstract fun matchesDescriptor(de: du3): Boolean

    fun isClassDescriptor(de: du3?): Boolean {
        return !i98.m(de) && !DescriptorUtils.E(de)
    }

    @JvmField
    var cachedHashCode = 0

    override fun hashCode(): Int {
        var hashCode = cachedHashCode
        // Zero means the hash has not been computed yet, so an outer type that hashes to 0 is
        // recomputed on each call.
        if (hashCode != 0) {
            return hashCode
        }
        val de = getOuterType()
        hashCode = if (isClassDescriptor(de)) DescriptorUtils.m(de).hashCode() else System.identityHashCode(this)
        cachedHashCode = hashCode
        return hashCode
    }
}
