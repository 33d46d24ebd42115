/*
 * Declares access to a cursor over stored entries: its key, timestamp, index, capacity and fill
 * state, values and offsets by position, and settings for range and direction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface EntryCursor {
  int getIndex();

  @NotNull
  Object getKey();

  long getTimestamp();

  boolean isEmpty();

  int getCapacity();

  int size();

  boolean isFull();

  void setRange(int start, int limit, int start_pos, int limit_pos);

  int getFlags();

  @Nullable
  Object getValueAt(int position);

  void setReversed(boolean usePosition);

  int getMetaState();

  long getOffset(int position);
}
