/*
 * Presents a javax.crypto.Mac with a fixed key as a hash function. The constructor builds and
 * initialises a prototype Mac. Each newHasher call returns an independent MacHasher, cloning the
 * prototype when the provider allows it and otherwise creating and initialising a new Mac. A
 * MacHasher feeds bytes into its own Mac and finishes once with hash(); after that, any further
 * update or hash call fails its state check.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

/**
 * HashFunction adapter for javax.crypto.Macs.
 */
@Immutable
public final class MacHashFunction extends AbstractHashFunction {

  public final Mac prototype;
  public final Key key;
  public final String toString;
  public final int bits;
  public final boolean supportsClone;

  public MacHashFunction(String algorithmName, Key key, String toString) {
    // Building the prototype here makes an unknown algorithm or an unusable key fail at
    // construction rather than at the first hash.
    this.prototype = createMac(algorithmName, key);
    this.key = NullChecks.checkNotNull(key);
    this.toString = NullChecks.checkNotNull(toString);
    // Mac length is given in bytes; for example, a 32-byte MAC reports 256 bits.
    this.bits = (int) (prototype.getMacLength() * 8);
    // Probed once, so newHasher does not try a clone it already knows would fail.
    this.supportsClone = supportsClone(prototype);
  }

  public static Mac createMac(String algorithmName, Key key) {
    // Turns the checked exceptions into unchecked ones: an unavailable algorithm becomes
    // IllegalStateException, and a rejected key becomes IllegalArgumentException.
    try {
      Mac mac = Mac.getInstance(algorithmName);
      mac.init(key);
      return mac;
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    } catch (InvalidKeyException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static boolean supportsClone(Mac mac) {
    try {
      // The clone is discarded; only whether cloning throws matters here.
      mac.clone();
      return true;
    } catch (CloneNotSupportedException e) {
      return false;
    }
  }
  @Override
  public int bits() {
    return bits;
  }

  @Override
  public Hasher newHasher() {
    if (supportsClone) {
      try {
        // The clone copies the already keyed state, so no new init is needed. The prototype itself
        // is never fed data, so every clone starts from the freshly initialised state.
        return new MacHasher((Mac) prototype.clone());
      } catch (CloneNotSupportedException e) {
        // falls through
      }
    }
    // Reached when cloning is unsupported or failed anyway; builds a new Mac from the algorithm
    // name and the stored key.
    return new MacHasher(createMac(prototype.getAlgorithm(), key));
  }

  @Override
  public String toString() {
    return toString;
  }

  public static final class MacHasher extends AbstractByteHasher {

    public final Mac mac;
    /**
     * Set by hash(). Every update and hash checks it first, so a finished hasher cannot be reused.
     */
    public boolean done;

    public MacHasher(Mac hash) {
      this.mac = hash;
    }

    public final void checkNotDone() {
      NullChecks.checkState(!done, "Cannot re-use a Hasher after calling hash() on it");
    }

    @Override
    public void update(byte input) {
      checkNotDone();
      mac.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
      checkNotDone();
      mac.update(input, offset, length);
    }

    @Override
    public void update(ByteBuffer bytes) {
      checkNotDone();
      NullChecks.checkNotNull(bytes);
      mac.update(bytes);
    }

    @Override
    public void update(byte[] input) {
      checkNotDone();
      mac.update(input);
    }

    @Override
    public HashCode hash() {
      checkNotDone();
      // Set before doFinal, so the hasher stays unusable even if doFinal throws.
      done = true;
      return HashCode.fromBytes(mac.doFinal());
    }
  }
}
