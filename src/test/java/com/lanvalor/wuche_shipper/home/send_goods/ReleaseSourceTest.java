/*
 * Drives the goods-release screen end to end under Robolectric: each test opens
 * ReleaseSourceActivity directly or from the home screen, walks through its child pickers, and
 * checks either the toast that blocks ordering or the record the backend stored in its supplies
 * table. Child screens are chained by pairing open, which takes the caller's next for-result
 * intent and builds that screen, with answer, which hands the child's result back to the caller.
 * Both helpers share the started field, so a child has to be opened before it can answer. Static
 * state that screens keep between launches is reset after each test.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.xu.xbase.tools.JsonUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publish a goods source, and the pickers that answer into it. */
public class ReleaseSourceTest extends AppTest {
    /**
     * Intent of the most recent screen built by open; answer passes it to receiveResult as the
     * request. Every later open overwrites it, including opens of nested pickers.
     */
    private Intent started;

    /**
     * Runs after every test. It puts the address mode flag back to "0" so a map mode turned on in
     * one test cannot leak into the next; the route-form test depends on the region-list mode.
     */
    @After
    public void listMode() {
        UrlContent.CHOOSE_MAP = "0";
        // the vehicle type choice is kept in static sets until the order screen closes
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }

    /**
     * Runs the main looper's queued tasks. tapRow calls it first so that RecyclerView children are
     * laid out before getChildAt reads them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each tap is followed by settle, the base class step that the helpers here also run after
     * building a screen or delivering a result, so the assertions that follow see the tap's
     * effects.
     */
    private void click(View view) {
        view.performClick();
        settle();
    }

    private void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Sets the text directly on any TextView, EditText included, without focus or key events;
     * validation reads it when the next button is tapped.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen the caller asked for a result from, as the host would. */
    private <T extends Activity> T open(Activity caller, Class<T> screen) {
        // Consumes one queued for-result start from the caller, so two opens on one caller need
        // two starts. It fails here if the caller started a different screen.
        started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume with the real extras, so the child loads its data
        // the way it would at runtime.
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        settle();
        return activity;
    }

    /** Hands the child's answer back to the caller. */
    private void answer(Activity caller, Activity child, int code) {
        ShadowActivity shadow = shadowOf(child);
        // The child's result code is checked before delivery, so a child that finished with
        // another code, or never set one, fails at this point rather than later in the caller.
        assertEquals(code, shadow.getResultCode());
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    /** Taps an option of the picker dialog just shown. */
    private void choose(int index) {
        // Works only when the newest dialog is an item-list AlertDialog; index is the position in
        // the order the picker lists its options.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        settle();
    }

    /**
     * childId 0 taps the whole row; any other id taps that view inside the row. row indexes the
     * laid-out children, not adapter positions.
     */
    private void tapRow(Activity activity, int row, int childId) {
        idle();
        View item = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(row);
        click(childId == 0 ? item : item.findViewById(childId));
    }

    private ReleaseSourceActivity release(Intent intent) {
        // Builds the release screen with whatever extras the intent carries and lets its startup
        // requests finish before the test reads any field.
        ReleaseSourceActivity release = Robolectric.buildActivity(ReleaseSourceActivity.class, intent).setup().get();
        settle();
        return release;
    }

    /**
     * With a null supply the screen opens empty and type is not sent. Otherwise the stored record
     * goes through JSON into a SupplyBean.RecordsBean and is passed with type. As the tests show,
     * 1 opens it for editing ("修改订单") and 2 for ordering again ("再次下单").
     */
    private ReleaseSourceActivity hostStart(String supply, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseSourceActivity.class);
        if (supply != null) {
            intent.putExtra("bean", JsonUtils.GsonToBean(supply(supply).toString(), SupplyBean.RecordsBean.class)).putExtra("type", type);
        }
        return release(intent);
    }

    private JsonObject supply(String code) {
        // Returns the supplies row whose code matches, read from the backend at call time, so it
        // reflects what earlier taps wrote.
        return backend.find("supplies", "code", code);
    }

    /** The order the stand-in stored last. */
    private JsonObject lastOrder() {
        // Assumes new orders are appended at the end of the table; with an empty table get(-1)
        // throws.
        JsonArray supplies = backend.table("supplies");
        return supplies.get(supplies.size() - 1).getAsJsonObject();
    }

    private String placeAndToast(ReleaseSourceActivity release) {
        // Returns the newest toast shown so far. If the tap shows none, an older message comes
        // back, so each check expects text that differs from the one before it.
        click(release, R.id.btn_placeOrder);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a place found by keyword on the map screen that the route form opened. */
    private void mapPick(Activity route, int icon, String keyword) {
        // The route form's location icon opens the map screen. The test searches by keyword, takes
        // the first result, opens the contact fields with rl_get_info, and confirms. Both route
        // ends get the same contact, and the answer has to carry CHOOSE_ADDRESS_CODE.
        click(route, icon);
        ChooseAddressActivity map = open(route, ChooseAddressActivity.class);
        type(map, R.id.et_search, keyword);
        settle();
        click(((RecyclerView) map.findViewById(R.id.recycler_view)).getChildAt(0));
        click(map, R.id.rl_get_info);
        type(map, R.id.et_name, "孙七");
        type(map, R.id.et_phone, "13600000007");
        click(map, R.id.tv_confirm);
        answer(route, map, ChooseAddressActivity.CHOOSE_ADDRESS_CODE);
    }

    @Test
    public void orderPlacedFromTheHomeScreenWithTheSavedDefaultsReachesTheServer() {
        signIn();
        // Setting the party's chooseMap to "1" makes this test pick both route ends on the map
        // screen rather than from the region list.
        backend.table("parties").get(0).getAsJsonObject().addProperty("chooseMap", "1");
        // Saved defaults DS1 for party P1001. The release screen pre-fills them, as the next
        // assertions show: freight 85 in 元/吨 and a loss of 50 kg/车. The order at the end also
        // carries the goods type, coal price, billing type and insurance choice from these
        // defaults.
        backend.table("orderSettings").add(JsonParser.parseString("{\"code\":\"DS1\",\"partyCode\":\"P1001\","
                + "\"coalBigType\":\"G1\",\"coalBigTypeName\":\"煤炭\",\"coalType\":\"G112\",\"coalTypeName\":\"5500大卡\","
                + "\"coalUnit\":\"0\",\"coalUnitName\":\"吨\",\"weight\":\"30\",\"coalPrice\":\"600\",\"price\":\"85\","
                + "\"isTrunk\":\"0\",\"isTrunkName\":\"元/吨\",\"limitWastageType\":\"1\",\"limitWastageTypeName\":\"kg/车\","
                + "\"limitWastageAmount\":\"50\",\"isInsure\":\"1\",\"insuranceFee\":\"2\",\"insuranceFeeName\":\"5万元\","
                + "\"isQuote\":\"0\",\"maxPrice\":\"0\",\"billingType\":\"2\",\"billingTypeName\":\"按卸货量计费\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main, R.id.tv_sendGoods);
        // The home button starts the release screen with a plain start, not one for a result, so
        // the intent is read with getNextStartedActivity and built by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseSourceActivity.class.getName(), next.getComponent().getClassName());
        ReleaseSourceActivity release = release(next);
        View screen = release.getWindow().getDecorView();
        assertEquals("元/吨", text(screen, R.id.tv_freightUnit));
        assertEquals("85", text(screen, R.id.et_freightUnitPrice));
        assertEquals("kg/车", text(screen, R.id.tv_reasonableLossUnit));
        assertEquals("50", text(screen, R.id.et_reasonableLoss));
        // Ordering checks the route first, so with only the defaults filled it stops at the route
        // message.
        assertEquals("请选择配送路线", placeAndToast(release));

        // route: both ends picked on the map
        click(release, R.id.rl_addRoute);
        AddRouteActivity route = open(release, AddRouteActivity.class);
        type(route, R.id.et_name1, "赵六");
        type(route, R.id.et_phone1, "13500000001");
        type(route, R.id.et_name2, "钱八");
        type(route, R.id.et_phone2, "13500000002");
        mapPick(route, R.id.iv_location1, "钢材");
        mapPick(route, R.id.iv_location2, "天津港");
        click(route, R.id.btn_save);
        // Once the route comes back, the route label switches to its filled text and the check
        // moves on to the goods.
        answer(release, route, AddRouteActivity.ADD_ROUTE_CODE);
        assertEquals(release.getString(R.string.yes_shipping_address), text(release.getWindow().getDecorView(), R.id.tv_add_shipping_address));
        assertEquals("请填写货物信息", placeAndToast(release));

        // goods: two entries
        click(release, R.id.ll_add_goods_msg);
        FilloutGoodsMsgActivity goods = open(release, FilloutGoodsMsgActivity.class);
        type(goods, R.id.tv_goodsName, "螺纹钢");
        type(goods, R.id.et_unitPriceOfGoods, "4000");
        type(goods, R.id.et_cargoNumber, "1.5");
        // btn_add appends a second goods entry; the view it adds is numbered "2" and is filled
        // directly through its own fields.
        click(goods, R.id.btn_add);
        ViewGroup second = (ViewGroup) ((ViewGroup) goods.findViewById(R.id.ll_good_model)).getChildAt(1);
        assertEquals("2", text(second, R.id.tv_good_num));
        ((TextView) second.findViewById(R.id.tv_goodsName)).setText("线材");
        ((TextView) second.findViewById(R.id.et_unitPriceOfGoods)).setText("3900");
        ((TextView) second.findViewById(R.id.et_cargoNumber)).setText("2.25");
        click(goods, R.id.btn_save);
        // The order weight is the sum of the entries: 1.5 + 2.25 = 3.75, as asserted below.
        answer(release, goods, FilloutGoodsMsgActivity.FILL_GOOD_MES_CODE);

        // the upstream customers that take the defaults' goods type
        click(release, R.id.ll_other_settings);
        OtherSettingsActivity other = open(release, OtherSettingsActivity.class);
        click(other, R.id.ll_upstreamCustomerLayout);
        UpstreamCustomerActivity customers = open(other, UpstreamCustomerActivity.class);
        // The customer list is filtered by the defaults' goods type G112, leaving one customer;
        // tapping it sends U1003 into the order.
        assertEquals(1, ((RecyclerView) customers.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tapRow(customers, 0, 0);
        answer(other, customers, UpstreamCustomerActivity.UPSTREAM_CUSTOMER_CODE);
        click(other, R.id.btn_save);
        answer(release, other, OtherSettingsActivity.OTHER_SETTINGS_CODE);

        type(release, R.id.et_tram_freight, "80");
        // With the electric freight filled in, the remaining block is the unticked agreement
        // checkbox.
        assertEquals("请阅读并同意《物流协议》", placeAndToast(release));
        click(release, R.id.checkbox);
        // Taken just before the successful tap so that exactly one new stored order can be
        // asserted.
        int before = backend.table("supplies").size();
        click(release, R.id.btn_placeOrder);

        // A successful order finishes the screen.
        assertTrue(release.isFinishing());
        assertEquals(before + 1, backend.table("supplies").size());
        JsonObject order = lastOrder();
        assertEquals("P1001", order.get("partyCode").getAsString());
        assertEquals("130203", order.get("shipperSubdivisionCode").getAsString());
        assertEquals("120116", order.get("consigneeSubdivisionCode").getAsString());
        assertEquals("赵六", order.get("shipperName").getAsString());
        assertEquals("3.75", order.get("weight").getAsString());
        assertEquals("螺纹钢", order.getAsJsonArray("orderMixedList").get(0).getAsJsonObject().get("coalTypeName").getAsString());
        assertEquals("2.25", order.getAsJsonArray("orderMixedList").get(1).getAsJsonObject().get("weight").getAsString());
        assertEquals("85", order.get("taxPrice").getAsString());
        assertEquals("80", order.get("taxElePrice").getAsString());
        assertEquals("1", order.get("limitWastageType").getAsString());
        assertEquals("50", order.get("limitWastageAmount").getAsString());
        assertEquals("G112", order.get("coalType").getAsString());
        assertEquals("600", order.get("coalPrice").getAsString());
        assertEquals("2", order.get("billingType").getAsString());
        assertEquals("5万元", order.get("insuranceFeeName").getAsString());
        assertEquals("U1003", order.get("upstreamCode").getAsString());
        // The shipper region 130203 is stored together with its two- and four-digit prefixes, in
        // that order.
        assertEquals("[\"13\",\"1302\",\"130203\"]", order.get("shipperSubdivisionCodeList").toString());
        // a loading window of one month from now
        String loading = order.get("lastLoadingTime").getAsString();
        // The loading time is fixed-width yyyy-MM-dd HH:mm:ss, so the string comparison that
        // follows orders the two times as dates.
        assertTrue(loading.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(order.get("lastUnloadingTime").getAsString().compareTo(loading) > 0);
        // the route's distance, as the server measured it, went along
        assertTrue(order.get("distance").getAsDouble() > 0);
    }

    @Test
    public void choicesOfThePickersComeBackIntoTheOrder() {
        signIn();
        // An empty screen. All data here comes from pickers, starting with a reused frequent
        // shipment.
        ReleaseSourceActivity release = hostStart(null, 0);

        // a frequent shipment to reuse
        click(release, R.id.tv_frequentShipments);
        FrequentShipmentsActivity frequent = open(release, FrequentShipmentsActivity.class);
        // Tapping a frequent shipment fills the goods label and the freight price 85 from that
        // shipment.
        tapRow(frequent, 0, R.id.cl_layout);
        answer(release, frequent, FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE);
        assertEquals(release.getString(R.string.fillout_good_msg_key), text(release.getWindow().getDecorView(), R.id.tv_goodNameKey));
        assertEquals("85", text(release.getWindow().getDecorView(), R.id.et_freightUnitPrice));

        // a new consignee region from the region list
        click(release, R.id.rl_addRoute);
        AddRouteActivity route = open(release, AddRouteActivity.class);
        click(route, R.id.tv_sit2);
        SelectAddressActivity regions = open(route, SelectAddressActivity.class);
        // Two taps at row 2 and one at row 0 of the region list give 河北省秦皇岛市海港区, region code
        // 130302 in the order.
        tapRow(regions, 2, 0);
        tapRow(regions, 2, 0);
        tapRow(regions, 0, 0);
        answer(route, regions, SelectAddressActivity.SELECT_ADDRESS_CODE);
        assertEquals("河北省秦皇岛市海港区", text(route.getWindow().getDecorView(), R.id.tv_sit2));
        click(route, R.id.btn_save);
        answer(release, route, AddRouteActivity.ADD_ROUTE_CODE);

        // other settings: a team, a vehicle type and an upstream customer
        click(release, R.id.ll_other_settings);
        OtherSettingsActivity other = open(release, OtherSettingsActivity.class);
        click(other, R.id.ll_designatedDriver);
        DesignatedDriverActivity drivers = open(other, DesignatedDriverActivity.class);
        // tv_team switches the driver list to teams. Row 0 returns 顺达车队 with TEAM_CODE, and the
        // order then carries isTeam "1" and pushTarget T1001.
        click(drivers, R.id.tv_team);
        tapRow(drivers, 0, 0);
        answer(other, drivers, DesignatedDriverActivity.TEAM_CODE);
        assertEquals("顺达车队", text(other.getWindow().getDecorView(), R.id.tv_designatedDriver));
        click(other, R.id.tv_carType);
        CarTypeActivity carType = open(other, CarTypeActivity.class);
        // The first option of one flow layout and the fourth of the other are joined with a comma
        // into pushVehicleUse "4.2米,自卸". The choices sit in CarTypeActivity's static sets, which
        // the after-step clears.
        click(((ViewGroup) carType.findViewById(R.id.id_flowlayout)).getChildAt(0));
        click(((ViewGroup) carType.findViewById(R.id.id_flowlayout1)).getChildAt(3));
        click(carType, R.id.btn_determine);
        answer(other, carType, CarTypeActivity.CAR_TYPE_CODE);
        click(other, R.id.ll_upstreamCustomerLayout);
        UpstreamCustomerActivity customers = open(other, UpstreamCustomerActivity.class);
        // The customer picker is asked for the goods type G0101 taken from the reused shipment.
        // Row 1 then gives U1002.
        assertEquals("G0101", started.getStringExtra("coalType"));
        tapRow(customers, 1, 0);
        answer(other, customers, UpstreamCustomerActivity.UPSTREAM_CUSTOMER_CODE);
        click(other, R.id.btn_save);
        answer(release, other, OtherSettingsActivity.OTHER_SETTINGS_CODE);

        click(release, R.id.checkbox);
        click(release, R.id.btn_placeOrder);
        JsonObject order = lastOrder();
        // The reused shipment is copied into a new order under a new code; S0001 itself is not
        // overwritten.
        assertFalse("S0001".equals(order.get("code").getAsString()));
        assertEquals("130302", order.get("consigneeSubdivisionCode").getAsString());
        assertEquals("河北省秦皇岛市海港区", order.get("consigneeAddress").getAsString());
        assertTrue(order.get("distance").getAsDouble() > 0);
        assertEquals("1", order.get("isTeam").getAsString());
        assertEquals("T1001", order.get("pushTarget").getAsString());
        assertEquals("4.2米,自卸", order.get("pushVehicleUse").getAsString());
        assertEquals("U1002", order.get("upstreamCode").getAsString());
        assertEquals("螺纹钢", order.getAsJsonArray("orderMixedList").get(0).getAsJsonObject().get("coalTypeName").getAsString());

        // the reused shipment is taken off the frequent list
        ReleaseSourceActivity again = hostStart(null, 0);
        click(again, R.id.tv_frequentShipments);
        frequent = open(again, FrequentShipmentsActivity.class);
        assertEquals(2, ((RecyclerView) frequent.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tapRow(frequent, 1, R.id.ll_right);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_right));
        assertEquals("0", supply("S0001").get("isOftenOrder").getAsString());
        assertEquals(1, ((RecyclerView) frequent.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void editChangesTheOrderAndReorderPlacesANewOne() {
        signIn();
        int count = backend.table("supplies").size();
        // A copy of S0001's first goods entry, coded M0002 and renamed, is added to the stored
        // record before the edit screen loads it, so the record holds two goods entries.
        JsonArray stored = supply("S0001").getAsJsonArray("orderMixedList");
        JsonObject second = stored.get(0).getAsJsonObject().deepCopy();
        second.addProperty("code", "M0002");
        second.addProperty("coalTypeName", "盘螺");
        stored.add(second);
        ReleaseSourceActivity edit = hostStart("S0001", 1);
        View screen = edit.getWindow().getDecorView();
        assertEquals("修改订单", text(screen, R.id.tv_title));
        assertEquals("修改订单", text(screen, R.id.btn_placeOrder));
        assertEquals("kg/车", text(screen, R.id.tv_reasonableLossUnit));
        assertEquals("50", text(screen, R.id.et_reasonableLoss));
        // In edit mode the saved loss unit is kg/车, not 不计, so the loss field stays editable.
        assertTrue(edit.findViewById(R.id.et_reasonableLoss).isEnabled());
        type(edit, R.id.et_tram_freight, "78");
        // the first goods deleted: the one left keeps its own code
        click(edit, R.id.ll_add_goods_msg);
        FilloutGoodsMsgActivity goods = open(edit, FilloutGoodsMsgActivity.class);
        // The delete button of the first goods view removes the original entry. The remaining
        // entry keeps code M0002, so the server updates that line rather than creating a new one.
        click(((ViewGroup) goods.findViewById(R.id.ll_good_model)).getChildAt(1).findViewById(R.id.btn_del));
        click(goods, R.id.btn_save);
        answer(edit, goods, FilloutGoodsMsgActivity.FILL_GOOD_MES_CODE);
        assertEquals("请阅读并同意《物流协议》", placeAndToast(edit));
        click(edit, R.id.checkbox);
        click(edit, R.id.btn_placeOrder);
        assertTrue(edit.isFinishing());
        // Editing updates S0001 in place: the row count is unchanged, and fields the form did not
        // touch, such as the main order number and both address lines, survive the save.
        assertEquals(count, backend.table("supplies").size());
        assertEquals("78", supply("S0001").get("taxElePrice").getAsString());
        assertEquals("HY202401020001", supply("S0001").get("mainOrderNumber").getAsString());
        assertEquals("唐山钢材市场", supply("S0001").get("shipperDetailAddress").getAsString());
        assertEquals("建设北路88号", supply("S0001").get("newShipperDetailAddress").getAsString());
        JsonArray kept = supply("S0001").getAsJsonArray("orderMixedList");
        assertEquals(1, kept.size());
        assertEquals("M0002", kept.get(0).getAsJsonObject().get("code").getAsString());
        assertEquals("盘螺", kept.get(0).getAsJsonObject().get("coalTypeName").getAsString());

        ReleaseSourceActivity reorder = hostStart("S0001", 2);
        assertEquals("再次下单", text(reorder.getWindow().getDecorView(), R.id.tv_title));
        click(reorder, R.id.checkbox);
        // Clearing the backend's tokens makes the order request fail with the sign-in message. The
        // screen stays open with its data, so signing in again and tapping once more places the
        // order.
        backend.tokens.clear();
        assertEquals("请先登录", placeAndToast(reorder));
        signIn();
        click(reorder, R.id.btn_placeOrder);
        assertEquals(count + 1, backend.table("supplies").size());
        JsonObject order = lastOrder();
        assertFalse("S0001".equals(order.get("code").getAsString()));
        assertEquals("78", order.get("taxElePrice").getAsString());
        // The reordered record takes its lastWeight of 30 from the weight stored on S0001.
        assertEquals("30", order.get("lastWeight").getAsString());
        assertEquals("建设北路88号", order.get("newShipperDetailAddress").getAsString());
    }

    @Test
    public void failedDictionariesCloseTheLoadingAndKeepTheOrderBack() {
        // not signed in: every dictionary is refused
        ReleaseSourceActivity release = hostStart(null, 0);
        // No one is signed in, so each dictionary request fails. After the failures the loading
        // dialog is no longer showing, on both the release screen and the settings screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(release, R.id.ll_other_settings);
        OtherSettingsActivity other = open(release, OtherSettingsActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        click(other, R.id.btn_save);
        answer(release, other, OtherSettingsActivity.OTHER_SETTINGS_CODE);
        // The dictionary check runs before the route check, so ordering stops with this message
        // even though no route was chosen.
        assertEquals("数据字典未加载，请返回后重试", placeAndToast(release));
    }

    @Test
    public void aRouteFormWithoutARouteAndGoodsOfAWholeUnit() {
        signIn();
        // region-list mode: the form opened with no route saves one without located addresses
        AddRouteActivity route = Robolectric.buildActivity(AddRouteActivity.class).setup().get();
        type(route, R.id.et_name1, "赵六");
        type(route, R.id.et_phone1, "13500000001");
        type(route, R.id.et_address1, "建设北路1号");
        type(route, R.id.et_name2, "钱八");
        type(route, R.id.et_phone2, "13500000002");
        type(route, R.id.et_address2, "港口路2号");
        // Both ends get the same region taps, so the shipper code below is 130302, the same code
        // the region list gives the consignee in the picker test.
        for (int sit : new int[]{R.id.tv_sit1, R.id.tv_sit2}) {
            click(route, sit);
            SelectAddressActivity regions = open(route, SelectAddressActivity.class);
            tapRow(regions, 2, 0);
            tapRow(regions, 2, 0);
            tapRow(regions, 0, 0);
            answer(route, regions, SelectAddressActivity.SELECT_ADDRESS_CODE);
        }
        click(route, R.id.btn_save);
        // The result is read from the route form's shadow, since no caller is waiting for it.
        ReleaseSourceBean bean = (ReleaseSourceBean) shadowOf(route).getResultIntent().getSerializableExtra("bean");
        assertEquals(AddRouteActivity.ADD_ROUTE_CODE, shadowOf(route).getResultCode());
        assertEquals("130302", bean.getShipperSubdivisionCode());
        assertEquals("港口路2号", bean.getNewconsigneeDetailAddress());

        // stored goods counted in whole pieces, with the weight as the server writes it
        OrderMixedDTO goods = new OrderMixedDTO();
        goods.setCoalTypeName("钢管");
        goods.setCoalPrice("100");
        goods.setCoalUnit("2");
        goods.setCoalUnitName("件");
        // A goods entry in the piece unit (code "2", 件) stored with the server's weight "5.00" is
        // shown as the whole number "5" in the goods form.
        goods.setWeight("5.00");
        bean.getOrderMixedList().add(goods);
        FilloutGoodsMsgActivity form = Robolectric.buildActivity(FilloutGoodsMsgActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        settle();
        assertEquals("5", text(((ViewGroup) form.findViewById(R.id.ll_good_model)).getChildAt(1), R.id.et_cargoNumber));
    }

    @Test
    public void requiredFieldsTheUncountedLossAndTheScaleRow() {
        signIn();
        // freight unit codes that follow the picker positions
        for (JsonElement unit : backend.table("dicts")) {
            if (unit.getAsJsonObject().get("type").getAsString().equals("goodsTransferFeeUnits0")
                    && unit.getAsJsonObject().get("code").getAsString().equals("9")) {
                unit.getAsJsonObject().addProperty("code", "1");
            }
        }
        // Reordering S0001 pre-fills the goods entry with weight 30 and sets up the other fields,
        // so each check below can clear a single field and see its message.
        ReleaseSourceActivity release = hostStart("S0001", 2);
        View screen = release.getWindow().getDecorView();
        click(release, R.id.checkbox);

        // a goods entry without a name keeps the goods screen open
        click(release, R.id.ll_add_goods_msg);
        FilloutGoodsMsgActivity goods = open(release, FilloutGoodsMsgActivity.class);
        View entry = ((ViewGroup) goods.findViewById(R.id.ll_good_model)).getChildAt(1);
        assertEquals("30", text(entry, R.id.et_cargoNumber));
        ((TextView) entry.findViewById(R.id.tv_goodsName)).setText("");
        // The message names the entry by its number, here 1, and the goods screen stays open. It
        // is never answered, so the release screen keeps the goods it loaded from S0001.
        click(goods, R.id.btn_save);
        assertEquals("【货物编号:1】 货物名称不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(goods.isFinishing());

        type(release, R.id.et_freightUnitPrice, "");
        assertEquals("请输入油车运费", placeAndToast(release));
        type(release, R.id.et_freightUnitPrice, "85");
        // A lone space counts as empty, so the electric freight is checked after trimming.
        type(release, R.id.et_tram_freight, " ");
        assertEquals("请输入电车运费", placeAndToast(release));
        type(release, R.id.et_tram_freight, "80");

        // "不计" clears and locks the loss, which is then sent as 0
        click(release, R.id.tv_reasonableLossUnit);
        // Option 0 is 不计: it clears and disables the loss field, and the order is then sent with
        // loss type 0 and amount 0.
        choose(0);
        assertEquals("不计", text(screen, R.id.tv_reasonableLossUnit));
        assertFalse(release.findViewById(R.id.et_reasonableLoss).isEnabled());
        assertEquals("", text(screen, R.id.et_reasonableLoss));

        // the second freight unit asks for a scale value, the others hide the row
        click(release, R.id.tv_tram_freightUnit);
        // Electric freight option 2 hides the scale row. Choosing freight unit 1 afterwards shows
        // it again and also sets the electric freight unit to 元/方, so the scale row follows the
        // last unit picked.
        choose(2);
        assertEquals(View.GONE, release.findViewById(R.id.ll_scale).getVisibility());
        click(release, R.id.tv_freightUnit);
        choose(1);
        assertEquals(View.VISIBLE, release.findViewById(R.id.ll_scale).getVisibility());
        assertEquals("元/方", text(screen, R.id.tv_tram_freightUnit));
        // While the scale row is visible, an empty scale blocks ordering. The 1.35 typed next is
        // sent as orderDensity.
        assertEquals("比例值不能为空", placeAndToast(release));
        type(release, R.id.et_scale, "1.35");
        click(release, R.id.btn_placeOrder);

        JsonObject order = lastOrder();
        assertEquals("0", order.get("limitWastageType").getAsString());
        assertEquals("0", order.get("limitWastageAmount").getAsString());
        assertEquals("1", order.get("isTrunk").getAsString());
        assertEquals("元/方", order.get("isTrunkName").getAsString());
        assertEquals("1.35", order.get("orderDensity").getAsString());
    }
}
