/*
 * Pairs a flexible type with a separate enhancement type, taking its bounds from origin and
 * routing most queries through M(). A nullability change goes to both halves before a1p.d
 * recombines them, while an attribute change touches only origin and keeps the enhancement as it
 * is.
 */
package unnamed

import org.jetbrains.kotlin.types.FlexibleType

class EnhancedFlexibleType(val origin: FlexibleType, override val enhancement: bad) :
    FlexibleType(
        origin.I0(), origin.J0()
    ),
    z0p {
    override fun M(): FlexibleType = origin

    override fun E0(newNullability: Boolean): fcp = a1p.d(
        M().E0(newNullability),
        enhancement.D0().E0(newNullability)
    )

    override fun G0(newAttributes: qwo): fcp =
        a1p.d(M().G0(newAttributes), enhancement)

    override fun H0(): fyl = M().H0()

    override fun K0(
        renderer: st6,
        options: vt6
    ): String =
        if (options.a()) {
            // When options.a() is set, only the enhancement is rendered and origin is left out.
            renderer.y(enhancement)
        } else {
            M().K0(renderer, options)
        }

    override fun C0(kotlinTypeRefiner: had): EnhancedFlexibleType =
        EnhancedFlexibleType(
            kotlinTypeRefiner.h_4(M()) as FlexibleType,
            kotlinTypeRefiner.h_4(enhancement)
        )

    override fun F0(kotlinTypeRefiner: had): fcp =
        C0(kotlinTypeRefiner)

    override fun toString(): String = "[@EnhancedForWarnings($enhancement)] ${M()}"
}
