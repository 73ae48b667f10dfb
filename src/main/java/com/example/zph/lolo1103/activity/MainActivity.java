/*
 * Hosts a three-page ViewPager holding home, favourites and settings fragments, and keeps the
 * highlighted tab label and the title bar in step with the current page. Swipes and clickBox both
 * change the page, and both paths end in changeCurrBtn through onPageSelected. The View-taking
 * methods clear the cache, delete the history and favourites files and the saved HTML pages, flip
 * the shared HTML cache flag, or open the about screen. JPush is told of each pause and resume,
 * and the back key asks for confirmation before finishing. On creation the activity also sends a
 * GET request and only logs the returned HTML.
 */
package com.example.zph.lolo1103.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.example.zph.lolo1103.Constans;
import com.example.zph.lolo1103.R;
import com.example.zph.lolo1103.adapter.MyPagerAdapter;
import com.example.zph.lolo1103.fragment.Fragment_Fav;
import com.example.zph.lolo1103.fragment.Fragment_Home;
import com.example.zph.lolo1103.fragment.Fragment_Set;
import com.example.zph.lolo1103.utils.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements OnPageChangeListener {

	/**
	 * Indexed by page position 0–2, the same index changeCurrBtn uses for arr_tv, so its order
	 * must match the fragment list.
	 */
	String[] titles={"今日强推","我的收藏","个人设置"};
	
	
	TextView tv_title,tv_home,tv_fav,tv_me;
	
	ViewPager vp;
	MyPagerAdapter adapter;
	List<Fragment> list;
	
	/**
	 * Tab labels in page order, filled in initFragment before changeCurrBtn first reads them.
	 */
	TextView[] arr_tv;
	
	Fragment fragment_Home;
	Fragment fragment_Fav;
	Fragment fragment_set;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Utils.init(this);
		initFragment();
		// Must follow initFragment, which sets arr_tv and tv_title. The listener is registered
		// after the adapter, so page 0 does not arrive through onPageSelected and is marked here
		// instead.
		changeCurrBtn(0);
		testGetUrlHtml();
		

	}


	private void initFragment() {
		tv_title=(TextView)findViewById(R.id.tv_title);
		tv_home=(TextView)findViewById(R.id.tv_home);
		tv_fav=(TextView)findViewById(R.id.tv_fav);
		tv_me=(TextView)findViewById(R.id.tv_me);
		
		arr_tv=new TextView[3];
		arr_tv[0]=tv_home;
		arr_tv[1]=tv_fav;
		arr_tv[2]=tv_me;
		
		vp=(ViewPager)findViewById(R.id.viewpager);
		adapter=new MyPagerAdapter(getSupportFragmentManager());
		fragment_Home=new Fragment_Home();
		fragment_Fav=new Fragment_Fav();
		fragment_set=new Fragment_Set();
		
		list=new ArrayList<Fragment>();
		list.add(fragment_Home);
		list.add(fragment_Fav);
		list.add(fragment_set);
		
		// List order fixes the page positions: 0 is home, 1 is favourites, 2 is settings.
		adapter.setList(list);
		vp.setAdapter(adapter);
		
		
		// Both swipes and setCurrentItem calls report here, so tab state is updated in one place.
		vp.setOnPageChangeListener(this);
	}


	public void clickBox(View v)
	{
		if(v.getId()==R.id.box1)
		{
			vp.setCurrentItem(0);
			
		
		}
		if(v.getId()==R.id.box2)
		{
			// When page 1 is already current, setCurrentItem fires no page change, so this
			// explicit update is the only refresh. From another page, changeCurrBtn calls update
			// as well.
			vp.setCurrentItem(1);
			((Fragment_Fav)fragment_Fav).update();
		}
		if(v.getId()==R.id.box3)
		{
			vp.setCurrentItem(2);
		}
	}
	
	
	private void changeCurrBtn(int index)
	{
		// Resets every label to black, then whitens the one at index. The index must be 0–2 or the
		// array access throws.
		for(int i=0;i<arr_tv.length;i++)
		{
			arr_tv[i].setTextColor(Color.BLACK);
		}
		
		arr_tv[index].setTextColor(Color.WHITE);
		//更新标题栏
		tv_title.setText(titles[index]);
		
		// The favourites fragment's update runs each time page 1 becomes current.
		if(index==1)
		{
			((Fragment_Fav)fragment_Fav).update();
		}
	}



	public void openHome()
	{
	}
	
	
	
	public void openFav()
	{
	}
	
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}


	@Override
	public void onPageSelected(int position) {
		changeCurrBtn(position);
	}


	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	
	
	//测试获取网址返回的HTML
    public void testGetUrlHtml()
    {
    	Log.i("spl","***********测试**********");
    	String url="http://v.juhe.cn/weixin/redirect?wid=wechat_20151106008640";
    	HttpUtils http=new HttpUtils();
    	// xUtils sends the request asynchronously and calls back on failure or success; either
    	// result only reaches the log under tag spl.
    	http.send(HttpMethod.GET, url, new RequestCallBack<String>() {


            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("spl","onFailure:"+msg);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
            	String html=responseInfo.result;            	
                Log.i("spl","***********test**********\n"+html);         
            }

        });
    }
	
    
    /**
     * 运行模块区
     */
    
    //清除缓存
    public void clear_mem(View view)
    {
    	Utils.getInstance().clearCache();
    	Utils.show("清空缓存成功!");
    }
    
    //清空历史
    public void clear_his(View view)
    {
    	File f=new File(Constans.File_History);
    	// Success is shown only when the history file existed; otherwise nothing is shown.
    	if(f.exists())
    	{
    		f.delete();
    		Utils.show("清空历史记录成功!");
    	}
    }
    
    //清空收藏
    public void clear_fav(View view)
    {
    	File f=new File(Constans.File_Fav);
    	if(f.exists())
    	{
    		f.delete();
    		Utils.show("清空收藏成功!");
    	}
    	
    	//删除HTML收藏
    	File dir_html=new File(Constans.DIR_Fav_HTML);
    	// Deletes each file directly inside the HTML directory but keeps the directory itself.
    	// listFiles returns null on an I/O error, hence the null check.
    	if(dir_html.exists())
    	{
    		File[] htmls=dir_html.listFiles();
    		if(htmls!=null)
    		{
    			for(int i=0;i<htmls.length;i++)
    			{
    				htmls[i].delete();
    			}
    		}
    	}
    }
    
    //关闭或打开HTML缓存
    public void onClick_switch(View view)
    {
    	// isChecked already gives the state after the click, so it maps straight onto
    	// Constans.HTML_CACHE_ON.
    	boolean on=((ToggleButton)view).isChecked();
    	if(on)
    	{
    		Constans.HTML_CACHE_ON=true;
    		Utils.show("开启HTML缓存");
    	}
    	else
    	{
    		Constans.HTML_CACHE_ON=false;
    		Utils.show("关闭HTML缓存");
    	}
    }
    
    //检查更新
    public void clear_gx(View view)
    {
    	Utils.show("已是最新版本");
    }
    
    
    //关于我们
    public void clear_gywm(View view)
    {
    	 Intent intent=new Intent(this,myzph.class);
    	 startActivity(intent);
    }
    
    @Override
    public void onBackPressed() {

        // Back never finishes at once. Only the positive button finishes the activity, and the
        // negative button, having a null listener, just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("确认退出吗？")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {

                                // 点击“确定”后的操作
                            	MainActivity.this.finish();

                            }
                        })
                .setNegativeButton("返回", null).show();

    }
    
	@Override
	protected void onPause() {
	  super.onPause();
	  // Paired with the JPushInterface.onResume call below, so JPush sees each pause and resume of
	  // this activity.
	  JPushInterface.onPause(this);
	}
	
	@Override
	protected void onResume() {
	  super.onResume();
	  JPushInterface.onResume(this);
	}
}
