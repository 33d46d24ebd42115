/*
 * Holds a list of DWARF units alongside a name index built from it at construction, and names the
 * standard debug section strings. Units can be found by position, by name or by predicate, and
 * each lookup returns a Maybe instead of null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class DwarfSections {
	public final List<DwarfUnit> units;
	public final Map<String, DwarfUnit> unitsByName;
	public static final String DEBUG_INFO = ".debug_info";
	public static final String DEBUG_LINE = ".debug_line";
	public static final String DEBUG_ABBREV = ".debug_abbrev";
	public static final String DEBUG_STR = ".debug_str";
	public static final String DEBUG_RANGES = ".debug_ranges";

	public DwarfSections(final List<DwarfUnit> units) {
		this.units = units;
		// The index is a snapshot; units added to the list later are not findable by name.
		unitsByName = indexByName(units); // pre-build lookup table
	}

	public boolean hasDebugInfo() {
		return getUnitByName(DEBUG_INFO).isPresent();
	}

	public static Map<String, DwarfUnit> indexByName(final List<DwarfUnit> units) {
		Map<String, DwarfUnit> map = Maps.newHashMap();
		for (DwarfUnit unit : units) {
			// With duplicate names, a later unit replaces an earlier one, so getUnitByName returns
			// the last one.
			map.put(unit.name, unit);
		}
		return map;
	}

	// returns all units
	public List<DwarfUnit> getUnits() {
		return units;
	}

	public Maybe<DwarfUnit> filter(final Condition<DwarfUnit> predicate) {
		return IterableUtil.findFirst(units, predicate);
	}

	public Maybe<DwarfUnit> getUnit(final int index) {
		// Out-of-range indexes, including negatives, give an empty Maybe rather than throwing.
		if (index >= 0 && index < units.size()) {
			return Maybe.of(units.get(index));
		} else {
			return Maybe.empty();
		}
	}

	// look up unit by name, empty if not found
	public Maybe<DwarfUnit> getUnitByName(final String name) {
		return Maybe.ofNullable(unitsByName.get(name));
	}
}
