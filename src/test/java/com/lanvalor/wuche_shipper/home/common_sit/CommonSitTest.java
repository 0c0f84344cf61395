/*
 * Tests CommonSitActivity, the list of saved routes, against the backend's routes table in map
 * mode. The first test adds a route from the order form, finds it by search, edits it, chooses it
 * for the order and deletes it. The second covers paging, failed loads, empty-input refusals and
 * region-list mode. Each screen is built from the intent its caller started and settled, and its
 * result is handed back through receiveResult. Load failures are caused by clearing backend.tokens
 * so the signed-in token is refused, and undone by calling signIn() again.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import static com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressTest.click;
import static com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Common routes, from the "common routes" link of the order form. */
public class CommonSitTest extends AppTest {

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
     * Returns the controller, not just the activity, so tests can pause and resume it to make the
     * list load again.
     */
    private ActivityController<CommonSitActivity> openList(Intent intent) {
        ActivityController<CommonSitActivity> list = Robolectric.buildActivity(CommonSitActivity.class, intent).setup();
        settle();
        return list;
    }

    /**
     * Builds the screen that the given activity started last and waits for its requests.
     */
    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
        settle();
        return activity;
    }

    private static int rows(CommonSitActivity list) {
        return list.mRecyclerView.getAdapter().getItemCount();
    }

    /**
     * backend.find gives null when no row has that value, which the delete check below relies on.
     */
    private JsonObject route(String field, String value) {
        return backend.find("routes", field, value);
    }

    @Test
    public void addFindEditChooseAndDeleteARoute() {
        ReleaseSourceActivity order = Robolectric.buildActivity(ReleaseSourceActivity.class).setup().get();
        settle();
        click(order.findViewById(R.id.tv_commentSit));
        ShadowActivity.IntentForResult toList = shadowOf(order).getNextStartedActivityForResult();
        ActivityController<CommonSitActivity> controller = openList(toList.intent);
        CommonSitActivity list = controller.get();
        // The backend starts with a single route.
        assertEquals(1, rows(list));

        // add: both ends picked on the map
        click(list.tv_right_text);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        type(add, R.id.et_name1, "赵六");
        type(add, R.id.et_phone1, "13500000001");
        type(add, R.id.et_name2, "钱八");
        type(add, R.id.et_phone2, "13500000002");
        click(add.iv_location1);
        // Each pick runs the map picker against the add screen and fills one end of the route.
        ChooseAddressTest.pick(add, "钢材");
        click(add.iv_location2);
        ChooseAddressTest.pick(add, "新发地");
        click(add.findViewById(R.id.btn_save));
        // Saving sends the route to the backend; settle() waits for it before the screen's
        // finishing and the stored row are checked.
        settle();
        assertTrue(add.isFinishing());
        JsonObject saved = route("consignorName", "赵六");
        assertEquals("130203", saved.get("consignorCountyCode").getAsString());
        assertEquals("建设北路88号", saved.get("consignorDetailAddress").getAsString());
        assertEquals("北京市北京市丰台区", saved.get("consigneeAddress").getAsString());
        assertEquals(39.8290, saved.get("consigneeLatitude").getAsDouble(), 1e-9);

        // find it by search
        controller.pause().resume();
        // Resuming reloads the list, which now holds the starting route plus the new one.
        settle();
        assertEquals(2, rows(list));
        list.et_searchContent.setText("赵六");
        click(list.findViewById(R.id.iv_search));
        settle();
        // Searching for the sender's name leaves only the new route.
        assertEquals(1, rows(list));

        // edit the receiver's phone; the points stay
        click(list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_modify));
        // tv_modify opens AddAddressActivity filled with the row's values.
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        assertEquals("赵六", ((TextView) edit.findViewById(R.id.et_name1)).getText().toString());
        type(edit, R.id.et_phone2, "13700000099");
        click(edit.findViewById(R.id.btn_save));
        settle();
        saved = route("code", saved.get("code").getAsString());
        assertEquals("13700000099", saved.get("consigneePhone").getAsString());
        // The sender's latitude is still the one picked on the map earlier, since only a phone was
        // changed.
        assertEquals(39.6452, saved.get("shipperLatitude").getAsDouble(), 1e-9);
        controller.pause().resume();
        settle();
        // The row shows the receiver's name and phone separated by two spaces.
        assertEquals("钱八  13700000099",
                ((TextView) list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_consignee)).getText().toString());

        // choose it for the order
        click(list.mRecyclerView.getChildAt(0));
        // Tapping a row ends the list with COMMON_SIT_CODE, and the order form receives that
        // result.
        assertEquals(CommonSitActivity.COMMON_SIT_CODE, shadowOf(list).getResultCode());
        shadowOf(order).receiveResult(toList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
        // Once it has the route, the order form's shipping label changes to the
        // yes_shipping_address text.
        assertEquals(order.getString(R.string.yes_shipping_address),
                ((TextView) order.findViewById(R.id.tv_add_shipping_address)).getText().toString());

        // delete it, confirmed in the popup
        click(order.findViewById(R.id.tv_commentSit));
        list = openList(shadowOf(order).getNextStartedActivityForResult().intent).get();
        click(list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_delete));
        // Delete asks first in a popup; its right button tv_popup_right confirms.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_right));
        settle();
        assertNull(route("code", saved.get("code").getAsString()));
        // Back to the one starting route.
        assertEquals(1, rows(list));
    }

    @Test
    public void pagingEndsOnAShortPageEmptySearchAndRequiredFieldsAreRefused() {
        // Twelve copies of the starting route make 13 rows. A page holds 10, as the first load
        // shows, so page two has 3 and is short.
        for (int i = 1; i <= 12; i++) {
            JsonObject row = route("code", "R0001").deepCopy();
            row.addProperty("code", "T" + i);
            backend.table("routes").add(row);
        }
        // the first load fails, and so does a pull to refresh: the spinner stops
        backend.tokens.clear();
        ActivityController<CommonSitActivity> controller = openList(new Intent());
        CommonSitActivity list = controller.get();
        // The refreshing state is set by hand, as a pull gesture would set it, so the test can see
        // the failed refresh clear it.
        list.mSwipeRefreshLayout.setRefreshing(true);
        list.onRefresh();
        settle();
        assertFalse(list.mSwipeRefreshLayout.isRefreshing());
        signIn();
        list.onRefresh();
        settle();
        // The first page: 10 of the 13 rows.
        assertEquals(10, rows(list));
        RecyclerView recycler = list.mRecyclerView;

        // a next page that fails is the one asked for again (as the list's retry does)
        backend.tokens.clear();
        // Scrolling to the last loaded row asks for page two, which fails while the tokens are
        // cleared.
        recycler.scrollToPosition(9);
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        signIn();
        // After signing in, calling onLoadMoreRequested directly brings the 3-row page two: 10 + 3
        // = 13.
        list.onLoadMoreRequested();
        settle();
        assertEquals(13, rows(list));
        // the short page ended paging: rows added now are not asked for
        for (int i = 13; i <= 20; i++) {
            JsonObject row = route("code", "R0001").deepCopy();
            row.addProperty("code", "T" + i);
            backend.table("routes").add(row);
        }
        // Scrolling to the end no longer asks for anything, so the count stays at 13.
        recycler.scrollToPosition(12);
        settle();
        assertEquals(13, rows(list));

        // back from another screen the list starts again from the first page
        controller.pause().resume();
        settle();
        // The reload fetches page one again from the server, so the rows added since then are now
        // included.
        assertEquals(10, rows(list));
        // T20, the last row added, comes back first.
        assertEquals("T20", ((CommonSitAdapter) recycler.getAdapter()).getData().get(0).getCode());

        // Searching with an empty box is refused with a toast before any request.
        click(list.findViewById(R.id.iv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // Scrolls back up so that child 0 is row T20 again.
        recycler.scrollToPosition(0);
        settle();
        click(recycler.getChildAt(0).findViewById(R.id.tv_modify));
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        type(edit, R.id.et_phone2, "");
        click(edit.findViewById(R.id.btn_save));
        settle();
        // An empty receiver phone is refused on save. The screen stays open and T20's phone in the
        // backend keeps the value copied from the starting route.
        assertEquals("收货人电话不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("13900000022", route("code", "T20").get("consigneePhone").getAsString());

        // in region-list mode a new route is saved without located addresses
        UrlContent.CHOOSE_MAP = "0";
        click(list.tv_right_text);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        type(add, R.id.et_name1, "赵六");
        type(add, R.id.et_phone1, "13500000001");
        // In this mode the detail addresses are typed in, since no map pick fills them.
        type(add, R.id.et_address1, "建设北路1号");
        type(add, R.id.et_name2, "钱八");
        type(add, R.id.et_phone2, "13500000002");
        type(add, R.id.et_address2, "港口路2号");
        pickRegion(add, R.id.tv_sit1);
        pickRegion(add, R.id.tv_sit2);
        click(add.findViewById(R.id.btn_save));
        settle();
        assertTrue(add.isFinishing());
        JsonObject saved = route("consignorName", "赵六");
        // The receiver's county code is the one from the region that pickRegion chose.
        assertEquals("130302", saved.get("consigneeCountyCode").getAsString());
        assertEquals("港口路2号", saved.get("newConsigneeDetailAddress").getAsString());
    }

    /** Picks 河北省秦皇岛市海港区 from the region lists that the tapped text opens. */
    private void pickRegion(AddAddressActivity add, int text) {
        // Tapping the region text opens SelectAddressActivity for a result.
        click(add.findViewById(text));
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        SelectAddressActivity regions = Robolectric.buildActivity(SelectAddressActivity.class, started.intent).setup().get();
        settle();
        // Three taps, one for each level of the region lists, with settle() between them because
        // each tap loads the next level.
        for (int row : new int[]{2, 2, 0}) {
            click(((RecyclerView) regions.findViewById(R.id.recyclerView)).getChildAt(row));
            settle();
        }
        // The chosen region goes back to the add screen as the picker's result.
        shadowOf(add).receiveResult(started.intent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
    }
}
