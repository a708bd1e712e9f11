/*
 * Category screen that shows the shared header layout, titled with the string passed in the
 * intent's typeTitle extra.
 */
package com.rs.bsx.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zsyun.zsbz.yklbc.R;

/**
 * 技术交流分类窗口
 */
public class TechnicalListActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.header);
		// Must follow setContentView, since the title view is looked up in that layout.
		init();
	}
	@Override
	protected void init() {
		((TextView)findViewById(R.id.body_titleii)).setText(getIntent().getStringExtra("typeTitle"));
	}
}
