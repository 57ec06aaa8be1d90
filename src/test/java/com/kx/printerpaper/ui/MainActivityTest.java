/*
 * Robolectric tests of the main screen and the common screen. Category tabs filter a three-column
 * template grid, tiles start an activity with a DataEntity extra, and the banner opens
 * VipActivity. The drawer's me panel follows the login state. DetailsActivityTest also uses item
 * and text to reach RecyclerView rows.
 */
package com.kx.printerpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.*;

import com.bumptech.glide.Glide;
import com.kx.printerpaper.R;
import com.kx.printerpaper.dialog.LoginDialog;
import com.kx.printerpaper.entity.DataEntity;
import com.yc.basis.utils.SPUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // Glide keeps a static instance across tests, so it is torn down after each one.
        Glide.tearDown();
    }

    /**
     * Runs pending main-looper work, then forces a measure and a 2000 by 4000 layout, because a
     * RecyclerView makes no holders until it is laid out. If the position still isn't laid out,
     * findViewHolderForAdapterPosition returns null and this throws NullPointerException.
     */
    static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 2000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsCategoriesAndTheirTemplates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = main.findViewById(R.id.rlv_main_type), grid = main.findViewById(R.id.rlv_main_data);
        // There are thirteen tabs with 全部 first, and 全部 shows all three templates.
        assertEquals(13, tabs.getAdapter().getItemCount());
        assertEquals("全部", text(item(tabs, 0), R.id.tv_main_type_item));
        assertEquals("计划", text(item(tabs, 3), R.id.tv_main_type_item));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        item(tabs, 3).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        // The two 计划 templates may come in either order. The free one, 七日计划, is found by name, and
        // the VIP one is at the other position.
        int freeAt = text(item(grid, 0), R.id.tv_main_data_item_name).equals("七日计划") ? 0 : 1;
        assertEquals(View.GONE, item(grid, freeAt).findViewById(R.id.iv_main_data_item_vip).getVisibility());
        assertEquals(View.VISIBLE, item(grid, 1 - freeAt).findViewById(R.id.iv_main_data_item_vip).getVisibility());
        ImageView icon = item(grid, freeAt).findViewById(R.id.iv_main_data_item_icon);
        // Glide loads the icon asynchronously, so the looper is idled up to 200 times until a
        // drawable appears.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(icon.getDrawable());

        item(grid, freeAt).performClick();
        DataEntity opened = (DataEntity) shadowOf(main).getNextStartedActivity().getSerializableExtra("DataEntity");
        assertEquals("七日计划", opened.name);
        assertFalse(opened.isVip);
        main.findViewById(R.id.iv_main_banner).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.iv_main_wd).performClick();
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        // The drawer slides open as an animation. Each step advances looper time by 20 ms and
        // calls computeScroll to move the slide, for at most 100 steps.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void mePanelFollowsTheUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.basis_me_name), login = main.findViewById(R.id.basis_me_login);
        assertEquals("未登录", name.getText().toString());
        assertEquals("登录", login.getText().toString());
        login.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        // vipId "2" marks a member whose plan ends in 2100. A new MainActivity is built to read
        // the panel under this user.
        VipActivityTest.logIn("2");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("13800000000", ((TextView) main.findViewById(R.id.basis_me_name)).getText().toString());
        TextView vip = main.findViewById(R.id.basis_me_vip);
        assertTrue(vip.getText().toString().startsWith("会员中心    到期时间:2100-01-0"));
        View ad = main.findViewById(R.id.basis_me_ad);
        // The ad switch only flips its selected state, whatever that state was at the start.
        boolean adOn = ad.isSelected();
        ad.performClick();
        assertEquals(!adOn, ad.isSelected());
        vip.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // While a user is logged in, the same button logs out and resets the name and VIP texts in
        // place.
        main.findViewById(R.id.basis_me_login).performClick();
        assertFalse(SPUtils.isLogin());
        assertEquals("未登录", ((TextView) main.findViewById(R.id.basis_me_name)).getText().toString());
        assertEquals("会员中心", vip.getText().toString());
    }

    @Test
    public void commonScreenShowsItsSevenEntries() {
        CommActivity comm = Robolectric.buildActivity(CommActivity.class).setup().get();
        assertEquals("常用", ((TextView) comm.findViewById(R.id.basis_title)).getText().toString());
        RecyclerView list = comm.findViewById(R.id.rlv_comm);
        // The common screen lists seven entries in three columns.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }
}
