// Stand-in for the base library: folders in the app's own files area.
package com.yc.basis.utils;

import com.yc.basis.entrance.MyApplication;
import com.yc.basis.http.BaseDownloadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File10Util {

    public static String getBasePath(String dir) {
        return new File(MyApplication.context.getFilesDir(), dir).getPath();
    }

    public static String getFilePath(String dir, String name) {
        return getBasePath(dir) + "/" + name;
    }

    /**
     * Writes in the cache folder and moves the file in at the end, so the folder never holds half
     * a file or a leftover part.
     */
    public static void saveFile(String dir, String name, InputStream in, BaseDownloadCallBack callBack) {
        File file = new File(getFilePath(dir, name));
        File part = new File(MyApplication.context.getCacheDir(), name + ".part");
        file.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(part)) {
            int size = Math.max(input.available(), 1), done = 0, n;
            byte[] buffer = new byte[8192];
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                callBack.progress(Math.min(100, done * 100 / size));
            }
        } catch (IOException e) {
            part.delete();
            callBack.failed();
            return;
        }
        if (part.renameTo(file)) callBack.success(file.getPath());
        else callBack.failed();
    }
}
