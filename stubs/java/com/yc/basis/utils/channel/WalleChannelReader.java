// Stand-in for the channel reader: the channel named in the manifest's meta-data CHANNEL.
package com.yc.basis.utils.channel;

import android.content.Context;
import android.os.Bundle;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        Bundle metaData = context.getApplicationInfo().metaData;
        return metaData == null ? null : metaData.getString("CHANNEL");
    }
}
