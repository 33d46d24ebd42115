/*
 * Wraps one int that callers can read and change in place; equality and the hash code follow the
 * current value.
 */
package unnamed;

import java.io.Serializable;

/**
 * A mutable {@code int} wrapper.
 */
@NonNullElements
@PortableClass
public final class MutableInt implements Serializable
{
    private int value;

    public MutableInt(final int value)
    {
        this.value = value;
    }

    public void add(final int operand)
    {
        // Overflow wraps around as in ordinary int addition; for example, Integer.MAX_VALUE plus 1
        // gives Integer.MIN_VALUE.
        this.value += operand;
    }

    public int addAndGet(final int operand)
    {
        this.value += operand;
        return value;
    }

    public int get()
    {
        return value;
    }

    public int getAndSet(final int value)
    {
        final int result = this.value;
        this.value = value;
        return result;
    }

    public void set(final int value)
    {
        this.value = value;
    }

    /**
     * Equality depends on the mutable value, so changing an instance after it is stored in a hash
     * set, or used as a map key, breaks lookups.
     */
    @Override
    public boolean equals(final @NullableValue Object obj)
    {
        if (obj instanceof MutableInt)
        {
            return ((MutableInt) obj).value == value;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return Integer.toString(value);
    }
}
