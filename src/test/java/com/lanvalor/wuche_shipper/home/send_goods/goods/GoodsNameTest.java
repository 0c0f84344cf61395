/*
 * Checks GoodsNameActivity, where big goods types are picked from a flow layout and small types
 * from one tag row per picked big type, and follows its result into DefaultSettingActivity and the
 * saved setting. GoodsNameActivity.mMap keeps the picks between openings, as the reopen in the
 * test shows, so the after hook clears it together with the static IS_TAX. The click, text and
 * type helpers come from DefaultSettingTest.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import static com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingTest.click;
import static com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingTest.text;
import static com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Goods names picked by big and small type, answered as 101 to DefaultSettingActivity. */
public class GoodsNameTest extends AppTest {

    @After
    public void forget() {
        // mMap is static and would otherwise hand one test's picks to the next.
        GoodsNameActivity.mMap.clear();
        UrlContent.IS_TAX = "";
    }

    private GoodsNameActivity open() {
        GoodsNameActivity goods = Robolectric.buildActivity(GoodsNameActivity.class).setup().get();
        settle();
        return goods;
    }

    private static TagFlowLayout row(GoodsNameActivity goods, int position) {
        RecyclerView rows = goods.findViewById(R.id.recyclerView);
        // Casts the row's item view to TagFlowLayout. The view holder is null when that row is not
        // laid out.
        return (TagFlowLayout) rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of small types that starts with the name: rows come in the order the replies do. */
    private static TagFlowLayout row(GoodsNameActivity goods, String firstName) {
        RecyclerView rows = goods.findViewById(R.id.recyclerView);
        List<GoodsNameBean.DataBean> data = ((GoodsListAdapter) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Matches on the name of the row's first small type. A row with no records would throw
            // here.
            if (data.get(i).getRecords().get(0).getName().equals(firstName)) {
                return row(goods, i);
            }
        }
        // Fails the test when no row starts with the given name.
        throw new AssertionError("no row " + firstName);
    }

    @Test
    public void goodsPickedByBigAndSmallTypeReachTheDefaultSetting() {
        signIn();
        // With "0" the industry is not required, so the later commit succeeds without one.
        UrlContent.IS_TAX = "0";
        // a big type without small types
        backend.table("goods").add(JsonParser.parseString("{\"code\":\"G4\",\"name\":\"其他\",\"level\":2,\"parentCode\":\"goodsBigType\"}"));
        GoodsNameActivity goods = open();
        TagFlowLayout big = goods.findViewById(R.id.id_flowlayout);
        // Picking 钢材 first puts its row of small types before 煤炭's, which is why rows are looked
        // up by name.
        click(big.getChildAt(1)); // 钢材, before 煤炭
        settle();
        click(big.getChildAt(0)); // 煤炭
        settle();
        // 其他 has no small types, so none can be picked for it.
        click(big.getChildAt(3)); // 其他
        settle();
        click(row(goods, "动力煤").getChildAt(0)); // 动力煤
        click(row(goods, "动力煤").getChildAt(2)); // 无烟煤
        click(row(goods, "螺纹钢").getChildAt(1)); // 钢管
        click(goods.findViewById(R.id.btn_determine));
        // Confirm is refused while 其他, which has no small type picked, is still chosen, and the
        // screen stays open.
        assertEquals("请选择具体货物名称", ShadowToast.getTextOfLatestToast());
        assertFalse(goods.isFinishing());
        // Tapping 其他 again deselects it, so only big types with a small type picked remain.
        click(big.getChildAt(3));
        click(goods.findViewById(R.id.btn_determine));
        assertEquals(GoodsNameActivity.GOODS_NAME_CODE, shadowOf(goods).getResultCode());

        // the picks come back when the screen opens again
        GoodsNameActivity again = open();
        // The picks are restored on reopen: big types at positions 0 and 1, and in the coal row
        // 动力煤 and 无烟煤 at positions 0 and 2.
        assertEquals("[0, 1]", ((TagFlowLayout) again.findViewById(R.id.id_flowlayout)).getSelectedList().toString());
        assertEquals("[0, 2]", row(again, "动力煤").getSelectedList().toString());

        // the host hands the answer to the settings screen (a request of its own stands for the start)
        DefaultSettingActivity screen = Robolectric.buildActivity(DefaultSettingActivity.class).setup().get();
        settle();
        click(screen.findViewById(R.id.ll_layout1));
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // The picked small names are joined with commas into the goods name.
        assertEquals("动力煤,无烟煤,钢管", text(screen, R.id.tv_goodsName));

        type(screen, R.id.et_cargoNumber, "20");
        type(screen, R.id.et_unitPriceOfGoods, "500");
        type(screen, R.id.et_freightUnitPrice, "60");
        click(screen.findViewById(R.id.btn_commit));
        settle();
        JsonObject saved = backend.find("orderSettings", "partyCode", UrlContent.USER_CODE);
        // Big and small codes are saved comma-joined: G1,G2 for the two big types and G11,G13,G22
        // for the three small picks.
        assertEquals("G1,G2", saved.get("coalBigType").getAsString());
        assertEquals("G11,G13,G22", saved.get("coalType").getAsString());
    }
}
