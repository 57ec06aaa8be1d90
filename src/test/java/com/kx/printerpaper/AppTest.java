/*
 * Robolectric tests of app start-up. They check that the application context is set, that three
 * bundled PDFs are copied from assets into the pdf folder byte for byte, and that
 * BuildConfigUtils' release gate moves with the system clock and the CHANNEL metadata.
 */
package com.kx.printerpaper;

import static org.junit.Assert.*;

import android.os.*;

import com.kx.printerpaper.utils.BuildConfigUtils;
import com.kx.printerpaper.utils.PdfDataUtils;
import com.yc.basis.utils.File10Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Polls up to 500 times at 10 ms, about five seconds, because the copy may still be running
     * when the test starts. The file is returned even if it never appears, and the caller's read
     * then fails.
     */
    public static File pdf(String name) throws InterruptedException {
        File file = new File(File10Util.getFilePath("pdf", name));
        for (int i = 0; i < 500 && !file.exists(); i++) Thread.sleep(10);
        return file;
    }

    @Test
    public void startCopiesEveryBundledPdfIntoThePdfFolder() throws Exception {
        assertEquals(MyApp.context, RuntimeEnvironment.getApplication());
        assertEquals(3, PdfDataUtils.getAll().size());
        for (String name : new String[]{"七日计划_kx.pdf", "月度计划_kx.pdf", "购物清单_kx.pdf"}) {
            // The shopping list sits under the 清单 asset folder and the other two under 计划, so the
            // asset path is picked from the name's prefix.
            String category = name.startsWith("购物") ? "清单/" : "计划/";
            byte[] bundled = MyApp.context.getAssets().open(category + name).readAllBytes();
            assertArrayEquals(bundled, Files.readAllBytes(pdf(name).toPath()));
        }
    }

    /**
     * Instrumenting the utils package lets Robolectric's clock reach BuildConfigUtils, so setting
     * SystemClock changes the time isTime reads.
     */
    @Test
    @Config(instrumentedPackages = "com.kx.printerpaper.utils")
    public void releaseGateFollowsTheClock() {
        SystemClock.setCurrentTimeMillis(1639396800000L); // 2021-12-13 12:00 UTC
        assertTrue(BuildConfigUtils.isTime());
        assertFalse(BuildConfigUtils.isHuaWei());
        // With a vivo CHANNEL and the earlier time, isHuaWei turns true. At the later time it is
        // false again, so its result depends on both the channel and the clock.
        MyApp.context.getApplicationInfo().metaData = new Bundle();
        MyApp.context.getApplicationInfo().metaData.putString("CHANNEL", "vivo");
        assertTrue(BuildConfigUtils.isHuaWei());
        SystemClock.setCurrentTimeMillis(1639569600000L); // 2021-12-15 12:00 UTC
        assertFalse(BuildConfigUtils.isTime());
        assertFalse(BuildConfigUtils.isHuaWei());
    }
}
