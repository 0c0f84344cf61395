/*
 * Exercises OrderSourceActivity, a paged list of plan orders with search, a check mark per row, a
 * count badge, refresh, and a confirm popup that turns the checked plans into one supply order.
 * Tests read the activity's fields directly, and read the backend's plans and supplies tables
 * after accepting. Paging is driven by scrolling: row scrolls a position into view and settles,
 * and reaching the last row of page one loads page two, taking the list from 10 to 12 rows. The
 * tests also show that checks survive search, refresh and paging.
 */
package com.lanvalor.wuche_shipper.home.send_goods.order_source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Plan orders, from the home screen's "goods source". */
public class OrderSourceTest extends AppTest {

    @Before
    public void signedIn() {
        signIn();
    }

    private OrderSourceActivity open() {
        OrderSourceActivity list = Robolectric.buildActivity(OrderSourceActivity.class).setup().get();
        settle();
        return list;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position, scrolled into view. */
    private View row(OrderSourceActivity list, int position) {
        // Scrolling first matters for two reasons: the view holder is null for rows that are not
        // laid out, and reaching a page's last row starts loading the next page.
        list.mRecyclerView.scrollToPosition(position);
        settle();
        return list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private boolean checked(OrderSourceActivity list, int position) {
        ImageView select = row(list, position).findViewById(R.id.iv_select);
        // A row counts as checked when its iv_select drawable was created from R.mipmap.choice2.
        return shadowOf(select.getDrawable()).getCreatedFromResId() == R.mipmap.choice2;
    }

    private static String badge(OrderSourceActivity list) {
        // A hidden badge reads as the empty string, so tests compare with "" rather than "0".
        return list.tv_countTotal.getVisibility() == View.VISIBLE ? list.tv_countTotal.getText().toString() : "";
    }

    private static PopupWindow popup() {
        // The latest popup shown in the application, or null when none has been shown, as the
        // accept test expects.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText() {
        return ((TextView) popup().getContentView().findViewById(R.id.tv_popup_content)).getText().toString();
    }

    private void accept() {
        // Taps the popup's right button, which confirms whichever question the popup shows,
        // whether accept or delete.
        click(popup().getContentView().findViewById(R.id.tv_popup_right));
        settle();
    }

    @Test
    public void listSearchCheckAndAcceptSeveralPlans() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Starts from MainActivity's goods source entry and builds the list from the intent that
        // entry started.
        click(main.findViewById(R.id.tv_goods_source));
        OrderSourceActivity list = Robolectric.buildActivity(OrderSourceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        // Page one holds 10 plans. Each row shows its plan number, its weight with 吨 and its boat
        // name, and a plan without a boat shows 无.
        assertEquals(10, list.mRecyclerView.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("计划号：JH2024001", text(first, R.id.tv_orderNumber));
        assertEquals("30.5吨", text(first, R.id.tv_weight));
        assertEquals("远洋1号", text(first, R.id.tv_boatName));
        assertEquals("无", text(row(list, 1), R.id.tv_boatName));

        // The search narrows the list to JH2024011, a page-two plan, which is then checked.
        // Clearing the search brings back page one, where two more plans are checked, for a badge
        // of 3.
        list.et_searchContent.setText("JH2024011");
        click(list.findViewById(R.id.tv_search));
        settle();
        assertEquals(1, list.mRecyclerView.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.iv_select));
        list.et_searchContent.setText("");
        click(list.findViewById(R.id.tv_search));
        settle();
        click(row(list, 0).findViewById(R.id.iv_select));
        click(row(list, 1).findViewById(R.id.iv_select));
        assertEquals("3", badge(list));

        click(list.findViewById(R.id.btn_determine));
        accept();
        // Accepting removes the three plans and creates one supply whose planid joins their
        // numbers in the order they were checked, with one orderMixedList entry per plan.
        assertEquals(9, backend.table("plans").size());
        assertNull(backend.find("plans", "planid", "JH2024011"));
        JsonObject order = backend.find("supplies", "planid", "JH2024011,JH2024001,JH2024002");
        assertEquals(2441.5, order.get("weight").getAsDouble(), 1e-9);
        assertEquals(3, order.getAsJsonArray("orderMixedList").size());
        // The list then reloads without the accepted plans, the badge hides, and no row is left
        // checked.
        assertEquals(9, list.mRecyclerView.getAdapter().getItemCount());
        assertEquals("", badge(list));
        assertTrue(!checked(list, 0));
    }

    @Test
    public void acceptsOnlyWhatIsChecked() {
        OrderSourceActivity list = open();
        // nothing checked: no question, no request
        click(list.findViewById(R.id.btn_determine));
        assertEquals("请勾选计划单后再接单", ShadowToast.getTextOfLatestToast());
        assertNull(popup());

        // one checked (a check taken back does not count): the plan is accepted whole
        View first = row(list, 0);
        click(first.findViewById(R.id.iv_select));
        click(row(list, 2).findViewById(R.id.iv_select));
        click(row(list, 2).findViewById(R.id.iv_select));
        // Checking row 2 twice unchecks it, so the badge counts only row 0.
        assertEquals("1", badge(list));
        click(list.findViewById(R.id.btn_determine));
        // The question lists each checked plan as its number and goods name.
        assertEquals("JH2024001,动力煤", popupText());
        accept();
        assertNull(backend.find("plans", "planid", "JH2024001"));
        JsonObject order = backend.find("supplies", "planid", "JH2024001");
        // A supply made from a single plan keeps that plan's weight and boat name.
        assertEquals("30.5", order.get("weight").getAsString());
        assertEquals("远洋1号", order.get("boatName").getAsString());
        assertEquals("", badge(list));
        // JH2024001 is gone, so JH2024002 moves to the top.
        assertEquals("计划号：JH2024002", text(row(list, 0), R.id.tv_orderNumber));

        // the delete question accepts nothing; the accept question still does
        click(row(list, 0).findViewById(R.id.iv_select));
        // Row 1's ll_right opens a delete question in the same popup, so the accept that follows
        // answers that question.
        click(row(list, 1).findViewById(R.id.ll_right));
        int orders = backend.table("supplies").size();
        accept();
        assertEquals(orders, backend.table("supplies").size());
        // The earlier check survives, and the badge still reads 1.
        assertEquals("1", badge(list));
        click(list.findViewById(R.id.btn_determine));
        accept();
        assertEquals(orders + 1, backend.table("supplies").size());
    }

    @Test
    public void failedLoadsAreAskedForAgain() {
        // the first load fails; a refresh then fills the list
        backend.tokens.clear();
        OrderSourceActivity list = open();
        // The failed first load leaves the list with no adapter at all.
        assertNull(list.mRecyclerView.getAdapter());
        signIn();
        // onRefresh is called directly, as a pull to refresh would.
        list.onRefresh();
        settle();
        assertEquals(10, list.mRecyclerView.getAdapter().getItemCount());

        // a next page that fails is the one asked for again (as the list's retry does)
        backend.tokens.clear();
        // Reaching row 9 asks for page two, which fails with the sign-in toast.
        // onLoadMoreRequested then asks for the same page again, and the list grows to 12.
        row(list, 9);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        signIn();
        list.onLoadMoreRequested();
        settle();
        assertEquals(12, list.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void checksStayAcrossRefreshAndPages() {
        OrderSourceActivity list = open();
        click(row(list, 0).findViewById(R.id.iv_select));
        // Refresh reloads page one, yet row 0 stays checked and the badge keeps 1.
        list.onRefresh();
        settle();
        assertTrue(checked(list, 0));
        assertEquals("1", badge(list));

        // the last row of page 1 asks for page 2
        row(list, 9);
        assertEquals(12, list.mRecyclerView.getAdapter().getItemCount());
        click(row(list, 10).findViewById(R.id.iv_select));
        assertEquals("2", badge(list));
        list.onRefresh();
        settle();
        // Page two has to be loaded again after the refresh before its row 10 can be seen to still
        // be checked.
        row(list, 9);
        assertTrue(checked(list, 10));
        assertTrue(checked(list, 0));

        // both checks reach the question: one line each, in the order checked
        click(list.findViewById(R.id.btn_determine));
        assertEquals("JH2024001,动力煤\nJH2024011,焦煤", popupText());
    }
}
