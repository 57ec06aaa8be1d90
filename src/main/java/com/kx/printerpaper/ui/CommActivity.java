/*
 * Three-column grid for the 常用 screen, filled through DataAdapter. Its seven entries are freshly
 * constructed DataEntity objects with null icon, name and path and isVip false.
 */
package com.kx.printerpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kx.printerpaper.R;
import com.kx.printerpaper.adapter.DataAdapter;
import com.kx.printerpaper.entity.DataEntity;
import com.yc.basis.base.BasisBaseActivity;

import java.util.ArrayList;
import java.util.List;

//常用
public class CommActivity extends BasisBaseActivity {

    private RecyclerView rlv;
    private DataAdapter adapter;
    private List<DataEntity> mData = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_comm);

        rlv = findViewById(R.id.rlv_comm);
        // Three columns, so the seven entries fill two full rows plus one cell.
        rlv.setLayoutManager(new GridLayoutManager(this, 3));

        // Each default entity shows no name and no VIP badge; tapping one still opens
        // DetailsActivity with a null path.
        mData.add(new DataEntity());
        mData.add(new DataEntity());
        mData.add(new DataEntity());
        mData.add(new DataEntity());
        mData.add(new DataEntity());
        mData.add(new DataEntity());
        mData.add(new DataEntity());

        adapter = new DataAdapter(this, mData);
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        setTitleText("常用");

    }

    @Override
    public void baseClick(View v) {
    }
}
