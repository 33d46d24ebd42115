/*
 * Coalesces runs of list-update notifications into fewer calls on a wrapped callback. One pending
 * event (type, position, count, payload) absorbs each new insert, remove or change that touches
 * its range. Anything else first flushes it through dispatchLastEvent and becomes the new pending
 * event. Moves are never held back. The caller must call dispatchLastEvent after the last update,
 * or the final batch is never delivered.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListUpdateCallback;

public class BatchingListUpdateCallback implements ListUpdateCallback {
   public static final int TYPE_NONE = 0;
   public static final int TYPE_ADD = 1;
   public static final int TYPE_REMOVE = 2;
   public static final int TYPE_CHANGE = 3;
   /**
    * Holds one of the TYPE_ constants, and TYPE_NONE (0) means nothing is pending.
    */
   public int mLastEventType;
   public int mLastEventPosition;
   public int mLastEventCount;
   public Object mLastEventPayload;
   public final ListUpdateCallback mWrapped;

   public BatchingListUpdateCallback(@NonNull ListUpdateCallback callback) {
      this.mLastEventType = 0;
      this.mLastEventPosition = -1;
      this.mLastEventCount = -1;
      this.mLastEventPayload = null;
      this.mWrapped = callback;
   }

   /**
    * Forwards the pending event, if any, and clears type and payload. Position and count keep
    * stale values that are ignored while the type is TYPE_NONE.
    */
   public void dispatchLastEvent() {
      if (this.mLastEventType != 0) {
         switch (this.mLastEventType) {
            case 1:
               this.mWrapped.onInserted(this.mLastEventPosition, this.mLastEventCount);
               break;
            case 2:
               this.mWrapped.onRemoved(this.mLastEventPosition, this.mLastEventCount);
               break;
            case 3:
               this.mWrapped.onChanged(this.mLastEventPosition, this.mLastEventCount, this.mLastEventPayload);
         }

         this.mLastEventPayload = null;
         this.mLastEventType = 0;
      }
   }

   @Override
   @SuppressLint({"UnknownNullness"})
   public void onChanged(int position, int count, Object payload) {
      int previousEnd;
      if (this.mLastEventType == 3) {
         previousEnd = this.mLastEventPosition + this.mLastEventCount;
         // merge with the pending change when the ranges overlap and share the payload
         if (position <= previousEnd && position + count >= this.mLastEventPosition && this.mLastEventPayload == payload) {
            // Example: a pending change at 4 with count 3 (end 7), then a change at 6 with count 4
            // and the same payload object, gives start 4 and end 10, so the pending event becomes
            // 4 with count 6. Payloads are compared by reference, not equals.
            previousEnd = Math.min(position, this.mLastEventPosition);
            int end = Math.max(this.mLastEventPosition + this.mLastEventCount, position + count);
            this.mLastEventPosition = previousEnd;
            this.mLastEventCount = end - previousEnd;
            return;
         }
      }

      this.dispatchLastEvent();
      this.mLastEventPosition = position;
      this.mLastEventCount = count;
      this.mLastEventPayload = payload;
      this.mLastEventType = TYPE_CHANGE;
   }

   @Override
   public void onInserted(int position, int count) {
      // Merges only when the insert lands inside or right after the pending block. For example, a
      // pending insert at 5 with count 3 plus an insert at 8 with count 2 gives 5 with count 5.
      if (this.mLastEventType == 1 && position >= this.mLastEventPosition && position <= this.mLastEventPosition + this.mLastEventCount) {
         this.mLastEventCount += count;
         this.mLastEventPosition = Math.min(position, this.mLastEventPosition);
      } else {
         this.dispatchLastEvent();
         this.mLastEventPosition = position;
         this.mLastEventCount = count;
         this.mLastEventType = TYPE_ADD;
      }

   }

   @Override
   public void onRemoved(int position, int count) {
      // Merges when the pending start falls within the new removal. For example, a pending removal
      // at 5 with count 2, then a removal at 3 with count 2, gives 3 with count 4.
      if (this.mLastEventType == TYPE_REMOVE && this.mLastEventPosition >= position && this.mLastEventPosition <= position + count) {
         this.mLastEventCount += count;
         this.mLastEventPosition = position;
      } else {
         this.dispatchLastEvent();
         this.mLastEventPosition = position;
         this.mLastEventCount = count;
         this.mLastEventType = TYPE_REMOVE;
      }

   }

   @Override
   public void onMoved(int fromPosition, int toPosition) {
      // Flushing first keeps the wrapped callback seeing events in their original order.
      this.dispatchLastEvent();
      this.mWrapped.onMoved(fromPosition, toPosition);
   }
}
