/*
 * Holds a Slot, a value, a key and a snapshot; apply() acts on them.
 */
package unnamed;

public interface SlotHolder {
   Slot getSlot();

   void apply();

   void setValue(Object value);

   void setSlot(Slot slot);

   SlotSnapshot getSnapshot();

   Object getKey();
}
