/*
 * Immutable holder that pairs a oneof field number with two reflected fields, one for the case and
 * one for the value. The getters return exactly what the constructor received.
 */
package unnamed;

import java.lang.reflect.Field;

@MustUseResult
public final class OneofFieldInfo {

    public final int fieldNumber;
    public final Field caseField;
    public final Field valueField;

    public OneofFieldInfo(int id, Field caseField, Field valueField) {
        this.fieldNumber = id;
        this.caseField = caseField;
        this.valueField = valueField;
    }

    public Field getCaseField() {
        return caseField;
    }

    public int getFieldNumber() {
        return fieldNumber;
    }

    public Field getValueField() {
        return valueField;
    }
}
