// Stand-in for the beacon SDK's bundled AltBeacon Region (the AltBeacon library is not served):
// a named set of identifiers; a null identifier matches any value. Regions are equal by name.
package com.nortafen.notouch.altbeacon.beacon;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Region implements Serializable {
    private final String uniqueId;
    private final List<Identifier> identifiers;

    public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
        this.uniqueId = uniqueId;
        this.identifiers = Arrays.asList(id1, id2, id3);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean matchesBeacon(Beacon beacon) {
        for (int i = 0; i < identifiers.size(); i++) {
            Identifier id = identifiers.get(i);
            if (id != null && (beacon.identifiers.size() <= i || !id.equals(beacon.getIdentifier(i)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Region && uniqueId.equals(((Region) o).uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    @Override
    public String toString() {
        return uniqueId + " " + identifiers;
    }
}
