/*
 * Drives the app under Robolectric against the article server started by AppTestBase. It covers
 * tab switching, home-list paging and refresh, offline history, opening and favouriting articles,
 * the favourites tab, settings and the exit dialog. Each test starts a fresh MainActivity and
 * waits on the main looper for the asynchronous loads. In the home list the header is row 0, so
 * article n sits at position n and getCount is the article count plus two.
 */
package com.example.zph.lolo1103;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zph.lolo1103.activity.MainActivity;
import com.example.zph.lolo1103.activity.WebViewActivity;
import com.example.zph.lolo1103.activity.myzph;
import com.example.zph.lolo1103.entity.Weixin;
import com.example.zph.lolo1103.utils.Utils;

import java.io.File;
import java.lang.reflect.Method;

import org.com.cctest.view.XListView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AppTest extends AppTestBase {
    /**
     * Id of the first article served; the ids checked below follow it in sequence.
     */
    static final String FIRST = "wechat_20151106008640";

    @Test
    public void startsUnderMyApplicationAndSwitchesTabs() throws Exception {
        MainActivity main = startMain();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTab(main, "今日强推", R.id.tv_home);
        // This is written after startup, so the count check below holds only if the favourites
        // list is reread when its tab is selected.
        Utils.writeFileSdcardFile(Constans.File_Fav, "{\"result\":{\"list\":[{\"id\":\"a\",\"title\":\"A\"}]}}");
        main.findViewById(R.id.box2).performClick();
        assertTab(main, "我的收藏", R.id.tv_fav);
        assertEquals(1, ((ListView) main.findViewById(R.id.lv_fav)).getCount());
        main.findViewById(R.id.box3).performClick();
        assertTab(main, "个人设置", R.id.tv_me);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Dragging 70% of the width to the right moves back one page, from 个人设置 to 我的收藏, and the
        // title and tab colours must follow.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        assertTab(main, "我的收藏", R.id.tv_fav);
    }

    /**
     * Checks the title, and that only the selected tab's label is white while the other two are
     * black.
     */
    static void assertTab(MainActivity main, String title, int white) {
        assertEquals(title, ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        for (int id : new int[] {R.id.tv_home, R.id.tv_fav, R.id.tv_me}) {
            assertEquals(id == white ? Color.WHITE : Color.BLACK, ((TextView) main.findViewById(id)).getCurrentTextColor());
        }
    }

    @Test
    public void homeListLoadsMoreRefreshesOnALongPullAndKeepsHeaderAndFooterOutOfItemClicks() throws Exception {
        // With a page size of 2, the first load gives 4 rows (2 articles plus header and footer).
        // Load more makes 6 rows, and position 4 holds article four, whose id ends in 643.
        Constans.PS = "2";
        MainActivity main = startMain();
        XListView list = homeList(main, 2);
        // The first page is also saved as history, which the offline test relies on.
        assertEquals(2, Utils.readWeixinFromFile(Constans.File_History).size());
        tap(list, footer(list));
        idleUntil(() -> list.getCount() == 6);
        assertEquals("wechat_20151106008643", ((Weixin) list.getItemAtPosition(4)).getId());
        // A 50 pixel pull stays under XListView's 100 pixel threshold, so nothing reloads and 6
        // rows remain.
        touch(list, 10, 60);
        assertEquals(6, list.getAdapter().getCount());
        // A 300 pixel pull refreshes, and the list is replaced by the first page instead of
        // extended: 2 articles, 4 rows.
        touch(list, 10, 310);
        idleUntil(() -> list.getCount() == 4);
        assertEquals(FIRST, ((Weixin) list.getItemAtPosition(1)).getId());
        assertEquals("wechat_20151106008641", ((Weixin) list.getItemAtPosition(2)).getId());
        // Child 0 is the header, which is not selectable, so tapping it must start no activity.
        tap(list, list.getChildAt(0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void offlineShowsHistoryOrSaysThereIsNone() throws Exception {
        // The first start runs online and fills the history file with the 5 served articles.
        homeList(startMain(), 5);
        System.setProperty("http.proxyPort", "1"); // a closed port: every request fails at once
        // Offline, the list still shows 5 articles, taken from history, and the connection error
        // is shown as a toast.
        XListView list = homeList(startMain(), 5);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        // With the history gone, load more offline must toast that none exists and reset the
        // footer to 查看更多.
        new File(Constans.File_History).delete();
        footer(list).performClick();
        idleUntil(() -> "对不起,还尚未生成历史记录,请联网访问".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("查看更多", footer(list).getText().toString());
    }

    @Test
    public void opensAnArticleAndGoesBack() throws Exception {
        MainActivity main = startMain();
        XListView list = homeList(main, 5);
        Weixin row = (Weixin) list.getItemAtPosition(2);
        WebViewActivity page = open(main, list, 2);
        assertEquals(row.getSource(), page.getIntent().getStringExtra("source"));
        assertEquals(row.getFirstImg(), page.getIntent().getStringExtra("firstImg"));
        assertEquals(row.getTitle(), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The web view loads the redirect address built from the second article's id.
        assertEquals("http://v.juhe.cn/weixin/redirect?wid=wechat_20151106008641", loaded(page));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void favouritesAnArticleOnceWithItsPageWhileTheCacheIsOn() throws Exception {
        MainActivity main = startMain();
        WebViewActivity page = open(main, homeList(main, 5), 1);
        // Calling show on the bridge the page registers as foo supplies the HTML that favouriting
        // then saves to a file; setAccessible lets the reflective call through even when the
        // bridge class is not public.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("foo");
        Method show = bridge.getClass().getMethod("show", String.class);
        show.setAccessible(true);
        show.invoke(bridge, "<html>saved</html>");
        favourite(page);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("<html>saved</html>", Utils.readFileSdcardFile(Constans.DIR_Fav_HTML + "/" + FIRST + ".html"));
        // Favouriting the same article again is refused, and the file keeps one entry.
        favourite(page);
        assertEquals("已经收藏过了,换下一条吧", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Utils.readWeixinFromFile(Constans.File_Fav).size());

        // With the cache off, a second article is still added to the list, but no page file is
        // written for it.
        Constans.HTML_CACHE_ON = false;
        favourite(open(main, homeList(main, 5), 2));
        assertEquals(2, Utils.readWeixinFromFile(Constans.File_Fav).size());
        assertFalse(new File(Constans.DIR_Fav_HTML + "/wechat_20151106008641.html").exists());
    }

    @Test
    public void favouritesTabOpensTheSavedPageOrTheUrl() throws Exception {
        // Two favourites, only a with a saved page: a must open from the file with JavaScript off,
        // and b from its url with JavaScript on.
        Utils.writeFileSdcardFile(Constans.File_Fav, "{\"result\":{\"list\":[{\"id\":\"a\",\"url\":\"http://x/a\"},{\"id\":\"b\",\"url\":\"http://x/b\"}]}}");
        Utils.writeFileSdcardFile(Constans.DIR_Fav_HTML + "/a.html", "<html>a</html>");
        MainActivity main = startMain();
        main.findViewById(R.id.box2).performClick();
        ListView favs = main.findViewById(R.id.lv_fav);
        WebView saved = open(main, favs, 0).findViewById(R.id.webview), live = open(main, favs, 1).findViewById(R.id.webview);
        assertEquals("file://" + Constans.DIR_Fav_HTML + "/a.html", shadowOf(saved).getLastLoadedUrl());
        assertFalse(saved.getSettings().getJavaScriptEnabled());
        assertEquals("http://x/b", shadowOf(live).getLastLoadedUrl());
        assertTrue(live.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void settingsClearTheFilesAndSwitchTheCache() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.box3).performClick();
        View root = main.getWindow().getDecorView();
        // A file in the app cache directory shows whether 清除缓存 empties it.
        File cached = new File(main.getCacheDir(), "page");
        cached.createNewFile();
        click(root, "清除缓存");
        assertFalse(cached.exists());
        assertEquals("清空缓存成功!", ShadowToast.getTextOfLatestToast());
        Utils.writeFileSdcardFile(Constans.File_History, "{}");
        click(root, "清空历史记录");
        assertFalse(new File(Constans.File_History).exists());
        Utils.writeFileSdcardFile(Constans.File_Fav, "{}");
        Utils.writeFileSdcardFile(Constans.DIR_Fav_HTML + "/a.html", "<html/>");
        click(root, "清空收藏");
        assertFalse(new File(Constans.File_Fav).exists() || new File(Constans.DIR_Fav_HTML + "/a.html").exists());
        // Each click on the HTML缓存 toggle flips the static flag, which AppTestBase sets to true
        // before each test.
        click(root, "HTML缓存");
        assertFalse(Constans.HTML_CACHE_ON);
        click(root, "HTML缓存");
        assertTrue(Constans.HTML_CACHE_ON);
        click(root, "检查更新");
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        click(root, "关于我们");
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(myzph.class.getName(), about.getComponent().getClassName());
        // Building the about activity checks that its layout inflates.
        Robolectric.buildActivity(myzph.class, about).setup();
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = startMain();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出吗？", shadowOf(dialog).getTitle().toString());
        // The negative button keeps the app open; settle lets the dialog's click run before the
        // check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    /**
     * Waits until the list holds the given number of articles plus the header and footer.
     */
    static XListView homeList(MainActivity main, int rows) throws InterruptedException {
        XListView list = main.findViewById(R.id.xListView);
        idleUntil(() -> list.getCount() == rows + 2);
        return list;
    }

    static TextView footer(XListView list) {
        return list.findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * Settling first lays out the rows so getChildAt finds the one to tap; the intent the tap
     * started is then used to build the page.
     */
    static WebViewActivity open(MainActivity main, ListView list, int position) {
        settle();
        tap(list, list.getChildAt(position));
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static String loaded(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Opens the menu popup and clicks its 收藏 entry by its text.
     */
    static void favourite(WebViewActivity page) {
        page.findViewById(R.id.iv_menu).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "收藏");
    }
}
