/*
 * Shows the 关于我们 screen: onCreate only inflates activity_myzph and adds no logic.
 */
package com.example.zph.lolo1103.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.zph.lolo1103.R;

/**
 * 关于我们
 */
public class myzph extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myzph);
	}
}
