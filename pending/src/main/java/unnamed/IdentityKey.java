/*
 * Wraps an object so hash-based collections compare it by reference rather than equals, caching
 * System.identityHashCode as the hash.
 */
package unnamed;

public final class IdentityKey {
    public final int hash;
    public final Object referent;

    public IdentityKey(Object referent) {
        this.hash = System.identityHashCode(referent);
        this.referent = referent;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IdentityKey)) return false;
        IdentityKey that = (IdentityKey) o;
        return hash == that.hash && referent == that.referent;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
