/*
 * Holds the given product list by reference; create and the constructor do the same thing, and the
 * list may be null because neither checks it.
 */
package com.microblink;

import com.microblink.core.Product;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Recognizer result holding the products matched against the search targets.
 */
public final class SearchTargetResult implements RecognizerResult {

    private final List<Product> targetMatches;

    public SearchTargetResult(List<Product> targetMatches) {
        this.targetMatches = targetMatches;
    }

    public static SearchTargetResult create(List<Product> targetMatches) {
        return new SearchTargetResult(targetMatches);
    }

    /**
     * @return list of products in receipt.
     */
    @Nullable
    public List<Product> targetMatches() {
        // Returns the same list object that was passed in, so later changes made through the
        // caller's reference show here too.
        return targetMatches;
    }

    @Override
    public String toString() {
        return "SearchTargetResult{" +
                "targetMatches=" + targetMatches +
                '}';
    }
}
