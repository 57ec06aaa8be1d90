// Stand-in for the base library: the main screen with its side drawer.
package com.yc.basis.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.yc.basis.base.BasisBaseActivity;

public abstract class TabMainActivity extends BasisBaseActivity {
    protected DrawerLayout drawerLayout;

    public void close() {
        drawerLayout.closeDrawers();
    }

    @Override
    protected void initData() {
    }
}
