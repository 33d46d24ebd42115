package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.reflect.TypeToken;
import com.microblink.core.Promotion;
import com.microblink.core.SurveyAnswer;
import com.microblink.core.internal.QualifyPromotionMapper;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.SurveyResponseMapper;
import com.microblink.core.internal.UnQualifyPromotionsMapper;
import com.microblink.core.internal.services.QualifyingPromotion;
import com.microblink.core.internal.services.SurveyAnswerResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/** The promotions of a scan result, built from the promotion service's reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PromotionMappersTest {

    private static List<QualifyingPromotion> reply(String json) {
        return SerializationUtils.gson.fromJson(json, new TypeToken<List<QualifyingPromotion>>() { }.getType());
    }

    @Test
    public void qualifiedEntriesOfOneSlugMergeIntoOnePromotion() {
        List<Promotion> promotions = new QualifyPromotionMapper().transform(reply("["
                + "{\"promotion\":{\"id\":7,\"slug\":\"milk\",\"reward_value\":1.50,\"reward_currency\":\"USD\"},\"qualified_product_indices\":[0]},"
                + "{\"promotion\":{\"id\":8,\"slug\":\"milk\",\"reward_value\":2.00},\"qualified_product_indices\":[3]},"
                + "{\"promotion\":{\"id\":9,\"slug\":\"\",\"reward_value\":5}},"
                + "{\"promotion\":{\"id\":10,\"slug\":\"bread\"}}]"));

        assertEquals(2, promotions.size());
        Promotion milk = promotions.get(0).slug().equals("milk") ? promotions.get(0) : promotions.get(1);
        Promotion bread = milk == promotions.get(0) ? promotions.get(1) : promotions.get(0);
        assertEquals(7, milk.id());
        assertEquals("USD", milk.rewardCurrency());
        assertEquals(0, new BigDecimal("3.50").compareTo(milk.reward()));
        assertEquals(Arrays.asList(0, 3), milk.relatedProductIndexes());
        assertEquals(0, BigDecimal.ZERO.compareTo(bread.reward()));
    }

    @Test
    public void unqualifiedPromotionKeepsOnlyItsFirstError() {
        List<Promotion> promotions = new UnQualifyPromotionsMapper().transform(reply("["
                + "{\"promotion\":{\"id\":7,\"slug\":\"milk\"},\"errors\":[{\"code\":4,\"message\":\"too old\"},{\"code\":5,\"message\":\"other\"}]},"
                + "{\"promotion\":{\"id\":8,\"slug\":\"bread\"}}]"));

        assertEquals(2, promotions.size());
        assertEquals(4, promotions.get(0).errorCode());
        assertEquals("too old", promotions.get(0).errorMessage());
        assertEquals(0, promotions.get(1).errorCode());
        assertNull(promotions.get(1).errorMessage());
        assertTrue(new QualifyPromotionMapper().transform(null).isEmpty());
    }

    @Test
    public void aSurveyAnswerWithoutANextQuestionIsParceledWithTheScanResults() {
        List<SurveyAnswer> answers = new SurveyResponseMapper().mapAnswers(SerializationUtils.gson.fromJson(
                "[{\"id\":3,\"answer_text\":\"Yes\"}]", new TypeToken<List<SurveyAnswerResponse>>() { }.getType()));
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(answers);
        parcel.setDataPosition(0);
        List<SurveyAnswer> read = parcel.createTypedArrayList(SurveyAnswer.CREATOR);
        parcel.recycle();

        assertEquals(3, read.get(0).serverId());
        assertEquals("Yes", read.get(0).text());
        assertNull(read.get(0).nextQuestionIndex());
    }
}
