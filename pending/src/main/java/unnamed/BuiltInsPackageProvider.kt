/*
 * Serves deserialized package fragments for built-in declarations. Construction builds one set of
 * DeserializationComponents around the built-in serializer protocol, and findPackage asks the
 * finder for a package's built-ins data and wraps any stream it gets in a BuiltInsPackageFragment.
 */
package unnamed

import java.io.InputStream

class BuiltInsPackageProvider(
    storageManager: StateFactory,
    finder: ClassFinder,
    moduleDescriptor: ModuleDescriptor,
    notFoundClasses: NotFoundClasses,
    additionalClassPartsProvider: AdditionalClassPartsProvider,
    platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
    deserializationConfiguration: DeserializationConfiguration,
    kotlinTypeChecker: KotlinTypeChecker,
    samConversionResolver: SamConversionResolver,
) : PackageFragmentProviderBase(storageManager, finder, moduleDescriptor) {

    init {
        // The class-data finder is handed this provider itself, before components has been
        // assigned.
        val classDataFinder = ClassDataFinder(this)
        val protocol = BuiltInSerializerProtocol
        val annotationLoader = AnnotationAndConstantLoader(moduleDescriptor, notFoundClasses, protocol)
        val classDescriptorFactories = listOf<ClassDescriptorFactory>(
            FictitiousFunctionClassFactory(storageManager, moduleDescriptor),
            BuiltInClassDescriptorFactory(storageManager, moduleDescriptor),
        )
        // This provider is passed in as one of the arguments, alongside the same storage manager
        // and module that the base class receives.
        components = DeserializationComponents(
            storageManager,
            moduleDescriptor,
            deserializationConfiguration,
            classDataFinder,
            annotationLoader,
            this,
            LocalClassifierTypeSettings.Default,
            ErrorReporter.DO_NOTHING,
            LookupTracker.DoNothing,
            FlexibleTypeDeserializer.ThrowException,
            classDescriptorFactories,
            notFoundClasses,
            ContractDeserializer.DEFAULT,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            protocol.extensionRegistry,
            kotlinTypeChecker,
            samConversionResolver,
            enumEntriesDeserializationSupport = EnumEntriesSupport,
        )
    }

    /**
     * Returns null when the finder has no built-ins data for fqName. Otherwise the stream goes to
     * BuiltInsPackageFragment.create, with false as the last argument.
     */
    override fun findPackage(fqName: FqName): DeserializedPackageFragment? {
        val stream: InputStream? = finder.findBuiltInsData(fqName)
        if (stream != null) {
            return BuiltInsPackageFragment.create(fqName, storageManager, moduleDescriptor, stream, false)
        }
        return null
    }

    companion object
}
