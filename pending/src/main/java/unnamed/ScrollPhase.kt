/*
 * Names scroll phases by wrapping a string, with predefined shared instances. Equality isn't
 * overridden, so two instances built from the same string are different objects that compare
 * unequal.
 */
package unnamed

@ApiMarker
public class ScrollPhase(public val value: String) {
  public companion object {

    public val Autocomplete: ScrollPhase = ScrollPhase("autocomplete")

    public val ToStart: ScrollPhase = ScrollPhase("toStart")

    public val ToEnd: ScrollPhase = ScrollPhase("toEnd")

    public val Stop: ScrollPhase = ScrollPhase("stop")

    public val Decelerate: ScrollPhase = ScrollPhase("decelerate")

    public val NeverCompleteStart: ScrollPhase = ScrollPhase("neverCompleteStart")

    public val NeverCompleteEnd: ScrollPhase = ScrollPhase("neverCompleteEnd")
  }
}
