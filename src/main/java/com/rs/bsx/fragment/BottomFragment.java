/*
 * Bottom tab bar: inflates fragment_bottom, and setImage gives the tab image with the given view
 * id the tab_on drawable to mark it current. setImage reads getView(), so it works only once
 * onCreateView has run.
 */
package com.rs.bsx.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zsyun.zsbz.yklbc.R;

/**
 * 底部菜单
 */
public class BottomFragment extends Fragment{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		return inflater.inflate(R.layout.fragment_bottom, container, false);
	}
	/**
	 * 将viewId的标签显示为当前标签，index为其序号
	 */
	public void setImage(int viewId, int index){
		((ImageView)getView().findViewById(viewId)).setImageResource(R.drawable.tab_on);
	}
}
