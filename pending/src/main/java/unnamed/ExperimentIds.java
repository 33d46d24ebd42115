/*
 * Value object holding two optional byte arrays, compared, hashed and printed by their contents
 * rather than by identity. The constructor and getters store and return the caller's arrays
 * without copying, so later changes to those arrays show through. The nested Builder collects both
 * arrays through chained setters, and build() passes them to the constructor; an array never set
 * stays null.
 */
package unnamed;

import java.util.Arrays;
import androidx.annotation.Nullable;

public final class ExperimentIds extends AbstractExperimentIds {
    private final byte[] clearBlob;
    private final byte[] encryptedBlob;

    @Override
    public @Nullable byte[] getClearBlob() {
        return clearBlob;
    }

    @Override
    public @Nullable byte[] getEncryptedBlob() {
        return encryptedBlob;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any AbstractExperimentIds, not only this class; for other subclasses
        // the arrays are read through their getters. Arrays.equals counts two null arrays as
        // equal.
        if (obj instanceof AbstractExperimentIds) {
            AbstractExperimentIds that = (AbstractExperimentIds) obj;
            return
                    Arrays.equals(this.clearBlob, (that instanceof ExperimentIds) ? ((ExperimentIds) that).clearBlob : that.getClearBlob())
                            && Arrays.equals(
                            this.encryptedBlob, (that instanceof ExperimentIds) ? ((ExperimentIds) that).encryptedBlob : that.getEncryptedBlob());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two content hashes with the constant 1000003; Arrays.hashCode gives 0 for a
        // null array, so objects that are equal under equals also hash alike.
        return
                ((Arrays.hashCode(clearBlob) ^ 1000003) * 1000003)
                        ^ Arrays.hashCode(encryptedBlob);
    }

    @Override
    public String toString() {
        return "ExperimentIds{"
                + "clearBlob="
                + Arrays.toString(clearBlob)
                + ", encryptedBlob="
                + Arrays.toString(encryptedBlob)
                + "}";
    }

    public ExperimentIds(@Nullable byte[] clearBlob, @Nullable byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    public static final class Builder extends AbstractExperimentIds.Builder {
        private   byte[] clearBlob;
        private   byte[] encryptedBlob;
        @Override
        public AbstractExperimentIds.Builder setClearBlob(@Nullable byte[] clearBlob) {
            this.clearBlob = clearBlob;
            return this;
        }
        @Override
        public AbstractExperimentIds.Builder setEncryptedBlob(@Nullable byte[] encryptedBlob) {
            this.encryptedBlob = encryptedBlob;
            return this;
        }
        @Override
        public AbstractExperimentIds build() {
            return
                    new ExperimentIds(clearBlob, encryptedBlob);
        }
    }
}
