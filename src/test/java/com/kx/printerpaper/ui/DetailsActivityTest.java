/*
 * Robolectric tests of the template detail screen, reached as a user would: tap the 计划 tab and a
 * template tile in MainActivity, then build DetailsActivity from the intent that was started. The
 * tests check the rendered first page and that a tap on fl_details shares the PDF through a
 * chooser. A VIP template first asks the user to log in, then to join.
 */
package com.kx.printerpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.*;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kx.printerpaper.AppTest;
import com.kx.printerpaper.R;
import com.kx.printerpaper.dialog.LoginDialog;
import com.kx.printerpaper.entity.DataEntity;
import com.yc.basis.dialog.CommonDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @After
    public void tearDown() {
        // Glide and FileProvider keep static state between tests, so both are reset.
        // FileProvider's private sCache is cleared by reflection so that no entry left by an
        // earlier test is reused.
        Glide.tearDown();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Opens the template from the 计划 tab of the main grid, as a user would. */
    private DetailsActivity open(String name) throws Exception {
        // Waits for the copied PDF so that the detail screen can render it.
        AppTest.pdf(name + "_kx.pdf");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab position 3 is 计划. Its two templates may come in either order, so the tile is found
        // by its name.
        MainActivityTest.item(main.findViewById(R.id.rlv_main_type), 3).performClick();
        RecyclerView grid = main.findViewById(R.id.rlv_main_data);
        int at = MainActivityTest.text(MainActivityTest.item(grid, 0), R.id.tv_main_data_item_name).equals(name) ? 0 : 1;
        MainActivityTest.item(grid, at).performClick();
        // The intent MainActivity started is replayed to build the detail screen, since
        // Robolectric only records started activities and doesn't launch them.
        return Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * The started intent must be a chooser wrapping an ACTION_SEND, and the shared file's Uri is
     * read from EXTRA_STREAM.
     */
    private static Uri shared() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void detailsShowTheFirstPageAndShareAFreeTemplate() throws Exception {
        DetailsActivity details = open("七日计划");
        assertEquals("七日计划", ((TextView) details.findViewById(R.id.basis_title)).getText().toString());
        Bitmap page = ((BitmapDrawable) ((ImageView) details.findViewById(R.id.iv_details)).getDrawable()).getBitmap();
        // 595 by 842 is the A4 size in PDF points, so the page is rendered at one pixel per point.
        assertEquals(595, page.getWidth());
        assertEquals(842, page.getHeight());
        // At x=40 the pixel must be opaque and not white, while at x=20 its alpha is 0. So the
        // page is drawn without a background fill.
        assertNotEquals(0, page.getPixel(40, 400) >>> 24); // the form's left border
        assertNotEquals(0xFFFFFFFF, page.getPixel(40, 400));
        assertEquals(0, page.getPixel(20, 400) >>> 24); // the margin stays blank

        details.findViewById(R.id.fl_details).performClick();
        assertTrue(shared().getPath().endsWith("/pdf/七日计划_kx.pdf"));
    }

    @Test
    public void vipTemplateAsksToLogInThenToJoinThenShares() throws Exception {
        DetailsActivity details = open("月度计划");
        details.findViewById(R.id.fl_details).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        // An empty vipId is logged in without membership, so the share asks to join. vipId "1"
        // later lets the share go through.
        VipActivityTest.logIn("");
        details.findViewById(R.id.fl_details).performClick();
        CommonDialog join = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即开通", ((TextView) join.findViewById(R.id.basis_dialog_ok)).getText().toString());
        join.findViewById(R.id.basis_dialog_ok).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        VipActivityTest.logIn("1");
        details.findViewById(R.id.fl_details).performClick();
        assertTrue(shared().getPath().endsWith("/pdf/月度计划_kx.pdf"));
    }
}
