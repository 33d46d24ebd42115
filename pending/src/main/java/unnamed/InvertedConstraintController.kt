package unnamed

/**
 * Controller with id 6 that is constrained while the tracked value is false.
 */
class InvertedConstraintController(tracker: j45) :
     ue1<Boolean>(tracker) {
    override fun e(): Int = 6/* id */

    /**
     * Inverted: the work is constrained while the tracked value is false.
     */
    override fun g(value: Boolean) = !value

    override fun b(workSpec: neq): Boolean = workSpec.j.i()
}
