/*
 * Tags string keys with a type postfix and reads it back. appendTypePostfix adds "_" plus a type
 * identifier, and parseType splits on "_" to recover the DataType and the key without its postfix.
 * The enum constants and removePostfixFromValue both take their postfixes from the TypeIdentifiers
 * constants, so the two directions use the same strings.
 */
package com.microblink.core.internal;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import androidx.core.util.Pair;
import androidx.annotation.Nullable;

@Keep
public enum DataType {

    BOOLEAN(
            TypeIdentifiers.BOOL_POSTFIX
    ),
    FLOAT(TypeIdentifiers.FLOAT_POSTFIX),
    INT(
            TypeIdentifiers.INT_POSTFIX
    ),
    LONG(
            TypeIdentifiers.LONG_POSTFIX
    ),
    STRING(
            TypeIdentifiers.STR_POSTFIX
    );

    final String postfix;

    DataType(@NonNull String postfix) {
        this.postfix = postfix;
    }

    @Nullable
    public static Pair<DataType, String> parseType(@NonNull String value) {
        // Only the segment after the last "_" names the type: "user_id_INT" splits into three
        // parts, the last part "INT" selects INT, and the value becomes "user_id".
        String[] splitValueAndType = value.split(TypeIdentifiers.PREFIX);
        String typeIdentifier = splitValueAndType[splitValueAndType.length - 1];
        // get type and value up to _
        // NOTE: this method assumes that string containing type as an _TYPE postfix, if the other way around is true (for example _TYPE_suffix)
        // then this method CANNOT fall back to accepting STRING type
        final DataType type;
        switch (typeIdentifier) {
            case TypeIdentifiers.BOOL_ID:
                type = BOOLEAN;
                break;
            case TypeIdentifiers.FLOAT_ID:
                type = FLOAT;
                break;
            case TypeIdentifiers.INT_ID:
                type = INT;
                break;
            case TypeIdentifiers.LONG_ID:
                type = LONG;
                break;
            case TypeIdentifiers.STR_ID:
                type = STRING;
                break;
            // A last segment that is none of the five identifiers gives null; "count", which has
            // no "_", is its own last segment and ends here.
            default:
                return null;
        }

        return new Pair<>(type, TypeIdentifiers.removePostfixFromValue(type, value));
    }

    /**
     * Inverse of parseType: STRING turns "name" into "name_STR".
     */
    public String appendTypePostfix(@NonNull String value) {
        return value + postfix;
    }

    @Keep
    public static class TypeIdentifiers {
        private static final String PREFIX = "_";

        private static final String BOOL_ID = "BOOL";
        private static final String BOOL_POSTFIX = PREFIX + BOOL_ID;

        private static final String FLOAT_ID = "FLOAT";
        private static final String FLOAT_POSTFIX = PREFIX + FLOAT_ID;

        private static final String INT_ID = "INT";
        private static final String INT_POSTFIX = PREFIX + INT_ID;

        private static final String LONG_ID = "LONG";
        private static final String LONG_POSTFIX = PREFIX + LONG_ID;

        private static final String STR_ID = "STR";
        private static final String STR_POSTFIX = PREFIX + STR_ID;

        private TypeIdentifiers() {
        }

        /**
         * Cuts as many trailing characters as the postfix of the given type has, for example four
         * for "_INT", five for "_LONG" and six for "_FLOAT".
         */
        private static String removePostfixFromValue(final DataType type, final String value) {
            switch (type) {
                case BOOLEAN:
                    return value.substring(0, value.length() - BOOL_POSTFIX.length());
                case FLOAT:
                    return value.substring(0, value.length() - FLOAT_POSTFIX.length());
                case INT:
                    return value.substring(0, value.length() - INT_POSTFIX.length());
                case LONG:
                    return value.substring(0, value.length() - LONG_POSTFIX.length());
                case STRING:
                    return value.substring(0, value.length() - STR_POSTFIX.length());
                default:
                    return null;
            }
        }
    }
}
