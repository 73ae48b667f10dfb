/*
 * Shows one article in a WebView, built from the intent extras id, url, title, source and
 * firstImg. With type 0 it loads the remote url with JavaScript on. After each page load it
 * injects script that passes the page's whole HTML to the MyObj bridge, which keeps it in
 * sav_html. With type 1 it loads the saved copy from the favourites HTML directory with scripts
 * off. addFav appends the article to the favourites file unless its id is already there, and
 * writes sav_html to the per-id file when the cache switch is on.
 */
package com.example.zph.lolo1103.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zph.lolo1103.Constans;
import com.example.zph.lolo1103.R;
import com.example.zph.lolo1103.entity.Weixin;
import com.example.zph.lolo1103.popup.PopWebView;
import com.example.zph.lolo1103.utils.Utils;

import java.io.File;
import java.util.List;

public class WebViewActivity extends Activity {
	ImageView iv_menu;
	TextView tv_title;
    WebView webView;
    Weixin weixin;
    /**
     * Holds the latest HTML passed in by MyObj; it stays empty until a type-0 page finishes
     * loading.
     */
    String sav_html="";
    String filename;
    int type=0;//0表示原网页（可能收藏） 1表示缓存网页
    String strDir=Constans.Root+"/weixin_html";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_webview);
		
		weixin=new Weixin();
		weixin.setId(getIntent().getStringExtra("id"));
		weixin.setUrl(getIntent().getStringExtra("url"));	
		weixin.setTitle(getIntent().getStringExtra("title"));
		weixin.setSource(getIntent().getStringExtra("source"));
		weixin.setFirstImg(getIntent().getStringExtra("firstImg"));
		 
		// The saved copy is named by article id, so id abc gives DIR_Fav_HTML/abc.html. addFav
		// writes this path and type 1 loads it.
		filename=Constans.DIR_Fav_HTML+"/"+weixin.getId()+".html";
		
		// Defaults to 0, so callers that omit the extra get the live page.
		type=getIntent().getIntExtra("type", 0);
		
		// type must already be set, because setView reads it, and initView must run first, because
		// setView uses the webView it finds.
		initView();
		setView();
		tv_title.setText(weixin.getTitle());
		
		if(type==1)
		{
			webView.loadUrl("file://"+filename);
		}
		else
		{
			webView.loadUrl(weixin.getUrl());
		}
	}

	private void initView()
	{
		webView=(WebView)findViewById(R.id.webview);
		tv_title=(TextView)findViewById(R.id.tv_title);
		iv_menu=(ImageView)findViewById(R.id.iv_menu);
		
		iv_menu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PopWebView pop=new PopWebView(WebViewActivity.this);
				pop.showPopupWindow(iv_menu);
			}
		});
	}
	private void setView()
	{
		webView.getSettings().setJavaScriptEnabled(type!=1);//缓存网页来自本地文件,不运行其中的脚本
		
		// Exposes MyObj to page script as window.foo; the script injected in onPageFinished calls
		// its show method.
		webView.addJavascriptInterface(new MyObj(), "foo");
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Keeps every followed link inside this WebView; returning true marks the
				// navigation as handled here.
				view.loadUrl(url);
				return true;
			}
			
			
			public void onPageFinished(WebView view, String url)
			{
				if(type!=1)
				{
					Log.i("spl","------onPageFinished******");
					// Runs again after every later navigation too, so sav_html holds the inner
					// HTML of the most recently finished page, wrapped back in html tags.
					view.loadUrl("javascript:window.foo.show('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
				}

				super.onPageFinished(view, url);
			}
			
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				Log.i("spl","------onReceivedError******");
				Log.i("spl","errorCode:"+errorCode);
				Log.i("spl","description:"+description);
				Log.i("spl","failingUrl:"+failingUrl);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
	        
	    });
	}
	
	final class MyObj
	{
		@JavascriptInterface
        public void show(String html) {
			// WebView calls bridge methods on its own background thread, not the UI thread; addFav
			// reads the stored value later.
			sav_html=html;
        } 
	}
	
	public void onClick_back(View v)
	{
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_web_view, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	
	//收藏这篇
	public void addFav()
	{
		// Duplicates are found by id alone, which means every stored entry needs a non-null id.
		List<Weixin> list=Utils.readWeixinFromFile(Constans.File_Fav);
		
		//检查是否已经收藏过
		boolean hasDouble=false;
		for(Weixin w:list)
		{
			if(w.getId().equals(weixin.getId()))
			{
				hasDouble=true;
				break;
			}
		}
		
		if(!hasDouble)
		{
			//保存到收藏中
			list.add(weixin);
			Utils.writeWeixinData(list, Constans.File_Fav);

			//保存HTML文件
			File dir_html=new File(Constans.DIR_Fav_HTML);
			// Makes sure the parent directory of filename exists before the HTML is written.
			if(!dir_html.exists())
			{
				dir_html.mkdirs();
			}
		
			// With caching off the article is still added to the favourites list; only the HTML
			// copy is skipped.
			if(Constans.HTML_CACHE_ON)//如果开启缓存
			{
				Utils.writeFileSdcardFile(filename, sav_html);
			}
			
	    	Log.i("zph","页面缓存成功");
			Utils.show("收藏成功");
		}
		else
		{
			Utils.show("已经收藏过了,换下一条吧");
		}
	
	}
}
