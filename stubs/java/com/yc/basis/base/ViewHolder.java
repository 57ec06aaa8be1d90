// Stand-in for the base library: a list item's views.
package com.yc.basis.base;

import android.view.View;

public class ViewHolder {
    public final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) convertView.findViewById(id);
    }
}
