package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.annotation.NonNull;

import com.microblink.internal.Sdk;
import com.microblink.internal.merchant.ABNResultMapper;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.phone.PhoneResultMapper;
import com.microblink.internal.services.abn.ABNResponse;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.store.StoreLookUpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The lookup mappers hand a store/ABN response to the engine and tag what it finds with the
 * lookup that found it; the phone lookup never gives the engine a null city, state or raw text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MerchantLookupMappersTest {

    /** An engine that answers every lookup with one merchant and remembers what it was given. */
    private static final class AnsweringSdk extends Sdk {
        String city;
        String state;
        ArrayList<String> rawResults;
        boolean fail;

        private MerchantDetection found() {
            if (fail) {
                throw new IllegalStateException("engine failed");
            }
            MerchantDetection detection = new MerchantDetection();
            detection.merchantResult = new MerchantResult();
            return detection;
        }

        @Override
        public MerchantDetection phoneResults(@NonNull String data, @NonNull ArrayList<String> rawResults,
                                              @NonNull String city, @NonNull String state) {
            this.city = city;
            this.state = state;
            this.rawResults = rawResults;
            return found();
        }

        @Override
        public MerchantDetection abnLookup(@NonNull String data, @NonNull List<String> rawResults) {
            return found();
        }
    }

    @Test
    public void phoneLookupDefaultsMissingRequestFieldsAndTagsThePhoneSource() {
        AnsweringSdk sdk = new AnsweringSdk();
        MerchantDetection detection = new PhoneResultMapper(sdk, new StoreLookupRequest())
                .transform(new StoreLookUpResponse());

        assertEquals("PHONE", detection.merchantResult.source);
        assertEquals("", sdk.city);
        assertEquals("", sdk.state);
        assertEquals(0, sdk.rawResults.size());

        ArrayList<String> raw = new ArrayList<>();
        raw.add("CORNER MARKET");
        new PhoneResultMapper(sdk, new StoreLookupRequest().city("Springfield").state("IL").rawResults(raw))
                .transform(new StoreLookUpResponse());
        assertEquals("Springfield", sdk.city);
        assertEquals("IL", sdk.state);
        assertSame(raw, sdk.rawResults);
    }

    @Test
    public void abnLookupTagsItsSourceAndAnEngineFailureGivesNoDetection() {
        AnsweringSdk sdk = new AnsweringSdk();
        MerchantDetection detection = new ABNResultMapper(sdk, new ArrayList<>()).transform(new ABNResponse());
        assertEquals(MerchantResult.ABN, detection.merchantResult.source);

        sdk.fail = true;
        assertNull(new ABNResultMapper(sdk, new ArrayList<>()).transform(new ABNResponse()));
        assertNull(new PhoneResultMapper(sdk, new StoreLookupRequest()).transform(new StoreLookUpResponse()));
    }
}
