/*
 * Two static checks that combine the Walle channel name with a build-time date cutoff.
 */
package com.kx.printerpaper.utils;

import com.kx.printerpaper.BuildConfig;
import com.kx.printerpaper.MyApp;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.channel.WalleChannelReader;

public class BuildConfigUtils {
    public static boolean isHuaWei(){
        return "vivo".equals(WalleChannelReader.getChannel(MyApp.context)) && isTime();
    }

    public static boolean isTime(){
        // Today's date, as a yyyyMMdd integer, must be below BuildConfig.time, so the check turns
        // false on the cutoff day itself.
        return DataUtils.StrToInt(DataUtils.timeToData(System.currentTimeMillis(),"yyyyMMdd")) < BuildConfig.time;
    }
}
