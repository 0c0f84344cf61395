/*
 * Tests where MainActivity's clickable views lead, under Robolectric. Each case starts
 * MainActivity, lets its start requests finish, clicks a view and reads the intent it started from
 * the activity's shadow. When signed out, each of the listed buttons leads to OtherLoginActivity;
 * after signIn() and a fresh start they open their own screens, and some lists are run to check
 * their first row. With the party's idExpire set to "1", the buttons in GUARDED go to
 * CertificationActivity with a toast instead.
 */
package com.lanvalor.wuche_shipper.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.order_source.OrderSourceActivity;
import com.lanvalor.wuche_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.OtherLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The home screen's buttons, sign-in first and clickToJudge before guarded screens. */
public class HomeNavigationTest extends AppTest {

    /**
     * Buttons checked against the party's ID expiry; tv_goods_source is not among them and opens
     * its screen either way.
     */
    private static final int[] GUARDED = {R.id.tv_sendGoods, R.id.tv_accountInformation, R.id.tv_cargoStatistics};

    /**
     * A new MainActivity is built whenever signIn() or a backend row has changed, and settle()
     * waits for the requests it sends on start.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Clicks the view and returns the screen it started. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work posted by the click runs before the started intent is
        // read. The shadow hands each started intent out once, so a later call does not see it
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Runs the started screen and returns the texts of its list's first row. */
    private String firstRow(Intent intent, int rows) throws Exception {
        // The screen is built with the very intent the click produced, so its extras reach it as
        // in a real start.
        Activity screen = Robolectric.buildActivity(Class.forName(target(intent)).asSubclass(Activity.class), intent).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // rows is the number of items the backend is expected to return for that list.
        assertEquals(rows, list.getAdapter().getItemCount());
        // Takes the first child of the first row's layout; the cast requires it to be a TextView.
        return ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void buttonsAskForSignInFirstThenOpenTheirScreens() throws Exception {
        MainActivity main = start();
        for (int id : new int[]{R.id.tv_more_news, R.id.tv_sendGoods, R.id.tv_goods_source, R.id.tv_accountInformation,
                R.id.tv_message, R.id.tv_cargoStatistics}) {
            // No token or Authorization header has been set yet, so every button here is sent to
            // the sign-in screen.
            assertEquals(OtherLoginActivity.class.getName(), target(click(main, id)));
        }

        signIn();
        // A fresh start after signIn() so the home screen runs with the signed-in state.
        main = start();
        assertEquals(FreightIndexActivity.class.getName(), target(click(main, R.id.tv_more_news)));
        assertEquals(ReleaseSourceActivity.class.getName(), target(click(main, R.id.tv_sendGoods)));
        assertEquals(OrderSourceActivity.class.getName(), target(click(main, R.id.tv_goods_source)));
        assertEquals(AccountActivity.class.getName(), target(click(main, R.id.tv_accountInformation)));
        // tv_tel starts a dial intent for the service phone that came with the start data, not an
        // app screen.
        Intent dial = click(main, R.id.tv_tel);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), target(banner));
        assertEquals(UrlContent.BASE_URL + "pages/notice", banner.getStringExtra("url"));
        ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildAt(0).performClick();
        assertEquals(CarSourceActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));

        // the targets list what the server has; listed messages count as read
        assertEquals("秦皇岛—天津  煤炭", firstRow(click(main, R.id.tv_more_news), 10));
        assertEquals("运单已卸货", firstRow(click(main, R.id.tv_message), 3));
        assertEquals("发布货源", firstRow(click(main, R.id.tv_cargoStatistics), 3));
        // A new start fetches the unread count again; with the messages now read it is zero and
        // the badge is hidden.
        main = start();
        assertEquals(View.GONE, main.findViewById(R.id.tv_unreadTotal).getVisibility());
    }

    @Test
    public void clickToJudgeSendsAnExpiredIdToCertificationFirst() {
        signIn();
        // The backend row is edited in place before start(), so the start data carries idExpire
        // "1".
        backend.table("parties").get(0).getAsJsonObject().addProperty("idExpire", "1");
        MainActivity main = start();
        for (int id : GUARDED) {
            assertEquals(CertificationActivity.class.getName(), target(click(main, id)));
            // The same toast is expected after each guarded click, not just the first.
            assertEquals("您的身份证已过期，请重新上传认证信息", ShadowToast.getTextOfLatestToast());
        }
        // screens without the judgement still open
        assertEquals(OrderSourceActivity.class.getName(), target(click(main, R.id.tv_goods_source)));

        // Setting the row back to "0" and starting again lets all three guarded buttons open their
        // real screens.
        backend.table("parties").get(0).getAsJsonObject().addProperty("idExpire", "0");
        main = start();
        assertEquals(ReleaseSourceActivity.class.getName(), target(click(main, R.id.tv_sendGoods)));
        assertEquals(AccountActivity.class.getName(), target(click(main, R.id.tv_accountInformation)));
        assertEquals(DataStatisticsActivity.class.getName(), target(click(main, R.id.tv_cargoStatistics)));
    }
}
