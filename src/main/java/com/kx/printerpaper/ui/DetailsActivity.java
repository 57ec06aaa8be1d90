/*
 * Shows the first page of the selected PDF as a bitmap and shares the file when the share area is
 * tapped. VIP-only entries require login and then VIP status before sharing. The descriptor,
 * renderer, page and bitmap stay open as fields while the screen is up and are released in
 * onDestroy.
 */
package com.kx.printerpaper.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import com.kx.printerpaper.R;
import com.kx.printerpaper.dialog.LoginDialog;
import com.kx.printerpaper.entity.DataEntity;
import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.share.SystemShareUtils;
import com.yc.basis.utils.File10Util;
import com.yc.basis.utils.SPUtils;

import java.io.File;
import java.io.IOException;

public class DetailsActivity extends BasisBaseActivity {


    /**
     * Renderer, descriptor and page are held as fields only so onDestroy can close them.
     */
    private PdfRenderer mPdfRenderer;
    private Bitmap bitmap;
    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer.Page mCurrentPage;

    private ImageView iv;
    private CommonDialog dialog;
    private DataEntity entity;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_details);

        // Upsell dialog built once and reused; its OK button opens VipActivity, and declining just
        // closes it.
        dialog = new CommonDialog(this);
        dialog.setOk("立即开通");
        dialog.setcancel("残忍拒绝");
        dialog.setDesc("非VIP用户只能使用第一个哦，快去开通会员获取更多资源吧!");
        dialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object o) {

                Intent intent = new Intent(getApplicationContext(), VipActivity.class);
                startActivity(intent);

            }
        });

        iv = findViewById(R.id.iv_details);
        //获取传递的参数（请参照上面传递的参数名来定）
        entity = (DataEntity) getIntent().getSerializableExtra("DataEntity");
        try {
            // Requires the DataEntity extra; if it is missing, entity is null and this line throws
            // NullPointerException, which the IOException handler does not catch.
            File file = new File(File10Util.getFilePath("pdf", entity.path));
            mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // This is the PdfRenderer we use to render the PDF.
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
            // Only page 0 is ever opened, so later pages of the document are never shown.
            mCurrentPage = mPdfRenderer.openPage(0);
            int width = mCurrentPage.getWidth();
            int height = mCurrentPage.getHeight();

            // Page size is in PDF points, so the bitmap gets one pixel per point; an A4 page of
            // 595 by 842 points gives a 595x842 ARGB_8888 bitmap, 595*842*4 = 2,003,960 bytes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Null clip and null transform render the whole page scaled to fill the bitmap.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            iv.setImageBitmap(bitmap);
        } catch (IOException e) {
            // On failure the ImageView stays empty and some fields stay null, which the null
            // checks in onDestroy allow for.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        //当销毁的时候需要释放 内存
        // the page has to be closed before the renderer can be closed
        if (mCurrentPage != null) {
            mCurrentPage.close();
        }
        if (mPdfRenderer != null) {

            try {
                mPdfRenderer.close();
            } catch (Exception e) {

            }
        }
        // Recycled only after the page and renderer are closed, so nothing is still drawing into
        // it.
        if (bitmap != null) {
            bitmap.recycle();
        }

        // The descriptor is closed after the renderer that reads from it.
        if (mFileDescriptor != null) {
            try {
                mFileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Relies on initView having already read entity from the Intent.
        setTitleText(entity.name);
    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.fl_details:
                // Non-VIP entries skip both checks and are shared straight away; for VIP entries,
                // login is checked first and VIP status second, so a logged-out user sees the
                // login dialog, not the upsell.
                if (entity.isVip) {
                    if (!SPUtils.isLogin()) {
                        new LoginDialog(this).myShow();
                        return;
                    } else if (!SPUtils.isVip()) {
                        dialog.myShow();
                        return;
                    }
                }
                // The share path is rebuilt from the base pdf folder plus entity.path, the same
                // file name used to open the document above.
                SystemShareUtils.shareFile(File10Util.getBasePath("pdf") + "/" + entity.path);
                break;
        }
    }
}
