/*
 * Shows a paged list of Weixin entries in a pull-to-refresh XListView and opens a tapped entry in
 * WebViewActivity. onCreateView sets up the list and adapter, then starts the first fetch. Refresh
 * goes back to page 1 and clears the list, while load-more moves to the next page only after a
 * successful fetch. Each fetch goes through JuheData: on success the page is appended and the
 * whole list is cached to a file, and on failure that cache is read back to replace the list. The
 * shared online flag decides both append versus replace and whether the page number moves.
 */
package com.example.zph.lolo1103.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.example.zph.lolo1103.Constans;
import com.example.zph.lolo1103.R;
import com.example.zph.lolo1103.activity.WebViewActivity;
import com.example.zph.lolo1103.adapter.WeixinAdapter;
import com.example.zph.lolo1103.entity.JingXuan;
import com.example.zph.lolo1103.entity.Weixin;
import com.example.zph.lolo1103.utils.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.thinkland.sdk.android.DataCallBack;
import com.thinkland.sdk.android.JuheData;
import com.thinkland.sdk.android.Parameters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.com.cctest.view.XListView;

public class Fragment_Home extends Fragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    ProgressDialog pd;
    WeixinAdapter adapter;
    List<Weixin> list;
    XListView lv;
    /**
     * True when the last fetch succeeded; set in the callbacks and read by updateListView and
     * onLoadMore.
     */
    boolean online = false;

    /**
     * One-based page number, sent as the "pno" parameter.
     */
    int pageno = 1;
    /**
     * Timestamp of the previous finished load, shown as the refresh time and then reset by onLoad.
     */
    long longTime = System.currentTimeMillis();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_weixin, null);
        // Created before addDataList so the success callback has a list to append to.
        list = new ArrayList<>();
        lv = (XListView) view.findViewById(R.id.xListView);
        lv.setPullLoadEnable(true);
        lv.setPullRefreshEnable(true);
        lv.setXListViewListener(this);

        adapter = new WeixinAdapter(getActivity());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        addDataList();

        return view;
    }

    public void showProgressDialog() {
        pd = new ProgressDialog(getActivity());
        //设置风格
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置标题
        pd.setTitle("系统提示");
        //设置信息
        pd.setMessage("正在获取数据,请耐心等待...");
        //显示
        pd.show();
    }


    private void addDataList() {
        //拼出所需格式的数据--Key_Value
        Parameters params = new Parameters();
        // Sent as a string, so after two successful load-mores the request carries pno=3.
        params.add("pno", "" + pageno);
        params.add("ps", Constans.PS);
        String url = "http://v.juhe.cn/weixin/query";
        JuheData.executeWithAPI(getActivity(), 147, url, "get", params, new DataCallBack() {
            @Override
            public void onSuccess(int i, String s) {
                // Must be set before updateListView, because that method uses it to choose between
                // appending and replacing.
                online = true;
                updateListView(s);

                //网络访问成功,更新列表后要缓存
                Utils.writeWeixinData(list, Constans.File_History);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                online = false;

                Utils.show(throwable.getMessage());
                //读取本地缓存的数据
                File file = new File(Constans.File_History);
                // The cached JSON goes through the same parser, and because online is false the
                // list is replaced rather than appended to.
                if (file.exists()) {
                    String html = Utils.readFileSdcardFile(Constans.File_History);
                    updateListView(html);
                } else {
                    Utils.show("对不起,还尚未生成历史记录,请联网访问");
                    // With no data at all, the pull indicators still have to be stopped.
                    onLoad();
                }
            }
        });

    }

    private void updateListView(String html) {
        JingXuan jingXuan = JSON.parseObject(html, JingXuan.class);

        // 联网时追加新页,离线时用缓存整体替换
        if (online) {
            List<Weixin> temp = jingXuan.getResult().getList();
            list.addAll(temp);
        } else {
            // Swaps in the cached list object, so a later onRefresh clears this object instead.
            list = jingXuan.getResult().getList();
        }


        // The adapter is given the current reference again, because the offline branch may have
        // replaced the object.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        Log.i("spl", "Home: list.size=" + list.size());
        onLoad();
    }

    private void getHTML(String url) {
        HttpUtils httpUtils = new HttpUtils();
        // Parses the response with Utils.getWeixinData instead of JSON.parseObject, then appends
        // the entries like an online page.
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String html = responseInfo.result;
                List<Weixin> temp = Utils.getWeixinData(html);
                list.addAll(temp);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                onLoad();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Utils.show(s);
                onLoad();
            }
        });
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        // Cleared so that the next successful fetch starts again from an empty list.
        list.clear();
        addDataList();
    }

    @Override
    public void onLoadMore() {
        //加载,用pageno++
        if (online) {
            // If the last fetch failed, the same page is requested again; for example, when page 2
            // fails, the next load-more asks for page 2 again.
            pageno++;
        }
        addDataList();
    }

    private void onLoad() {
        lv.stopRefresh();
        lv.stopLoadMore();
        // Shows a label from the previous load's timestamp, then records the current time for the
        // next load.
        lv.setRefreshTime(Utils.getTime(longTime));
        longTime = System.currentTimeMillis();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Weixin item = (Weixin) parent.getItemAtPosition(position);
        // 创建意图
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // Hands the entry's fields to WebViewActivity as extras under these keys.
        intent.putExtra("id", item.getId());
        intent.putExtra("url", item.getUrl());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("source", item.getSource());
        intent.putExtra("firstImg", item.getFirstImg());
        startActivity(intent);
    }


}
