package com.microblink.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.Security;
import java.util.Map;

/**
 * The SDK's encrypted storage: what is written is read back with its type, nothing of it is
 * stored in plain text, and a store opened with another token sees none of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncryptedStorageTest {

    // The SDK's cipher, AES/CBC/PKCS7Padding, comes with Android's own provider; the JVM that
    // hosts the tests gets it from Bouncy Castle.
    @Before
    public void addAndroidCipherProvider() {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    private static Storage storage(@NonNull String token) {
        return new Storage(new Sdk() {
            @NonNull
            @Override
            public String storageToken() {
                return token;
            }
        });
    }

    @Test
    public void valuesAreReadBackByTypeAndStoredEncrypted() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = storage("0123456789abcdef").storage(context, "secure-test", true);

        assertTrue(preferences.edit().putString("user", "alice").putInt("count", 3).commit());

        assertEquals("alice", preferences.getString("user", null));
        assertEquals(3, preferences.getInt("count", 0));
        assertEquals("none", preferences.getString("count", "none"));
        assertTrue(preferences.contains("user"));

        for (Map.Entry<String, ?> entry : context.getSharedPreferences("secure-test", Context.MODE_PRIVATE).getAll().entrySet()) {
            assertFalse(entry.getKey().contains("user"));
            assertFalse(String.valueOf(entry.getValue()).contains("alice"));
        }

        assertNull(storage("fedcba9876543210").storage(context, "secure-test", true).getString("user", null));

        preferences.edit().remove("user").commit();
        assertFalse(preferences.contains("user"));
    }
}
