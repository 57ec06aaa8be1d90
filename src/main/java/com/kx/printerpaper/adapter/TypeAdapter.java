/*
 * Horizontal category tab adapter that draws the tab at index in the main colour, medium weight
 * and with a bottom underline drawable, and every other tab in grey with normal weight.
 */
package com.kx.printerpaper.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.kx.printerpaper.R;
import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.DrawableUtil;

import java.util.List;

public class TypeAdapter extends CommonRecyclerAdapter<String> {
    private int colorNormal;
    private int colorSelected;
    private Drawable drawableSelected;
    /**
     * Position of the selected tab; the owner sets it and then calls notifyDataSetChanged, since
     * convert only reads it while binding. It starts at 0, the first entry.
     */
    public int index = 0;

    public TypeAdapter(Context context, List<String> mDatas) {
        super(context, mDatas, R.layout.activity_main_type_item);
        // Colours and the underline drawable are resolved once here instead of on every bind.
        colorNormal = context.getResources().getColor(R.color.color_999999);
        colorSelected = context.getResources().getColor(R.color.main_color);
        drawableSelected = DrawableUtil.getDrawable(R.drawable.bg_main_size);
    }

    @Override
    public void convert(RecyclerViewHolder holder, String s, int position) {
        TextView tv_main_type_item = (TextView) holder.getView(R.id.tv_main_type_item);
        tv_main_type_item.setText(s);
        // Both branches set weight, colour and drawable, because holders are recycled; a reused
        // row that was once selected would otherwise keep the selected styling.
        if (index == position) {//选中
            DataUtils.textMedium(tv_main_type_item, 1f);
            tv_main_type_item.setTextColor(colorSelected);
            DrawableUtil.drawableBottom(tv_main_type_item, drawableSelected);
        } else {
            DataUtils.textMedium(tv_main_type_item, 0f);
            tv_main_type_item.setTextColor(colorNormal);
            DrawableUtil.drawableBottom(tv_main_type_item, null);
        }
    }
}
