/*
 * Binds a list of Weixin articles to item_wx rows that show each article's title and source.
 * Callers replace the list with setList and then call notifyDataSetChanged, as Fragment_Fav does.
 */
package com.example.zph.lolo1103.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zph.lolo1103.R;
import com.example.zph.lolo1103.entity.Weixin;

import java.util.ArrayList;
import java.util.List;

public class WeixinAdapter extends BaseAdapter {
    Context context;
    /**
     * The list starts empty, so the list can be shown before any data arrives, with a count of 0.
     */
    List<Weixin> list = new ArrayList<>();

    public WeixinAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Weixin> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is also the id, so an id matches the same article only while the list
        // stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the ListView has no recycled row to give; a reused row just
        // has its two texts overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wx, parent, false);
        }
        Weixin weixin = list.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(weixin.getTitle());
        ((TextView) convertView.findViewById(R.id.source)).setText(weixin.getSource());
        return convertView;
    }
}
