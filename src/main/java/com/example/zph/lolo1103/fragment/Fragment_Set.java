/*
 * Inflates the settings page. Each time the view is created, it sets the cache toggle from the
 * static Constans.HTML_CACHE_ON, so a rebuilt page shows the current setting rather than the
 * layout default.
 */
package com.example.zph.lolo1103.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.example.zph.lolo1103.Constans;
import com.example.zph.lolo1103.R;

/**
 * 个人设置: the rows call MainActivity's handlers through android:onClick.
 */
public class Fragment_Set extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_setting, null);
        ((ToggleButton) view.findViewById(R.id.btn_switch)).setChecked(Constans.HTML_CACHE_ON);
        return view;
    }
}
