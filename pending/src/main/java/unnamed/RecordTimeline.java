/*
 * Indexes TimedRecords by start time in a sorted map. To find the record covering a time, it takes
 * an exact start match, or else the record that starts just before that time.
 */
package unnamed;

import java.util.List;
import java.util.TreeMap;

public class RecordTimeline
{
    public TreeMap<Long, TimedRecord> recordsByTime;

    public RecordTimeline(final List<TimedRecord> list) {
        super();
        this.recordsByTime = Maps.newTreeMap();
        for (final TimedRecord record : list) {
            // Records that share a start time overwrite each other, so the last one in the list
            // wins.
            this.recordsByTime.put(record.startTime, record);
        }
    }

    // Returns the record stored under the greatest key strictly below the given time.
    public static TimedRecord floorRecord(final TreeMap<Long, TimedRecord> treeMap, final long n) {
        final Long lowerKey = treeMap.lowerKey(n);
        TimedRecord value;
        if (lowerKey != null) {
            value = treeMap.get(lowerKey);
        }
        else {
            value = null;
        }
        return value;
    }

    public OptionalValue<TimedRecord> findRecordAt(final long n) {
        TimedRecord record;
        // With starts 10 and 20, a query for 15 finds no key 15, and lowerKey gives 10. That
        // record is returned only if covers(15) holds; otherwise the result is absent.
        if (this.recordsByTime.containsKey(n)) {
            record = this.recordsByTime.get(n);
        }
        else {
            record = floorRecord(this.recordsByTime, n);
        }
        OptionalValue<TimedRecord> result;
        if (record == null) {
            result = OptionalValue.absent();
        }
        else if (record.covers(n)) {
            result = OptionalValue.of(record);
        }
        else {
            result = OptionalValue.absent();
        }
        return result;
    }
}
