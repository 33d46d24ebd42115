package com.ralrelix.sdk.storage;

import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs one transaction at a time over a preferences file: changes are collected and written
 * together on commit, or dropped on rollback. A transaction ends once; a later commit or rollback
 * does nothing.
 */
public final class TransactionManager {

    private final ReentrantLock lock = new ReentrantLock();
    private final SharedPreferences preferences;

    public TransactionManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final Transaction begin() {
        lock.lock();
        return new Transaction(preferences.edit());
    }

    public final class Transaction implements Persistence.Editor {
        private final SharedPreferences.Editor editor;
        private boolean ended;

        Transaction(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public final Persistence.Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        @Override
        public final Persistence.Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        public final void commit() {
            if (ended) {
                return;
            }
            ended = true;
            try {
                editor.commit();
            } finally {
                lock.unlock();
            }
        }

        public final void rollback() {
            if (ended) {
                return;
            }
            ended = true;
            lock.unlock();
        }
    }
}
