/*
 * Post-writing screen: shows the shared header layout with the fixed title 发帖.
 */
package com.rs.bsx.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zsyun.zsbz.yklbc.R;

/**
 * 发帖窗口
 */
public class TechnicalReleaseActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.header);
		// Runs after setContentView, so the title view exists.
		init();
	}
	@Override
	protected void init() {
		((TextView)findViewById(R.id.body_titleii)).setText("发帖");
	}
}
