/*
 * Abstract list adapter that turns record callbacks into list updates. Each added, changed or
 * removed RecordSnapshot goes straight to the matching RecordListAdapter method, with the changed
 * field names forwarded unchanged.
 */
package unnamed;

public abstract class SelectionBaseAdapter extends RecordListAdapter<RecordSnapshot>
    implements RecordAdapterCallbacks {
  public SelectionBaseAdapter(int layoutResourceId) {
    super(layoutResourceId);
  }

  @Override
  public void onItemAdded(RecordSnapshot record) {
    super.addRecord(record);
  }

  @Override
  public void onItemsChanged(String[] changedFileds, RecordSnapshot record) {
    super.changeRecord(changedFileds, record);
  }

  @Override
  public void onItemRemoved(RecordSnapshot record) {
    super.removeRecord(record);
  }
}
