/*
 * Base for read-only collections: add, remove, the bulk mutators and clear all throw
 * UnsupportedOperationException, while subclasses supply iteration, membership and, if they
 * choose, a backing array. toArray uses internalArray when a subclass exposes one and otherwise
 * copyIntoArray, which walks the iterator. The nested builders collect elements before build(),
 * and ArrayBasedBuilder keeps them in an array that grows by expandedCapacity.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import dagger.internal.Preconditions;

@NonnullByDefault
@DoNotMock("Use ImmutableList.of or another implementation")
@GwtCompatible(emulated = true)
public abstract class ImmutableCollection<E>
      extends AbstractCollection<E>
      implements Serializable {

   /**
    * Zero-length seed for toArray(); when the collection is empty this shared array itself is
    * returned.
    */
   private static final Object[] EMPTY_ARRAY = {};

   @Override
   public abstract UnmodifiableIterator<E> iterator();

   @Override
   public abstract boolean contains(@CheckForNull Object object);

   @Override
   public final Object[] toArray() {
      return toArray(EMPTY_ARRAY);
   }

   @Override
   @CanIgnoreReturnValue
   public final <T> T[] toArray(T[] other) {
      Preconditions.checkNotNull(other);
      int size = size();
      // When the array is too small, elements are copied from the backing array if the subclass
      // exposes one; otherwise ObjectArrays.newArray makes one of exactly size() slots.
      if (other.length < size) {
         Object[] internal = internalArray();
         if (internal != null) {
            return Platform.copy(internal, internalArrayStart(), internalArrayEnd(), other);
         }
         other = ObjectArrays.newArray(other, size);
      } else if (other.length > size) {
         other[size] = null;
      }
      copyIntoArray(other, 0);
      return other;
   }

   @Deprecated
   @CanIgnoreReturnValue
   @DoNotCall("Always throws UnsupportedOperationException")
   public final boolean add(E e) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @CanIgnoreReturnValue
   @DoNotCall("Always throws UnsupportedOperationException")
   public final boolean remove(@CheckForNull Object object) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @CanIgnoreReturnValue
   @DoNotCall("Always throws UnsupportedOperationException")
   public final boolean addAll(Collection<? extends E> newElements) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @CanIgnoreReturnValue
   @DoNotCall("Always throws UnsupportedOperationException")
   public final boolean removeAll(Collection<?> oldElements) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @CanIgnoreReturnValue
   @DoNotCall("Always throws UnsupportedOperationException")
   public final boolean retainAll(Collection<?> elementsToKeep) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @DoNotCall("Always throws UnsupportedOperationException")
   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * Puts an ImmutableList.SerializedForm holding the toArray() result into the serialized stream
    * in place of this object.
    */
   public Object writeReplace() {
      return new ImmutableList.SerializedForm(toArray());
   }

   @DoNotMock
   public static abstract class Builder<E> {

      public static final int DEFAULT_INITIAL_CAPACITY = 4;

      /**
       * Grows by half plus one, e.g. 4 to 7; if that is still short, it takes the smallest power
       * of two not below minCapacity, e.g. 20 gives 32. A negative minCapacity means the caller's
       * count overflowed, and growth that overflows is clamped to Integer.MAX_VALUE.
       */
      public static int expandedCapacity(int oldCapacity, int minCapacity) {
         if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
         }

         int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
         if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
         }
         if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
         }
         return newCapacity;
      }

      @CanIgnoreReturnValue
      public abstract Builder<E> add(E element);

      @CanIgnoreReturnValue
      public Builder<E> addElements(E... elements) {
         for (E e : elements) {
            add(e);
         }
         return this;
      }

      @CanIgnoreReturnValue
      public Builder<E> addAll(Iterable<? extends E> elements) {
         for (E e : elements) {
            add(e);
         }
         return this;
      }

      @CanIgnoreReturnValue
      public Builder<E> addAllFrom(Iterator<? extends E> elements) {
         while (elements.hasNext()) {
            add(elements.next());
         }
         return this;
      }

      public abstract ImmutableCollection<E> build();
   }

   public abstract static class ArrayBasedBuilder<E> extends Builder<E> {
      Object[] contents;
      public int elementCount;
      /**
       * When true, the next ensureCapacity clones contents before any write, so other holders of
       * the current array miss later changes; growing clears it, since Arrays.copyOf already
       * returns a fresh array.
       */
      public boolean forceCopy;

      public ArrayBasedBuilder(int initialCapacity) {
         CollectPreconditions.checkNonnegative(initialCapacity, "initialCapacity");
         this.contents = new Object[initialCapacity];
         this.elementCount = 0;
      }

      @CanIgnoreReturnValue
      @Override
      public Builder<E> addElements(E... elements) {
         addAllArray(elements, elements.length);
         return this;
      }

      @CanIgnoreReturnValue
      @Override
      public Builder<E> addAll(Iterable<? extends E> elements) {
         // A Collection is sized with one ensureCapacity call; an ImmutableCollection then writes
         // into contents through copyIntoArray, skipping add and its per-element null check.
         if (elements instanceof Collection) {
            Collection<?> collection = (Collection<?>) elements;
            ensureCapacity(elementCount + collection.size());

            if (collection instanceof ImmutableCollection) {
               ImmutableCollection<?> immutableCollection = (ImmutableCollection<?>) collection;
               elementCount = immutableCollection.copyIntoArray(contents, elementCount);
               return this;
            }
         }
         super.addAll(elements);
         return this;
      }

      @CanIgnoreReturnValue
      @Override
      public ArrayBasedBuilder<E> add(E element) {
         Preconditions.checkNotNull(element);
         ensureCapacity(elementCount + 1);
         contents[elementCount++] = element;
         return this;
      }

      public final void addAllArray(Object[] elements, int n) {
         ObjectArrays.checkElementsNotNull(elements, n);
         ensureCapacity(elementCount + n);
         System.arraycopy(elements, 0, contents, elementCount, n);
         elementCount += n;
      }

      public final void ensureCapacity(int minCapacity) {
         if (contents.length < minCapacity) {
            contents =
                  Arrays.copyOf(
                        contents, Builder.expandedCapacity(contents.length, minCapacity));
            forceCopy = false;
            return;
         }
         if (forceCopy) {
            contents = contents.clone();
            forceCopy = false;
         }
      }
   }

   @CanIgnoreReturnValue
   public int copyIntoArray(Object[] dst, int offset) {
      for (E e : this) {
         dst[offset++] = e;
      }
      return offset;
   }

   /**
    * Null sends toArray down the copyIntoArray path; a subclass returning an array must also
    * override internalArrayStart and internalArrayEnd, which throw here.
    */
   @CheckForNull
   public Object[] internalArray() {
      return null;
   }

   public int internalArrayStart() {
      throw new UnsupportedOperationException();
   }

   public int internalArrayEnd() {
      throw new UnsupportedOperationException();
   }

   public abstract boolean isPartialView();

   public ImmutableList<E> asImmutableList() {
      if (isEmpty()) {
         return ImmutableList.of();
      }
      return ImmutableList.asImmutableList(toArray());
   }
}
