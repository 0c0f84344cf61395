/*
 * Drives the feedback screen end to end: send signs in, builds the activity, types the content,
 * taps confirm and settles, and each test then checks whether the screen finished and what the
 * backend's feedbacks table holds.
 */
package com.lanvalor.wuche_shipper.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTest {

    private FeedbackActivity send(String content) {
        signIn();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        activity.findViewById(R.id.btn_determine).performClick();
        settle();
        return activity;
    }

    @Test
    public void feedbackIsStored() {
        // The text is stored without its surrounding spaces, so the screen trims it before
        // sending.
        FeedbackActivity activity = send("  装货地址能否支持多个  ");
        assertTrue(activity.isFinishing());
        assertEquals(1, backend.table("feedbacks").size());
        assertEquals("装货地址能否支持多个", backend.table("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // Text of only spaces trims to empty, so the screen refuses it with a toast and adds no
        // row.
        FeedbackActivity activity = send("   ");
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, backend.table("feedbacks").size());
    }
}
