/*
 * Declares typed lookups of stored values addressed three ways: by integer index, by string key or
 * by enum constant. Each value type has plain getters, plus variants that take option strings, a
 * pair of strings for booleans, or ValueConverter chains. The generic forms either fall back to a
 * given default or produce a requested class. Map methods collect several values or names at once,
 * some into a target map passed in. getMetaData exposes metadata.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public interface ValueAccessor {
    <T> T getOrDefault(int index, T defaultValue);

    <T> T getAs(int index, Class<T> type);

    <T> T getOrDefaultWith(String key, T defaultValue, ValueConverter... converters);

    /**
     * Methods taking String option plus String... moreOptions need at least one option by their
     * signature; the extra ones can be left out.
     */
    Calendar getCalendarAt(int index, String option, String... moreOptions);

    BigInteger getBigIntegerFor(Enum<?> field, String option, String... moreOptions);

    String getNameOf(Enum<?> field);

    Long getLongFor(Enum<?> field);

    Integer getIntegerFor(Enum<?> field);

    <T extends Enum<T>> Map<T, Object> mapEnumValues(Map<T, Object> target, T... fields);

    /**
     * Boolean lookups take two strings besides the position, a shape repeated by getBooleanByKey
     * and getBooleanFor.
     */
    Boolean getBooleanFrom(int index, String first, String second);

    /**
     * Varargs, so a call with no fields is allowed by the signature.
     */
    String[] namesOf(Enum<?>... fields);

    <T extends Enum<T>> Map<T, String> mapEnumNames(Class<T> type, T... fields);

    String[] getAllKeys();

    Integer getIntegerWith(Enum<?> field, String option, String... moreOptions);

    Map<String, Object> mapKeyValues(Map<String, Object> target, String... keys);

    BigInteger getBigIntegerByKey(String key);

    Character getCharacterAt(int index);

    <T> T getTypedWith(String key, Class<T> type, ValueConverter... converters);

    String[] namesAt(int... indices);

    Character getCharacterFor(Enum<?> field);

    Byte getByteWith(int index, String option, String... moreOptions);

    Calendar getCalendarByKey(String key);

    BigDecimal getBigDecimalAt(int index, String option, String... moreOptions);

    Float getFloatWith(String key, String option, String... moreOptions);

    /**
     * Takes an int position besides the key; getStringRange and getStringFor repeat this shape for
     * index and enum.
     */
    String getStringAt(String key, int position);

    Long getLongWith(Enum<?> field, String option, String... moreOptions);

    /**
     * Writes into the given target map keyed by index; mapIndexObjects takes only the indices.
     */
    Map<Integer, Object> mapIndexValues(Map<Integer, Object> target, int... indices);

    Date getDateWith(String key, String option, String... moreOptions);

    Byte getByteByKey(String key, String option, String... moreOptions);

    <T> T getTypedByKey(String key, Class<T> type);

    BigInteger getBigIntegerWith(String key, String option, String... moreOptions);

    Date getDateAt(int index, String option, String... moreOptions);

    <T> T getOrDefaultFor(Enum<?> field, T defaultValue);

    Map<Integer, String> mapIndexNames(Map<Integer, String> target, int... indices);

    Long getLongAt(int index, String option, String... moreOptions);

    Float getFloatAt(int index, String option, String... moreOptions);

    BigInteger getBigIntegerIndex(int index);

    Double getDoubleWith(Enum<?> field, String option, String... moreOptions);

    <T> T getTypedAt(int index, Class<T> type, ValueConverter... converters);

    BigInteger getBigIntegerAlt(int index, String option, String... moreOptions);

    Calendar getCalendarIndex(int index);

    BigInteger getBigIntegerOf(Enum<?> field);

    <T> T getOrDefaultByKey(String key, T defaultValue);

    String getStringRange(int index, int position);

    BigDecimal getBigDecimalFor(Enum<?> field, String option, String... moreOptions);

    BigDecimal getBigDecimal(int index);

    BigDecimal getBigDecimal(String key);

    /**
     * All results are boxed types, so an implementation can return null where a primitive could
     * not.
     */
    Boolean getBoolean(int index);

    Boolean getBoolean(String key);

    Byte getByte(int index);

    Byte getByte(String key);

    Date getDate(int index);

    Date getDate(String key);

    Double getDouble(int index);

    Double getDouble(String key);

    Float getFloat(int index);

    Float getFloat(String key);

    Integer getInt(int index);

    Integer getInt(String key);

    Long getLong(int index);

    Long getLong(String key);

    /**
     * Gives the metadata that goes with the values.
     */
    MetaData getMetaData();

    Short getShort(int index);

    Short getShort(String key);

    String getString(int index);

    String getString(String key);

    Long getLongByKey(String key, String option, String... moreOptions);

    Boolean getBooleanByKey(String key, String first, String second);

    Map<Integer, Object> mapIndexObjects(int... indices);

    Short getShortOf(Enum<?> field);

    Byte getByteOf(Enum<?> field);

    Calendar getCalendarWith(String key, String option, String... moreOptions);

    Float getFloatFor(Enum<?> field, String option, String... moreOptions);

    Map<String, String> mapKeyNames(String... keys);

    Date getDateOf(Enum<?> field);

    String[] namesByKey(String... keys);

    Float getFloatOf(Enum<?> field);

    Double getDoubleOf(Enum<?> field);

    Character getCharacterByKey(String key);

    Integer getIntegerByKey(String key, String option, String... moreOptions);

    Calendar getCalendarFor(Enum<?> field, String option, String... moreOptions);

    Map<String, Object> mapKeyObjects(String... keys);

    BigDecimal getBigDecimalByKey(String key, String option, String... moreOptions);

    <T extends Enum<T>> Map<T, String> mapEnumStrings(Map<T, String> target, T... fields);

    Boolean getBooleanFor(Enum<?> field, String first, String second);

    Double getDoubleByKey(String key, String option, String... moreOptions);

    Map<Integer, String> mapIndexStrings(int... indices);

    <T extends Enum<T>> Map<T, Object> mapEnumObjects(Class<T> type, T... fields);

    Calendar getCalendarOf(Enum<?> field);

    Double getDoubleAt(int index, String option, String... moreOptions);

    Integer getIntegerAt(int index, String option, String... moreOptions);

    Map<String, String> mapKeyStrings(Map<String, String> target, String... keys);

    BigDecimal getBigDecimalOf(Enum<?> field);

    <T> T getTypedFor(Enum<?> field, Class<T> type, ValueConverter... converters);

    Byte getByteFor(Enum<?> field, String option, String... moreOptions);

    Boolean getBooleanOf(Enum<?> field);

    Date getDateFor(Enum<?> field, String option, String... moreOptions);

    String getStringFor(Enum<?> field, int position);

    Short getShortWith(String key, String option, String... moreOptions);

    <T> T getTypedEnum(Enum<?> field, Class<T> type);

    <T> T getOrDefaultAt(int index, T defaultValue, ValueConverter... converters);

    <T> T getOrDefaultEnum(Enum<?> field, T defaultValue, ValueConverter... converters);

    Short getShortFor(Enum<?> field, String option, String... moreOptions);

    Short getShortAt(int index, String option, String... moreOptions);
}
