/*
 * Shows a focusable drop-down under an anchor view. A tap anywhere on its content asks the owning
 * WebViewActivity to add the current article to favourites, then closes the popup.
 */
package com.example.zph.lolo1103.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.example.zph.lolo1103.R;
import com.example.zph.lolo1103.activity.WebViewActivity;

/**
 * The menu of WebViewActivity: one entry, 收藏.
 */
public class PopWebView extends PopupWindow {

    public PopWebView(final WebViewActivity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_webview, null),
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        // The listener sits on the whole content view, so the single entry needs no id of its own.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addFav();
                dismiss();
            }
        });
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
