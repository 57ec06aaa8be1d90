// Stand-in for the base library: the me panel of the side drawer.
package com.yc.basis.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yc.basis.R;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.channel.WalleChannelReader;

public abstract class MeBasisFragment extends Fragment implements View.OnClickListener {
    protected ImageView userPhoto;
    protected TextView userName, login, vip;
    protected View vipKg;
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.basis_fragment_me, container, false);
        userPhoto = (ImageView) findViewById(R.id.basis_me_photo);
        userName = (TextView) findViewById(R.id.basis_me_name);
        login = (TextView) findViewById(R.id.basis_me_login);
        vip = (TextView) findViewById(R.id.basis_me_vip);
        vipKg = findViewById(R.id.basis_me_ad);
        for (View view : new View[]{userPhoto, userName, login, vip, vipKg}) view.setOnClickListener(this);
        return root;
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        setUser();
        setVipText();
    }

    @Override
    public void onClick(View v) {
        baseClick(v);
    }

    public void baseClick(View view) {
        if (view == login) {
            if (!SPUtils.isLogin()) {
                login();
                return;
            }
            SPUtils.setUser(null, null);
            setUser();
            setVipText();
        } else if (view == vip) {
            startVipActivity();
        } else if (view == vipKg) {
            if (!SPUtils.isVip()) {
                startVipActivity();
                return;
            }
            SPUtils.setAd(!SPUtils.getAd());
            setVipText();
        }
    }

    /**
     * The "vivo" channel shows neither the VIP row nor the ad switch.
     */
    protected void vivo() {
        if ("vivo".equals(WalleChannelReader.getChannel(getContext()))) {
            vip.setVisibility(View.GONE);
            vipKg.setVisibility(View.GONE);
        }
    }

    protected abstract void setUser();

    protected abstract void setVipText();

    protected abstract void login();

    protected abstract void startVipActivity();
}
