/*
 * Forwards each snapshot callback to the matching processing method of the base adapter, with the
 * snapshot type fixed to RecordSnapshot. The constructors pass the element class, and optionally a
 * size, to the base.
 */
package unnamed;

public class TypedRecordAdapter<T> extends RecordAdapterBase<T, RecordSnapshot> implements RecordAdapterCallbacks {
	@Override
	public void onSnapshot(RecordSnapshot recordSnapshot) {
		super.processSnapshot(recordSnapshot);
	}

	@Override
	public void onFieldsSnapshot(String[] keys, RecordSnapshot recordSnapshot) {
		super.processFieldsSnapshot(keys, recordSnapshot);
	}

	@Override
	public void onSnapshotDone(RecordSnapshot recordSnapshot) {
		super.finishSnapshot(recordSnapshot);
	}

	public TypedRecordAdapter(Class<T> type) {
		super(type);
	}

	public TypedRecordAdapter(Class<T> type, int size) {
		super(type, size);
	}
}
