/*
 * Holds a queue's fixed description (labels, capacity, items, loop start, sections and two flags)
 * plus a mutable cursor for sequential reads. nextItem reads at the cursor, advances it and jumps
 * back to loopStart after running off the end. itemAt resolves any index with the same wrap rule
 * and does not touch the cursor. Both build a QueueSlot from an item's three ids plus a label and
 * capacity; itemAt takes that pair from a fallback queue when this one has no label. The repeating
 * and shuffled flags are read only through their getters here.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class PlaybackQueue {

   @Nullable
   public final String title;

   @Nullable
   public final String label;

   public final int capacity;

   @NotNull
   public final List<QueueItem> items;

   /**
    * A negative value means the queue does not loop; otherwise it is the index playback wraps back
    * to.
    */
   public final int loopStart;

   @Nullable
   public final List<QueueSection> sections;

   public final boolean repeating;

   public final boolean shuffled;

   public int cursor;

   public PlaybackQueue(@Nullable String title, @Nullable String label, int capacity, @NotNull List<QueueItem> items, int loopStart, @Nullable List<QueueSection> sections, boolean repeating, boolean shuffled) {
      super();
      this.title = title;
      this.label = label;
      this.capacity = capacity;
      this.items = items;
      this.loopStart = loopStart;
      this.sections = sections;
      this.repeating = repeating;
      this.shuffled = shuffled;
   }

   @NotNull
   public final List<QueueItem> getItems() {
      return this.items;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final int getCapacity() {
      return this.capacity;
   }

   @Nullable
   public final List<QueueSection> getSections() {
      return this.sections;
   }

   public final int getLoopStart() {
      return this.loopStart;
   }

   @Nullable
   public final String getLabel() {
      return this.label;
   }

   public final boolean isRepeating() {
      return this.repeating;
   }

   public final boolean isShuffled() {
      return this.shuffled;
   }

   @Nullable
   public final QueueSlot nextItem() {
      // Past the end, jump back to the loop start if one is set
      if (this.cursor >= this.items.size()) {
         int start = this.loopStart;
         // With a negative loop start the cursor stays past the end and null is returned; a loop
         // start at or beyond the size also ends in null.
         if (start >= 0) {
            this.cursor = start;
         }
      }

      if (this.cursor < this.items.size()) {
         // Post-increment, so the next call reads the following item.
         QueueItem item = this.items.get(this.cursor++);
         return new QueueSlot(item.getPrimaryId(), item.getSecondaryId(), item.getTypeId(), this.label, this.capacity);
      }

      return null;
   }

   @Nullable
   public final QueueSlot itemAt(int index, @Nullable PlaybackQueue fallback) {
      // Indexes past the end wrap around within the looping part of the list
      if (index >= this.items.size()) {
         int start = this.loopStart;
         if (start >= 0 && start < this.items.size()) {
            // Maps the index into the looping tail; with 5 items and loopStart 2, index 7 becomes
            // (7-2)%3+2 = 4 and index 5 becomes 2.
            index = (index - this.loopStart) % (this.items.size() - this.loopStart) + this.loopStart;
         }
      }

      Integer slotCapacity = null;
      if (index < this.items.size()) {
         QueueItem item = this.items.get(index);
         int primaryId = item.getPrimaryId();
         int secondaryId = item.getSecondaryId();
         int typeId = item.getTypeId();
         String ownLabel = this.label;
         String slotLabel = ownLabel == null ? (fallback != null ? fallback.label : null) : ownLabel;

         // Label and capacity come as a pair from the same queue: this one's when its label is
         // non-null, else the fallback's, and with no fallback the slot gets a null label and
         // capacity -1.
         if (ownLabel == null) {
            if (fallback != null) {
               slotCapacity = fallback.capacity;
            }
         } else {
            slotCapacity = this.capacity;
         }

         int resolvedCapacity = slotCapacity != null ? slotCapacity.intValue() : -1;
         return new QueueSlot(primaryId, secondaryId, typeId, slotLabel, resolvedCapacity);
      }

      // Reached when the index is still past the end because looping is off or loopStart is out of
      // range.
      return null;
   }
}
