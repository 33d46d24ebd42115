// Stand-in for com.rallelio.sdk.internal.functional.Pair of the Button affiliate SDK (not served):
// two values held together (a card's event property: name and value).
package com.rallelio.sdk.internal.functional;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
