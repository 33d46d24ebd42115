/*
 * Makes a new InspectionCompanion.UninitializedPropertyMapException on each call and returns it;
 * it is not thrown here.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

public final class UninitializedPropertyMapExceptions {
    public static InspectionCompanion.UninitializedPropertyMapException create() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
