/*
 * Tests ChooseAddressActivity, the map picker that a route form opens for a result when
 * UrlContent.CHOOSE_MAP is "1". The static helpers are shared with CommonSitTest. open builds the
 * picker from the intent the caller started, pick searches a keyword and taps the first result,
 * and confirm enters a contact and hands the picker's result back to the caller through
 * receiveResult. open stores the request intent in a static field that confirm reuses, so each
 * confirm must follow its own open.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.AddRouteActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Pick a point on the map (map mode) for a route form. */
public class ChooseAddressTest extends AppTest {

    /**
     * Signs in and switches route forms to map mode before each test.
     */
    @Before
    public void mapMode() {
        signIn();
        UrlContent.CHOOSE_MAP = "1";
    }

    @After
    public void listMode() {
        UrlContent.CHOOSE_MAP = "0";
    }

    /**
     * Clicks, then idles the main looper so work posted by the handler runs before the caller
     * checks anything.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setting the text fires the screen's text watchers; idling lets any search results they post
     * arrive.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The request intent from the last open, kept so that confirm can deliver the result against
     * the same intent.
     */
    private static Intent started;

    /** Starts the map screen that the caller asked for, as the host would. */
    static ChooseAddressActivity open(Activity caller) {
        // Takes the intent the caller started for a result, checks that it targets the picker,
        // then builds the picker with it.
        started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAddressActivity.class.getName(), started.getComponent().getClassName());
        ChooseAddressActivity map = Robolectric.buildActivity(ChooseAddressActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    /** Goes on from the place shown, enters the contact and confirms; the answer goes back to the caller. */
    static void confirm(Activity caller, ChooseAddressActivity map) {
        click(map.findViewById(R.id.rl_get_info));
        type(map, R.id.et_name, "孙七");
        type(map, R.id.et_phone, "13600000007");
        click(map.findViewById(R.id.tv_confirm));
        ShadowActivity shadow = shadowOf(map);
        // The picker reports CHOOSE_ADDRESS_CODE as its result code, and the caller receives that
        // code as it is.
        assertEquals(ChooseAddressActivity.CHOOSE_ADDRESS_CODE, shadow.getResultCode());
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Searches the keyword on the map the caller opened, taps the first place found and confirms it. */
    static void pick(Activity caller, String keyword) {
        ChooseAddressActivity map = open(caller);
        type(map, R.id.et_search, keyword);
        // A matching search shows the result layout; tapping a row hides it again and moves the
        // map to that place.
        assertEquals(View.VISIBLE, map.ll_layout.getVisibility());
        click(map.mRecyclerView.getChildAt(0));
        assertEquals(View.GONE, map.ll_layout.getVisibility());
        confirm(caller, map);
    }

    @Test
    public void routePickedOnTheMapFillsTheRouteForm() {
        // AddRouteActivity is given an empty ReleaseSourceBean to fill.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRouteActivity.class)
                .putExtra("bean", new ReleaseSourceBean());
        AddRouteActivity route = Robolectric.buildActivity(AddRouteActivity.class, intent).setup().get();
        type(route, R.id.et_name1, "赵六");
        type(route, R.id.et_phone1, "13500000001");
        type(route, R.id.et_name2, "钱八");
        type(route, R.id.et_phone2, "13500000002");

        // sender: found by keyword
        click(route.findViewById(R.id.iv_location1));
        pick(route, "天津港");
        // The region text and the place name typed into the detail field both come from the picked
        // result.
        assertEquals("天津市天津市滨海新区", ((TextView) route.findViewById(R.id.tv_sit1)).getText().toString());
        assertEquals("天津港物流园", ((TextView) route.findViewById(R.id.et_address1)).getText().toString());

        // receiver: the map opens at the device's location, the user drags it north to the place
        click(route.findViewById(R.id.iv_location2));
        ChooseAddressActivity map = open(route);
        // With no point given, the picker opens at the device's location.
        assertEquals("唐山市人民政府", map.tv_name.getText().toString());
        long t = SystemClock.uptimeMillis();
        // Drags from y=100 to y=1000, 900 px downward; all three events share the down time t and
        // step 50 ms apart.
        map.mMapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.mMapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        map.mMapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 1000, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("唐山钢材市场", map.tv_name.getText().toString());
        confirm(route, map);

        // Saving ends AddRouteActivity with ADD_ROUTE_CODE and the filled bean in the "bean"
        // extra.
        click(route.findViewById(R.id.btn_save));
        ShadowActivity shadow = shadowOf(route);
        assertEquals(AddRouteActivity.ADD_ROUTE_CODE, shadow.getResultCode());
        ReleaseSourceBean bean = (ReleaseSourceBean) shadow.getResultIntent().getSerializableExtra("bean");
        assertEquals("120116", bean.getShipperSubdivisionCode());
        // The bean keeps the place's street address apart from the place name shown in
        // et_address1.
        assertEquals("新港四号路", bean.getShipperDetailAddress());
        assertEquals("天津港物流园", bean.getNewshipperDetailAddress());
        assertEquals(38.9960, Double.parseDouble(bean.getShipperLatitude()), 1e-9);
        assertEquals(117.7420, Double.parseDouble(bean.getShipperLongitude()), 1e-9);
        assertEquals("河北省唐山市路北区", bean.getConsigneeAddress());
        assertEquals("130203", bean.getConsigneeSubdivisionCode());
        // 900 px at zoom 16 is about 1.6 km north of the device's point
        assertEquals(39.6458, Double.parseDouble(bean.getConsigneeLatitude()), 0.001);
        // The drag was straight up and down, so the longitude stays the same and is compared
        // almost exactly.
        assertEquals(118.1802, Double.parseDouble(bean.getConsigneeLongitude()), 1e-9);
    }

    @Test
    public void opensAtTheGivenPointRefusesNoMatchAndLeavesByBack() {
        // A MapInfoBean extra makes the picker open at that point instead of the device's
        // location.
        MapInfoBean given = new MapInfoBean();
        given.setLatitude(39.8290);
        given.setLongitude(116.3850);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class).putExtra("bean", given);
        ChooseAddressActivity map = Robolectric.buildActivity(ChooseAddressActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京新发地市场", map.tv_name.getText().toString());

        type(map, R.id.et_search, "码头");
        // The keyword matches three places, so the result list has three rows.
        assertEquals(3, map.mRecyclerView.getAdapter().getItemCount());
        // A search with no match hides the result layout and shows a toast.
        type(map, R.id.et_search, "火星基地");
        assertEquals(View.GONE, map.ll_layout.getVisibility());
        assertEquals("没有找到相关地点", ShadowToast.getTextOfLatestToast());

        click(map.findViewById(R.id.iv_back));
        assertTrue(map.isFinishing());
        // Leaving by back finishes with RESULT_CANCELED and no result intent, so the caller gets
        // no address.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());
        assertNull(shadowOf(map).getResultIntent());
    }
}
