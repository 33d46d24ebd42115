/*
 * Extension functions record classifier and package name lookups on a LookupTracker, returning
 * early for the DO_NOTHING instance or when the lookup has no location. The classifier variant and
 * the package-from-scope variant turn their descriptor into a fully qualified name string first.
 */
package unnamed

fun LookupTracker.reportClassifierLookup(
    from: LookupLocation,
    scopeOwner: ClassDescriptor,
    name: Name
) {
    if (this === LookupTracker.DO_NOTHING) return
    val lookupLocation = from.location ?: return
    // The position is read only when the tracker requires it; otherwise NO_POSITION is recorded.
    val position = if (requiresPosition) lookupLocation.position else Position.NO_POSITION
    record(lookupLocation.filePath, position, DescriptorUtils.getFqName(scopeOwner).asString(), ScopeKind.CLASSIFIER, name.asString())
}

fun LookupTracker.reportPackageLookupFromScope(
    from: LookupLocation,
    scopeOwner: PackageFragmentDescriptor,
    name: Name
) {
    reportPackageLookup(from, scopeOwner.fqName.asString(), name.asString())
}

fun LookupTracker.reportPackageLookup(
    from: LookupLocation,
    packageFqName: String,
    name: String
) {
    if (this === LookupTracker.DO_NOTHING) return
    val lookupLocation = from.location ?: return
    val position = if (requiresPosition) lookupLocation.position else Position.NO_POSITION
    record(lookupLocation.filePath, position, packageFqName, ScopeKind.PACKAGE, name)
}
