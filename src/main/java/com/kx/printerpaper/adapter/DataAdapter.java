/*
 * Grid adapter for PDF entries: each cell shows the entry's icon, its name and a VIP badge, and
 * tapping a cell opens DetailsActivity for that entry.
 */
package com.kx.printerpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kx.printerpaper.R;
import com.kx.printerpaper.entity.DataEntity;
import com.kx.printerpaper.ui.DetailsActivity;
import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.utils.GlideUtil;

import java.util.List;

public class DataAdapter extends CommonRecyclerAdapter<DataEntity> {
    public DataAdapter(final Context context, List<DataEntity> mDatas) {
        super(context, mDatas, R.layout.activity_main_data_item);
        // The listener reads mDatas at click time, so a caller that refills the same list object
        // gets the current entry; the entity travels as a Serializable extra under the key
        // "DataEntity", which DetailsActivity reads back.
        setRecyclerOnIntemClickListener((v, position) -> {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("DataEntity", mDatas.get(position));
            context.startActivity(intent);
        });
    }

    @Override
    public void convert(RecyclerViewHolder holder, DataEntity dataEntity, int position) {
        ImageView iv_main_data_item_icon = (ImageView) holder.getView(R.id.iv_main_data_item_icon);
        ImageView iv_main_data_item_vip = (ImageView) holder.getView(R.id.iv_main_data_item_vip);
        TextView tv_main_data_item_name = (TextView) holder.getView(R.id.tv_main_data_item_name);
        GlideUtil.loadImage(dataEntity.icon, iv_main_data_item_icon);
        tv_main_data_item_name.setText(dataEntity.name);
        // GONE rather than INVISIBLE, so non-VIP cells leave no empty space where the badge would
        // be.
        iv_main_data_item_vip.setVisibility(dataEntity.isVip ? View.VISIBLE : View.GONE);
    }
}
