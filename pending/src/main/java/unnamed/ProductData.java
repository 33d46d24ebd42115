/*
 * Immutable value holding a nullable product id. It is equal to any AbstractProductData with the
 * same id and has a matching hash.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ProductData extends AbstractProductData {
    public final Integer productId;

    @Override
    @Nullable
    public Integer getProductId() {
        return this.productId;
    }

    public ProductData(@Nullable Integer num) {
        this.productId = num;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other side is read through getProductId, so another subclass with the same id, or
        // both ids null, counts as equal.
        if (obj instanceof AbstractProductData) {
            Integer num = this.productId;
            Integer productId2 = ((AbstractProductData) obj).getProductId();
            if (num == null) {
                if (productId2 == null) {
                    return true;
                }
                return false;
            } else if (num.equals(productId2)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Integer num = this.productId;
        // A null id hashes to 0, giving 0 ^ 1000003 = 1000003; equal ids always give equal hashes.
        return (num != null ? num.hashCode() : 0) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
