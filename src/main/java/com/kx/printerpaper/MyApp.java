/*
 * Application entry point: it stores itself in a static context, initialises the shared base
 * library, then copies the PDFs bundled in assets into the app's pdf folder on a background
 * thread. PdfDataUtils.pdfMap supplies the copy list: each key names an asset folder and each
 * value lists the file names inside it. Files already on disk are left alone. The whole copy is
 * skipped when the folder's entry count equals the size of PdfDataUtils.getAll().
 */
package com.kx.printerpaper;

import android.app.Application;
import android.content.Context;

import com.kx.printerpaper.utils.PdfDataUtils;
import com.yc.basis.entrance.MyApplication;
import com.yc.basis.http.BaseDownloadCallBack;
import com.yc.basis.utils.File10Util;
import com.yc.basis.utils.MyLog;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MyApp extends Application {
    /**
     * Assigned first thing in onCreate, so it is non-null for any code that runs after the
     * application has been created.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;
        MyApplication.init(this);
        MyLog.close();
        savePdf();

    }

    private void savePdf() {
        PdfDataUtils.getAll();
        File file = new File(File10Util.getBasePath("pdf"));
        // If mkdirs fails, listFiles below returns null and the early return is not taken, so the
        // copy is still attempted.
        if (!file.exists()) file.mkdirs();

        // The copy is skipped when the pdf folder holds exactly as many entries as there are
        // bundled PDFs.
        if (file.listFiles() != null && file.listFiles().length == PdfDataUtils.getAll().size())
            return;//已经下了的 就不需要再下了

        // The asset reads and file writes run on a plain thread so onCreate returns without
        // waiting for them; the callbacks only log, so no other code learns when the copy
        // finishes.
        new Thread() {
            @Override
            public void run() {
                // Keys are asset folder names, but every folder writes into the same flat pdf
                // folder, so two folders holding the same file name map to one destination path.
                for (String key : PdfDataUtils.pdfMap.keySet()) {
                    List<String> value = PdfDataUtils.pdfMap.get(key);
                    for (int i = 0; i < value.size(); i++) {
                        final File pdfFile = new File(File10Util.getBasePath("pdf") + "/" + value.get(i));
                        // Files already present are skipped, so a copy that was cut short earlier
                        // only fills in what is missing.
                        if (!pdfFile.exists()) {
                            try {
                                // The source is opened as key/name, e.g. 工作/a.pdf, while the
                                // destination keeps just a.pdf.
                                File10Util.saveFile("pdf", value.get(i), getAssets().open(key + "/" + value.get(i)), new BaseDownloadCallBack() {
                                    @Override
                                    public void progress(int progress) {

                                    }

                                    @Override
                                    public void success(String response) {
                                        MyLog.v("保存pdf成功  " + response);
                                    }

                                    @Override
                                    public void failed() {
                                        MyLog.e("保存pdf失败  ");
                                    }
                                });
                            } catch (IOException e) {
                                // An IOException here comes from opening the asset; it is logged
                                // and the loop moves on to the next file.
                                MyLog.e("保存pdf失败-----------  ");
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Copies every file listed under the 工作 key on the calling thread, without the existence check
     * savePdf makes; if pdfMap has no such key, value is null and value.size() throws
     * NullPointerException.
     */
    private void saveWorkPdf() {
        List<String> value = PdfDataUtils.pdfMap.get("工作");
        for (int i = 0; i < value.size(); i++) {
            try {
                File10Util.saveFile("pdf", value.get(i), getAssets().open("工作/" + value.get(i)), new BaseDownloadCallBack() {
                    @Override
                    public void progress(int progress) {

                    }

                    @Override
                    public void success(String response) {
                        MyLog.v("保存pdf成功  " + response);
                    }

                    @Override
                    public void failed() {
                        MyLog.e("保存pdf失败  ");
                    }
                });
            } catch (IOException e) {
                MyLog.e("保存pdf失败-----------  ");
                e.printStackTrace();
            }
        }
    }
}
