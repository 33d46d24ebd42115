/*
 * Holds a status code, a message, a count and an optional list of TransactionsBean entries, each
 * with two int and two String fields. All accessors are plain reads and writes, and nothing ties
 * count to the list's size.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class LedgerResponse {
    public static final int $stable = 8;

    /**
     * Set independently of transactions, so count may differ from getTransactions().size(); a loop
     * should bound itself by the list, not by count, to avoid IndexOutOfBoundsException.
     */
    private int count;

    @Nullable
    private String message;

    private int status;

    @Nullable
    private List<TransactionsBean> transactions;

    /**
     * c and s read 0 when unset and d and n read null; the accessors keep the one-letter names.
     */
    @StabilityInferred(parameters = 0)
    public static final class TransactionsBean {
        public static final int $stable = 8;

        private int c;

        @Nullable
        private String d;

        @Nullable
        private String n;

        private int s;

        public final int getC() {
            return this.c;
        }

        @Nullable
        public final String getD() {
            return this.d;
        }

        @Nullable
        public final String getN() {
            return this.n;
        }

        public final int getS() {
            return this.s;
        }

        public final void setC(int c) {
            this.c = c;
        }

        public final void setD(@Nullable String d) {
            this.d = d;
        }

        public final void setN(@Nullable String n) {
            this.n = n;
        }

        public final void setS(int s) {
            this.s = s;
        }
    }

    public final int getCount() {
        return this.count;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    @Nullable
    public final List<TransactionsBean> getTransactions() {
        return this.transactions;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTransactions(@Nullable List<TransactionsBean> transactions) {
        this.transactions = transactions;
    }
}
