/*
 * Adds a header, showing a hint and the last refresh time, and a tappable footer to a ListView,
 * and turns gestures into IXListViewListener calls. A pull that starts with the header visible and
 * is released more than PULL_REFRESH_DELTA pixels lower calls onRefresh once. The refreshing flag
 * stays set, blocking further pulls, until stopRefresh. A footer tap calls onLoadMore when loading
 * is enabled, and stopLoadMore only resets the footer text. Both features stay off until the owner
 * enables them.
 */
package org.com.cctest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zph.lolo1103.R;

/**
 * A ListView that refreshes when pulled down at the top and loads more when its footer is tapped.
 */
public class XListView extends ListView {
    // how far a pull must go, in pixels, to refresh on release
    static final int PULL_REFRESH_DELTA = 100;

    TextView headerHint, headerTime, footerHint;
    IXListViewListener listener;
    boolean enablePullRefresh, enablePullLoad, refreshing;
    float downY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        // Header and footer are added as not selectable, so they take no item clicks; getCount
        // still counts them, giving articles plus two.
        addHeaderView(header, null, false);

        footerHint = (TextView) inflater.inflate(R.layout.xlistview_footer, this, false);
        footerHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer has no busy flag, so each tap while loading is enabled calls
                // onLoadMore again.
                if (enablePullLoad && listener != null) {
                    footerHint.setText(R.string.xlistview_header_hint_loading);
                    listener.onLoadMore();
                }
            }
        });
        addFooterView(footerHint, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void stopRefresh() {
        refreshing = false;
        headerHint.setText(R.string.xlistview_header_hint_normal);
    }

    public void stopLoadMore() {
        footerHint.setText(R.string.xlistview_footer_hint_normal);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Raw screen coordinates are used, so the list's own scrolling does not change the
            // measured distance.
            downY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_UP:
            // Position 0 is the header, so a pull that starts lower in the list is ignored.
            if (enablePullRefresh && !refreshing && getFirstVisiblePosition() == 0) {
                // For example, down at 10 and up at 310 gives 300, which is over 100, so it
                // refreshes; up at 60 gives 50, which only resets the hint.
                boolean ready = ev.getRawY() - downY > PULL_REFRESH_DELTA;
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    headerHint.setText(ready ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                } else if (ready) {
                    refreshing = true;
                    headerHint.setText(R.string.xlistview_header_hint_loading);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    headerHint.setText(R.string.xlistview_header_hint_normal);
                }
            }
            break;
        }
        // Every event still reaches the normal ListView handling, so scrolling and row taps keep
        // working.
        return super.dispatchTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
