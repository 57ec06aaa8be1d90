/*
 * Home screen with a horizontal category strip above a three-column grid of PDF entries and a side
 * drawer holding MeFragment. Selecting a category refills the one list that DataAdapter holds,
 * using PdfDataUtils.getValue for that category. The banner and VIP icons open VipActivity.
 */
package com.kx.printerpaper.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kx.printerpaper.R;
import com.kx.printerpaper.adapter.DataAdapter;
import com.kx.printerpaper.adapter.TypeAdapter;
import com.kx.printerpaper.entity.DataEntity;
import com.kx.printerpaper.ui.fragment.MeFragment;
import com.kx.printerpaper.utils.PdfDataUtils;
import com.yc.basis.ui.TabMainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends TabMainActivity {


    private DataAdapter adapter;
    private RecyclerView type, rlv;
    private TypeAdapter typeAdapter;
    private List<String> types = new ArrayList<>();
    private List<DataEntity> mData = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        // Assigns the drawer field inherited from TabMainActivity, which the iv_main_wd click
        // opens.
        drawerLayout = findViewById(R.id.dl_main);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_left, new MeFragment()).commit();//添加侧滑界面


        type = findViewById(R.id.rlv_main_type);
        type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 全部 is added first so the adapter's initial index 0 selects it; the categories from
        // PdfDataUtils follow in the order getKey returns.
        types.add("全部");
        types.addAll(PdfDataUtils.getKey());

        typeAdapter = new TypeAdapter(this, types);
        type.setAdapter(typeAdapter);
        typeAdapter.setRecyclerOnIntemClickListener((v, position) -> {
            // Tapping the tab that is already selected does nothing, so the grid is not reloaded.
            if (typeAdapter.index != position) {
                typeAdapter.index = position;
                setType(types.get(typeAdapter.index));
                // index is set before this refresh, so convert draws the new selection.
                typeAdapter.notifyDataSetChanged();
            }
        });

        rlv = findViewById(R.id.rlv_main_data);
        rlv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DataAdapter(this, mData);
        rlv.setAdapter(adapter);

        // Initial load for tab 0; it has to come after the grid adapter is created because setType
        // notifies it.
        setType(types.get(typeAdapter.index));
    }

    private void setType(String key) {
        // The list is cleared and refilled in place, not replaced, because DataAdapter and its
        // click listener hold this same list object.
        mData.clear();
        mData.addAll(PdfDataUtils.getValue(key));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.iv_main_banner:
            case R.id.iv_main_vip:
                Intent intent = new Intent(getApplicationContext(), VipActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_main_wd:
                drawerLayout.openDrawer(Gravity.START);
                break;
        }
    }
}
