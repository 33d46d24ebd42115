package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.core.util.Pair;

import com.microblink.core.Retailer;
import com.microblink.internal.merchant.MerchantResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The merchant names list the recognizer matches receipt text against: read for the scan's
 * country from the copy on the device, and the rules that pick its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MerchantListTest {

    private static final String HEADER =
            "Merchant Name,Logo-Text_Merchant_Name,Banner ID,Channel,Country,banner_if_fuel_found\n";

    @Test
    public void recognizerLoadsTheListOnTheDeviceForTheScanCountry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK is set up by its content provider, as at the app's start.
        context.getContentResolver().acquireContentProviderClient(
                "com.teltelin.swagbucksmobile.BlinkRecognizerProvider");
        File file = MerchantRepository.file(context);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((HEADER
                    + "\"Tim Hortons, Inc\",Tim Hortons,77,Quick Service,CA,\n"
                    + "Tesco,,12,Grocery,UK,\n").getBytes(StandardCharsets.UTF_8));
        }

        new CSVMerchantRunner(ScanOptions.newBuilder().countryCode("CA").build(), BlinkReceiptSdk.sdk()).run();

        MerchantResult tims = LegacyMerchantManager.getInstance().merchantResult("Tim Hortons");
        assertNotNull(tims);
        assertEquals("Tim Hortons, Inc", tims.name);
        assertEquals(77, tims.bannerId);
        assertEquals("Quick Service", tims.channel);
        assertNull(LegacyMerchantManager.getInstance().merchantResult("Tesco"));
        assertEquals(1, LegacyMerchantManager.getInstance().merchants().size());
    }

    @Test
    public void rowsOfTheCountryWinAndNeighbourRowsFillIn() {
        MerchantRepository repository = new MerchantRepository(RuntimeEnvironment.getApplication());

        Pair<List<List<String>>, Map<String, CsvMerchant>> csv = repository.csv("CA", HEADER
                + "Costco,,5,Warehouse,US,\n"
                + "Costco,,6,Warehouse,CA,\n"
                + "Loblaws,,9,Grocery,CA,\n"
                + "Loblaws,,10,Grocery,US,\n"
                + "Shell,,n/a,Fuel,,31\n"
                + "Aldi,,4,Grocery,DE,\n"
                + ",,8,Grocery,CA,\n");

        assertNotNull(csv);
        Map<String, CsvMerchant> merchants = csv.second;
        // A row of the scan's country replaces a US one; a US row never replaces a CA one.
        assertEquals(6, merchants.get("Costco").bannerId());
        assertEquals(9, merchants.get("Loblaws").bannerId());
        // A row without a country counts as US; a banner id that is no number gives the unknown one.
        assertEquals(Retailer.UNKNOWN.bannerId(), merchants.get("Shell").bannerId());
        assertEquals(31, merchants.get("Shell").fuelBannerIdAsInt());
        assertNull(merchants.get("Aldi"));
        assertEquals(3, merchants.size());
        // Every row of the country or its neighbour is kept whole, nameless ones too.
        assertEquals(6, csv.first.size());
    }
}
