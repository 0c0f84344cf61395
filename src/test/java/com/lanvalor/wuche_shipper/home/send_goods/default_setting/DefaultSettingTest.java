/*
 * Drives DefaultSettingActivity under Robolectric through its goods and industry pickers, its
 * number inputs, save and reset, and checks both what the screen shows and the orderSettings row
 * the backend keeps for the signed-in party. Each test signs in with IS_TAX set to "1", and the
 * after hook empties it again. Picker screens are built from the intent the settings screen asked
 * to start, which child keeps in the static started field, and answer hands their result back with
 * that intent, so child must run before answer. The static click, type and text helpers are shared
 * with GoodsNameTest.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.goosTwo.GoodsNameTwoActivity;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Default order settings (load, edit, save, reset) and its rules. */
public class DefaultSettingTest extends AppTest {
    /**
     * Intent of the last screen started for result, kept by child and reused by answer as the
     * request. The goods-name requirement test also overwrites it directly.
     */
    private static Intent started;

    @Before
    public void signedIn() {
        signIn();
        // With "1" the industry is required on commit. goodsNameAndWhereTaxedIndustryAreRequired
        // switches to "10" to show that the industry check is then skipped.
        UrlContent.IS_TAX = "1";
    }

    @After
    public void noTax() {
        // IS_TAX is static, so without this it would carry over into later tests.
        UrlContent.IS_TAX = "";
    }

    /**
     * Runs every task already queued on the main looper, so work posted by the click is done
     * before the caller asserts.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the main looper after setting the text, so any work posted by text watchers has run.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh screen through its full setup lifecycle, then calls settle so whatever it
     * loads on start is shown before the test reads it.
     */
    private DefaultSettingActivity open() {
        DefaultSettingActivity screen = Robolectric.buildActivity(DefaultSettingActivity.class).setup().get();
        settle();
        return screen;
    }

    /** Starts the screen that the caller asked for with a result, as the host would. */
    private <T extends Activity> T child(Activity caller, Class<T> cls) {
        // The next intent the caller started for result. If the caller started none, the call
        // yields null and reading .intent throws.
        started = shadowOf(caller).getNextStartedActivityForResult().intent;
        T activity = Robolectric.buildActivity(cls, started).setup().get();
        settle();
        return activity;
    }

    /** Hands the child's answer back to the caller that started it. */
    private static void answer(Activity caller, Activity child) {
        // The child must already be finishing, which its confirm click causes. Its result code and
        // intent are then delivered to the caller together with the same started intent.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen.
        click(list.findViewHolderForAdapterPosition(position).itemView);
        settle();
    }

    private JsonObject saved() {
        // The orderSettings row whose partyCode equals the signed-in USER_CODE. The reset test
        // expects null here once the setting is deleted.
        return backend.find("orderSettings", "partyCode", UrlContent.USER_CODE);
    }

    /** A setting saved earlier for the signed-in party, in pieces (unit "2"). */
    private void savedInPieces() {
        // Seeds weight "12.7" with unit "2" and loss type "3". thePieceUnitKeepsWholeNumbers reads
        // this back as 12 with 件/车 as the loss unit.
        backend.table("orderSettings").add(JsonParser.parseString("{\"code\":\"DS1\",\"partyCode\":\"P1001\","
                + "\"coalBigType\":\"G2\",\"coalBigTypeName\":\"钢材\",\"coalType\":\"G21\",\"coalTypeName\":\"螺纹钢\","
                + "\"coalUnit\":\"2\",\"coalUnitName\":\"件\",\"weight\":\"12.7\",\"coalPrice\":\"300\",\"price\":\"9\","
                + "\"isTrunk\":\"0\",\"isTrunkName\":\"元/件\",\"limitWastageType\":\"3\",\"limitWastageTypeName\":\"件/车\","
                + "\"limitWastageAmount\":\"1\",\"isInsure\":\"0\",\"isQuote\":\"0\",\"maxPrice\":\"0\",\"billingType\":\"1\","
                + "\"billingTypeName\":\"按装货量计费\",\"industryCode\":\"C313\",\"industryName\":\"钢压延加工\"}"));
    }

    @Test
    public void savedDefaultsComeBackWhenTheScreenOpensAgain() {
        DefaultSettingActivity screen = open();
        // ll_layout1 opens the goods-name picker for result.
        click(screen.findViewById(R.id.ll_layout1));
        GoodsNameTwoActivity goods = child(screen, GoodsNameTwoActivity.class);
        pickRow(goods, R.id.recycler_view1, 0); // 煤炭
        pickRow(goods, R.id.recycler_view2, 0); // 动力煤
        pickRow(goods, R.id.recycler_view3, 1); // 5500大卡, with no lower level
        // tv_right_text confirms the picks and finishes the picker, which answer then checks.
        click(goods.findViewById(R.id.tv_right_text));
        answer(screen, goods);

        // ll_layout opens the industry picker for result.
        click(screen.findViewById(R.id.ll_layout));
        IndustryActivity industry = child(screen, IndustryActivity.class);
        pickRow(industry, R.id.recycler_view1, 1); // 采矿业
        pickRow(industry, R.id.recycler_view2, 0); // 煤炭开采和洗选业
        pickRow(industry, R.id.recycler_view3, 0); // 烟煤和无烟煤开采洗选, with no lower level
        click(industry.findViewById(R.id.tv_right_text));
        answer(screen, industry);

        type(screen, R.id.et_cargoNumber, "30.5");
        type(screen, R.id.et_unitPriceOfGoods, "600");
        type(screen, R.id.et_freightUnitPrice, "80");
        // Commit saves the row and finishes the screen once every required field is set.
        click(screen.findViewById(R.id.btn_commit));
        settle();
        assertTrue(screen.isFinishing());
        JsonObject row = saved();
        // The saved codes are those of the picked rows: G1 for the big type, G112 for the leaf,
        // and the industry path joined with commas from top level to leaf, B,B06,B061.
        assertEquals("G1", row.get("coalBigType").getAsString());
        assertEquals("G112", row.get("coalType").getAsString());
        assertEquals("B,B06,B061", row.get("industryList").getAsString());
        assertEquals("30.5", row.get("weight").getAsString());

        // A second open reads the saved row back into every field. The freight unit follows the
        // cargo unit, which here is tonnes.
        screen = open();
        assertEquals("5500大卡", text(screen, R.id.tv_goodsName));
        assertEquals("烟煤和无烟煤开采洗选", text(screen, R.id.tv_industry));
        assertEquals("30.5", text(screen, R.id.et_cargoNumber));
        assertEquals("600", text(screen, R.id.et_unitPriceOfGoods));
        assertEquals("80", text(screen, R.id.et_freightUnitPrice));
        assertEquals("元/吨", text(screen, R.id.tv_freightUnit));

        // a change is saved over the same setting
        type(screen, R.id.et_freightUnitPrice, "85");
        click(screen.findViewById(R.id.btn_commit));
        settle();
        // row was read before this save, so comparing its code with the new row's code shows the
        // row was updated in place rather than added.
        assertEquals(1, backend.table("orderSettings").size());
        assertEquals(row.get("code"), saved().get("code"));
        assertEquals("85", saved().get("price").getAsString());
    }

    @Test
    public void goodsNameAndWhereTaxedIndustryAreRequired() {
        DefaultSettingActivity screen = open();
        click(screen.findViewById(R.id.btn_commit));
        assertEquals("请选择货物名称", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.ll_layout1));
        started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Instead of running the picker, a GOODS_NAME_TWO_CODE result carrying the extras the
        // picker sends is handed straight to the screen, which fills in the goods name.
        shadowOf(screen).receiveResult(started, GoodsNameTwoActivity.GOODS_NAME_TWO_CODE, new Intent()
                .putExtra("goodsName1", "煤炭").putExtra("goodsCode1", "G1")
                .putExtra("goodsName2", "焦煤").putExtra("goodsCode2", "G12").putExtra("weightPerMeter", "0"));
        click(screen.findViewById(R.id.btn_commit));
        assertEquals("请选择货物所属行业", ShadowToast.getTextOfLatestToast());

        // With IS_TAX "10" the industry check is skipped, so the empty cargo number is the next
        // failure.
        UrlContent.IS_TAX = "10";
        click(screen.findViewById(R.id.btn_commit));
        assertEquals("请输入货物数量", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void thePieceUnitKeepsWholeNumbers() {
        savedInPieces();
        DefaultSettingActivity screen = open();
        TextView number = screen.findViewById(R.id.et_cargoNumber);
        // A weight of 12.7 saved in pieces shows as 12, because the piece unit drops the fraction.
        assertEquals("12", number.getText().toString());
        assertEquals("件/车", text(screen, R.id.tv_reasonableLossUnit));

        click(screen.findViewById(R.id.tv_cargoUnit));
        // Item 0 of the unit dialog is 吨, which allows decimals such as 7.25.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 吨
        settle();
        type(screen, R.id.et_cargoNumber, "7.25");
        assertTrue((number.getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0);

        click(screen.findViewById(R.id.tv_cargoUnit));
        // Item 2 is 件. Switching to it clears the number, narrows the input type to plain
        // TYPE_CLASS_NUMBER without the decimal flag, and changes the freight unit to 元/件.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // 件
        settle();
        assertEquals("", number.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, number.getInputType());
        assertEquals("元/件", text(screen, R.id.tv_freightUnit));
    }

    @Test
    public void resetWithAndWithoutASavedSetting() {
        DefaultSettingActivity screen = open();
        type(screen, R.id.et_cargoNumber, "5");
        ((SwitchCompat) screen.findViewById(R.id.sc_switch1)).setChecked(true);
        // Reset first asks in a popup, and tv_popup_right confirms.
        click(screen.findViewById(R.id.btn_reset));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_right));
        settle();
        assertEquals("", text(screen, R.id.et_cargoNumber));
        assertFalse(((SwitchCompat) screen.findViewById(R.id.sc_switch1)).isChecked());
        // With no saved setting, reset only clears the fields and shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Once a setting is saved, reset also deletes its row. The screen returns to its defaults:
        // empty goods name and count, 吨 as the unit and 不计 as the loss unit.
        savedInPieces();
        screen = open();
        assertEquals("螺纹钢", text(screen, R.id.tv_goodsName));
        click(screen.findViewById(R.id.btn_reset));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_right));
        settle();
        assertEquals(null, saved());
        assertEquals("", text(screen, R.id.tv_goodsName));
        assertEquals("", text(screen, R.id.et_cargoNumber));
        assertEquals("吨", text(screen, R.id.tv_cargoUnit));
        assertEquals("不计", text(screen, R.id.tv_reasonableLossUnit));
    }
}
