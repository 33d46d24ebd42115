/*
 * Counts the bytes passing through a wrapped stream by adding each n reported to onWrite to a long
 * total, read and reset under the instance lock; the int variants throw above Integer.MAX_VALUE.
 */
package unnamed;

import java.io.OutputStream;

public class CountingOutputStream extends ProxyOutputStream {
    public long count = 0;

    public CountingOutputStream(final OutputStream out) {
        super(out);
    }

    @Override
    public synchronized void onWrite(final int n) {
        this.count += n;
    }

    public synchronized long getByteCount() {
        return this.count;
    }

    /**
     * Reading and zeroing in one synchronized step means no write counted in between is lost.
     */
    public synchronized long resetCount() {
        final long tmp = this.count;
        this.count = 0;
        return tmp;
    }

    /**
     * The reset runs before the range check, so a total of 3000000000 is zeroed and then throws.
     */
    public int getCountAndReset() {
        final long result = this.resetCount();
        if (result > Integer.MAX_VALUE) {
            throw new ArithmeticException("The byte count " + result + " is too large to be converted to an int");
        }
        return (int) result;
    }

    public int getCount() {
        final long result = this.getByteCount();
        if (result > Integer.MAX_VALUE) {
            throw new ArithmeticException("The byte count " + result + " is too large to be converted to an int");
        }
        return (int) result;
    }
}
