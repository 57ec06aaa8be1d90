// Stand-in for the base library: the screen every activity extends.
package com.yc.basis.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yc.basis.R;

public abstract class BasisBaseActivity extends FragmentActivity implements View.OnClickListener {
    public View backLayout;
    private View loadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        backLayout = findViewById(R.id.basis_back);
        if (backLayout != null) backLayout.setOnClickListener(v -> finish());
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public abstract void baseClick(View v);

    @Override
    public void onClick(View v) {
        baseClick(v);
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.basis_title)).setText(title);
    }

    public void showLoadLayout() {
        if (loadLayout != null) return;
        loadLayout = new ProgressBar(this);
        loadLayout.setClickable(true);
        ((ViewGroup) findViewById(android.R.id.content)).addView(loadLayout, -1, -1);
    }

    public void removeLoadLayout() {
        if (loadLayout == null) return;
        ((ViewGroup) loadLayout.getParent()).removeView(loadLayout);
        loadLayout = null;
    }

    /**
     * Dark status-bar icons when black, light ones otherwise.
     */
    public void setTextBlack(boolean black) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
