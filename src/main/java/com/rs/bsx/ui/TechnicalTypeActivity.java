/*
 * Shows the Q&A category menu as tappable titles laid out in three columns. asyncData reads the
 * menu JSON cached in SharedPreferences under technicalData, or, if nothing is cached, downloads
 * it from Constant.MENU_JISHU and caches it; then initData inflates one item per Menu and
 * findColumnToAdd picks each item's column. Tapping a title opens TechnicalListActivity for that
 * type, and the header's post action opens TechnicalReleaseActivity. The back key exits the app
 * only on a second press within two seconds.
 */
package com.rs.bsx.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rs.bsx.entity.Menu;
import com.rs.bsx.fragment.BottomFragment;
import com.rs.bsx.net.MyAsyncHttp;
import com.rs.bsx.net.MyGson;
import com.rs.bsx.util.Constant;
import com.rs.bsx.util.ExitApplication;
import com.zsyun.zsbz.yklbc.R;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 技术交流菜单窗口
 */
public class TechnicalTypeActivity extends BaseActivity{
	private static final String TAG="TechnicalTypeActivity";
	private List<Menu> technicalList;
	private LinearLayout i_column;
	private LinearLayout ii_column;
	private LinearLayout iii_column;
	private int iColumnHeight;
	private int iiColumnHeight;
	private int iiiColumnHeight;
	private Context mContext=this;
	private View view;
	private TextView title;
	/**
	 * Time of the last back press that showed the exit hint. Starting at 0 means the first press
	 * is always far more than 2000 ms later, so it shows the hint.
	 */
	private long exitTime = 0;
	private ImageView option_ad;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.technical_type);
		initHeader();
		init();
		initBottomMenu();
	}
	/**
	 * The layout has four title slots. Only the second (screen name) and the fourth (post button)
	 * are shown here, and the first and third are hidden.
	 */
	private void initHeader(){
		findViewById(R.id.body_titleiii).setVisibility(View.GONE);
		findViewById(R.id.body_titlei).setVisibility(View.GONE);
		TextView body_titleii=findViewById(R.id.body_titleii);
		body_titleii.setText("交流问答");
		TextView body_titleiv=findViewById(R.id.body_titleiv);
		body_titleiv.setVisibility(View.VISIBLE);
		body_titleiv.setText("发帖");
		body_titleiv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TechnicalTypeActivity.this, TechnicalReleaseActivity.class);
				startActivity(intent);
			}});
		option_ad=findViewById(R.id.option_ad);
	}
	private void initBottomMenu(){
		BottomFragment bf=(BottomFragment)getFragmentManager().findFragmentById(R.id.frag_bottom);
		bf.setImage(R.id.imageview_tab4, 3);
	}
	@Override
	protected void init() {
		i_column=findViewById(R.id.i_column);
		ii_column=findViewById(R.id.ii_column);
		iii_column=findViewById(R.id.iii_column);
		asyncData();
	}
	private void asyncData() {
		// Cached data is used as it is, with no request. The network is reached only when the key
		// is absent, and preferences is assigned here so the success callback can write to it.
		preferences = getSharedPreferences("mydatabase", MODE_PRIVATE);
		String technicalData = preferences.getString("technicalData", null);

		if (technicalData != null) {
			Log.i(TAG,"preferences:"+technicalData);
			Type type = new TypeToken<List<Menu>>() {}.getType();
			technicalList = MyGson.getInstance().fromJson(technicalData, type);
			initData();
		}else {
			MyAsyncHttp.get(Constant.MENU_JISHU, null, new AsyncHttpResponseHandler(){
				@Override
				public void onFailure(Throwable t, String strMsg) {
					// Nothing is cached on failure, so the next time this screen opens it tries
					// the request again.
					Log.i(TAG,"onFailure");
					show("获取失败，请查看网络是否连接好？");
				}

				@Override
				public void onSuccess(String data) {
					Log.i(TAG,"AsyncHttp:"+data);
					Type type = new TypeToken<List<Menu>>() {}.getType();
					technicalList = MyGson.getInstance().fromJson(data, type);
					// The raw response string is stored, not the parsed list, so the cached branch
					// parses it with the same TypeToken.
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("technicalData", data);
					editor.commit();
					initData();
				}});
		}}
		private void initData(){
			// The captured m is final per iteration, so each title's click opens its own typeid
			// and name even though view and title fields are overwritten on every pass.
			for(final Menu m : technicalList){
				view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.technical_item, null);
				title=view.findViewById(R.id.jishu_type_title);
				title.setTextSize(18);
				title.setText(m.getName());
				title.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(TechnicalTypeActivity.this, TechnicalListActivity.class);
						intent.putExtra("typeid", m.getTypeid());
						intent.putExtra("typeTitle", m.getName());
						startActivity(intent);
						TechnicalTypeActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}});
				findColumnToAdd(view, 1).addView(view);
			}
		}
		/**
		 * Chooses the column with the smallest item count, with ties going to the earlier column,
		 * and adds n to that count. The counts are items, not pixels. With n=1 and all counts at
		 * 0, the picks go i, ii, iii, i, and so on. For example, after i=1, ii=1, iii=0, the i<=ii
		 * check passes but i<=iii fails, so iii is chosen.
		 */
		private LinearLayout findColumnToAdd(View v, int n) {
			LinearLayout add=null;
			if(iColumnHeight<=iiColumnHeight){
				if(iColumnHeight<=iiiColumnHeight){
					add=i_column;
					iColumnHeight+=n;
				}else{
					add=iii_column;
					iiiColumnHeight+=n;
				}
			}else{
				if(iiColumnHeight<=iiiColumnHeight){
					add=ii_column;
					iiColumnHeight+=n;
				}else{
					add=iii_column;
					iiiColumnHeight+=n;
				}
			}
			return add;
		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean key=false;
			// The first press, or one more than 2000 ms after the last hint, shows the hint,
			// restarts the window and consumes the key. A press within the window exits. For
			// example, hint at t and press at t+1500 exits, but a press at t+2500 shows the hint
			// again.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					show("再按一次退出程序");
					exitTime = System.currentTimeMillis();
				} else {
					ExitApplication.getInstance().AppExit(this);
					return true;
				}
				key=true;
			}
			else{
				key=super.onKeyDown(keyCode, event);
			}
			return key;
		}
	}
