/*
 * Checks what MainActivity shows once its start requests are answered, first for a signed-in party
 * and then for a signed-out start. start() builds and settles the activity. The assertions read
 * the views and the UrlContent values that the start responses fill. The second test also shows
 * the freight-eye block following the party row's isSourceResources value.
 */
package com.lanvalor.wuche_shipper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher starts on the home screen, filled from the server. */
public class HomeStartTest extends AppTest {

    /**
     * Builds MainActivity and waits in settle() until no request is in flight, so every view
     * checked below already holds its server data.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /**
     * Counts the direct children of a container, used for the banner pages.
     */
    private static int children(MainActivity main, int id) {
        return ((ViewGroup) main.findViewById(id)).getChildCount();
    }

    @Test
    public void signedInHomeIsFilledFromTheServer() {
        signIn();
        // Set before the start, as after a sign-in; the signed-out start in the next test clears
        // it again.
        UrlContent.BRANCH_CODE = "B01";
        MainActivity main = start();
        // Two banner pages from the server here; the signed-out start shows a single one.
        assertEquals(2, children(main, R.id.convenientBanner));
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.default_img).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_hyzy_isShow).getVisibility());
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        // Three marquee rows, each shown as origin "—>" destination.
        assertEquals(3, marquee.getChildCount());
        assertEquals("曹妃甸区—>唐山市", ((TextView) marquee.getChildAt(0)).getText().toString());
        TextView unread = main.findViewById(R.id.tv_unreadTotal);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // The badge shows the unread count the server returned for this party.
        assertEquals("2", unread.getText().toString());
        // the user's values and the service phone came with the start
        assertEquals("13800000001", UrlContent.USER_PHONE);
        assertEquals("SHIPMENT", UrlContent.PARTY_TYPE);
        assertEquals("0", UrlContent.ID_EXPIRE);
        assertEquals("400-800-1234", UrlContent.TEL_PHONE);
        // same version as the server's: no update dialog, only the loading one
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void freightEyeFollowsTheServerAndSignedOutHomeLoadsNoUserData() {
        signIn();
        // isSourceResources 0 in the party row hides the cl_hyzy_isShow block even when signed in.
        backend.table("parties").get(0).getAsJsonObject().addProperty("isSourceResources", 0);
        MainActivity main = start();
        assertEquals(View.GONE, main.findViewById(R.id.cl_hyzy_isShow).getVisibility());

        // Clearing HEADERS removes the Authorization header that signIn() added; UrlContent.TOKEN
        // stays set, so only the missing header marks this start as signed out.
        WCBaseActivity.HEADERS.clear();
        UrlContent.BRANCH_CODE = "";
        main = start();
        assertEquals(1, children(main, R.id.convenientBanner));
        assertEquals(View.VISIBLE, main.findViewById(R.id.default_img).getVisibility());
        // No adapter at all: when signed out the list is never set up.
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter());
        assertEquals(View.GONE, main.findViewById(R.id.tv_unreadTotal).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_hyzy_isShow).getVisibility());
        // the empty marquee does not flip
        assertFalse(((ViewFlipper) main.findViewById(R.id.marqueeView)).isFlipping());
    }
}
