package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Tasks;

import com.microblink.core.Coupon;
import com.microblink.core.CouponType;
import com.microblink.core.DateTime;
import com.microblink.core.Product;
import com.microblink.core.internal.DateUtils;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.internal.CouponMapper;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductSummaryDigest;
import com.microblink.internal.StringTypeDateTimeTransformer;
import com.microblink.internal.services.linux.LinuxResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the OCR service reads from the frames becomes the receipt's date, total, products and
 * coupons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OcrServiceResultsTest {

    private static LinuxResponse response(String json) {
        return SerializationUtils.gson.fromJson(json, LinuxResponse.class);
    }

    @Test
    public void missingDateAndTotalComeFromTheFirstFrameThatReadADate() {
        Map<Integer, LinuxResponse> frames = new LinkedHashMap<>();
        frames.put(0, response("{\"total\":{\"value\":9.99,\"confidence\":60}}"));
        frames.put(1, response("{\"date\":{\"value\":\"03/14/2025\",\"confidence\":90},"
                + "\"total\":{\"value\":12.5,\"confidence\":80},"
                + "\"products\":[{\"rsd\":{\"value\":\"MILK 2%\",\"confidence\":95},"
                + "\"rpn\":{\"value\":\"4011\",\"confidence\":90},\"price\":{\"value\":3.49,\"confidence\":99},\"line\":4}],"
                + "\"discounts\":[{\"description\":{\"value\":\"MILK CPN\"},\"line\":5,"
                + "\"price\":{\"value\":-0.5},\"type\":{\"value\":\"coupon\"}}]}"));

        InvertedText text = new InvertedTextLinuxTransformer().transform(frames);

        assertEquals("03/14/2025", text.date().value());
        assertEquals(12.5f, text.total().value(), 0.001f);
        assertEquals("MILK 2%", text.products().get(0).description);
        assertEquals("4011", text.products().get(0).sku);
        assertEquals(3.49f, text.products().get(0).price, 0.001f);
        assertEquals(4, text.products().get(0).line);
        assertEquals("coupon", text.coupons().get(0).discountType);
        assertEquals(-0.5f, text.coupons().get(0).price, 0.001f);
        assertNull(new InvertedTextLinuxTransformer().transform(Map.of(0, response("{}"))));
    }

    @Test
    public void anAfternoonTimeReadWithItsMarkerStaysInTheAfternoon() {
        InvertedText text = new InvertedTextLinuxTransformer().transform(Map.of(0, response(
                "{\"date\":{\"value\":\"03/14/2025\",\"confidence\":90},"
                + "\"time\":{\"value\":\"06:30:00 PM\",\"confidence\":90}}")));
        DateTime dateTime = new StringTypeDateTimeTransformer().transform(text.dateTime());
        assertEquals("18:30", dateTime.time().value());

        DateTime printed = DateUtils.dateTimeFromSources("Mar 14, 2025 06:30:00 PM", 90f, null, 0f);
        assertEquals("18:30", DateUtils.shortTime(printed.dateTime()));
    }

    @Test
    public void couponsNameTheProductPrintedOnTheirRelatedLine() {
        List<Product> products = Arrays.asList(
                Product.newBuilder().line(2).build(), Product.newBuilder().line(4).build());
        OcrDiscount milk = new OcrDiscount();
        milk.discountType = "Discount";
        milk.price = -0.5f;
        milk.relatedProductLineNumber = 4;
        OcrDiscount other = new OcrDiscount();
        other.discountType = "bogo";
        other.relatedProductLineNumber = 9;

        List<Coupon> coupons = new CouponMapper(products).transform(Arrays.asList(milk, other));

        assertEquals(CouponType.DISCOUNT, coupons.get(0).type());
        assertEquals(1, coupons.get(0).relatedProductIndex());
        assertEquals(-0.5f, coupons.get(0).amount().value(), 0.001f);
        assertEquals(CouponType.UNKNOWN, coupons.get(1).type());
        assertEquals(-1, coupons.get(1).relatedProductIndex());
    }

    @Test
    public void aTipReadWithTheTotalBecomesTheReceiptsTip() {
        OcrResult pass = new OcrResult();
        pass.tip = 3f;
        pass.tipConfidence = 80;
        pass.total = 23f;
        pass.totalConfidence = 90;
        Receipt receipt = new Receipt();

        new OcrResultsTransformer(receipt).transform(pass);

        assertEquals(23f, receipt.total().value(), 0.001f);
        assertEquals(3f, receipt.tip().value(), 0.001f);
    }

    @Test
    public void productsWhoseLookupFailedAreLookedUpAgainByTheNextRecognize() {
        OcrProduct milk = new OcrProduct();
        milk.sku = "4011";
        milk.line = 4;
        List<List<OcrProduct>> sent = new ArrayList<>();
        // the first lookup fails (no network), the second one is answered
        ProductDetector detector = new ProductDetector((items, bannerId, state, city, rescan, minimal) -> {
            sent.add(new ArrayList<>(items));
            return sent.size() == 1
                    ? Tasks.forException(new IOException("offline"))
                    : Tasks.forResult(new ProductSummaryDigest(Collections.emptyList()));
        });

        detector.recognize(Collections.singletonList(milk), 12, null, null, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        detector.recognize(Collections.singletonList(milk), 12, null, null, false, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("lookups sent", 2, sent.size());
        assertEquals(Collections.singletonList(milk), sent.get(1));
    }
}
