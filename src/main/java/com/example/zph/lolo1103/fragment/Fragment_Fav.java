/*
 * Shows the favourites stored in Constans.File_Fav in a ListView. A tap opens WebViewActivity and
 * passes the article's fields as extras. The list is read when the view is built and again each
 * time update runs; a missing file gives an empty list. The type extra tells WebViewActivity
 * whether a saved copy of the page exists on disk.
 */
package com.example.zph.lolo1103.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.zph.lolo1103.Constans;
import com.example.zph.lolo1103.R;
import com.example.zph.lolo1103.activity.WebViewActivity;
import com.example.zph.lolo1103.adapter.WeixinAdapter;
import com.example.zph.lolo1103.entity.Weixin;
import com.example.zph.lolo1103.utils.Utils;

import java.io.File;

/**
 * 我的收藏: lists Constans.File_Fav and opens the saved page when there is one.
 */
public class Fragment_Fav extends Fragment implements AdapterView.OnItemClickListener {
    WeixinAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fav, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_fav);
        adapter = new WeixinAdapter(getActivity());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        update();
        return view;
    }

    /**
     * This rereads the file, so it may run only after onCreateView has created the adapter; before
     * that, adapter is null.
     */
    public void update() {
        adapter.setList(Utils.readWeixinFromFile(Constans.File_Fav));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Weixin item = (Weixin) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("url", item.getUrl());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("source", item.getSource());
        intent.putExtra("firstImg", item.getFirstImg());
        // 1: 打开缓存的网页
        intent.putExtra("type", new File(Constans.DIR_Fav_HTML + "/" + item.getId() + ".html").exists() ? 1 : 0);
        // The page file is checked at tap time, so a page saved after the list was built is still
        // found.
        startActivity(intent);
    }
}
