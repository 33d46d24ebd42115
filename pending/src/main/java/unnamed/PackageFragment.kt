/*
 * Abstract package descriptor tied to a module and a qualified name that reports no source, hands
 * visitors to their b method with itself, and prints a description built once at construction.
 */
package unnamed

abstract class PackageFragment(
    module: ModuleDescriptor,
    final override val fqName: FqName
) :
    x86(
        module,
        wi0.h0.b(),
        fqName.h(),
        nam.NO_SOURCE
    ), ykh {

    private val description = "package $fqName of $module"

    override fun b_6(): ModuleDescriptor = super.b_6() as ModuleDescriptor

    override fun getSource(): nam = nam.NO_SOURCE

    override fun <R, D> k0(visitor: y86<R, D>, data: D): R =
        visitor.b(this, data)

    override fun toString() = description
}
