/*
 * Shows the state of a sale activity in a TextView, based on two "yyyy-MM-dd HH:mm:ss" strings.
 * The state is one of three: ended, not yet started, or a countdown to the end refreshed every
 * second. setTime must be called before show. show parses both times, cancels any earlier timer
 * and resets isOver and isStarted before choosing a state. Attaching and detaching restart or
 * cancel an existing timer, while Pause and Resume only decide whether ticks update the text.
 */
package com.rs.bsx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zsyun.zsbz.yklbc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 活动倒计时控件
 */
@SuppressLint("SimpleDateFormat")
public class TimeView extends TextView {
	private String endTime;
	private String startTime;
	
	private Date end;
	private Date start;
	
	private boolean isDisplay=true;
	private boolean isOver=false;//  标志活动是否结束
	private boolean isStarted=false;//标志活动是否开始
	private CountDownTimer timer;

	public TimeView(Context context) {
		this(context,null);
	}

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void setTime(String startTime,String endTime){
		this.startTime=startTime;
		this.endTime=endTime;
	}
	public boolean isOver(){
		return isOver;
	}
	public boolean isStarted(){
		return isStarted;
	}	
	public void show(){
		if(timer!=null){
			timer.cancel();
		}
		isOver=false;
		isStarted=false;
		// If either string fails to parse, the text is left unchanged and both flags stay false.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
			end= df.parse(endTime);
			start= df.parse(startTime);
			long final_diff=end.getTime()-System.currentTimeMillis();
			long start_diff=start.getTime()-System.currentTimeMillis();
			// The end is checked first, so once the end has passed the view reads as ended
			// whatever the start time is.
			if(final_diff<0){
				setText("活动已结束");
				setTextColor(getResources().getColor(R.color.pro_huodong_finish));
				isOver=true;
			}else if(start_diff>0){
				setText("活动即将开始");
				setTextColor(getResources().getColor(R.color.pro_huodong_before));
			}else{//活动进行中
				isStarted=true;
				timer=new CountDownTimer(final_diff, 1000){

					@Override
					public void onTick(long millisUntilFinished) {
						if(isDisplay&&isStarted&&!isOver){
							// Remaining time is recomputed from the clock, not from
							// millisUntilFinished. For example, 90,061,000 ms splits into 1 day, 1
							// hour, 1 minute and 1 second, which shows the full form. Under one
							// day the days part is dropped, and under one hour the hours part is
							// dropped as well.
							long final_diff=end.getTime()-System.currentTimeMillis();
							long days=final_diff/(1000*60*60*24);
							long hours=(final_diff-days*(1000*60*60*24))/(1000*60*60);
							long min=(final_diff-days*(1000*60*60*24)-hours*(1000*60*60))/(1000*60);
							long s=(final_diff-days*(1000*60*60*24)-hours*(1000*60*60)-min*(1000*60))/(1000);
							if(days<1&&hours>0){
								setText(hours+"小时"+min+"分"+s+"秒");
							}else if(days<1&&hours<1){
								setText(min+"分"+s+"秒");
							}else{
								setText(days+"天"+hours+"小时"+min+"分"+s+"秒");
							}
							setTextColor(getResources().getColor(R.color.pro_huodong_ing));
						}
					}

					@Override
					public void onFinish() {
						setText("活动已结束");
						setTextColor(getResources().getColor(R.color.pro_huodong_finish));
						isOver=true;
					}
				}.start();
			}
		} catch (ParseException e) {
		}
	}
	
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// show is rerun against the current clock, so a view reattached after the end time
		// switches to the ended text instead of resuming a stale countdown.
		if(timer!=null){
			show();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(timer!=null){
			timer.cancel();
		}
	}

	/**
	 * Resume
	 * 继续显示
	 */
	protected void Resume(){
		isDisplay=true;
	}
	/**
	 * Pause
	 * 暂停显示
	 */
	protected void Pause(){
		isDisplay=false;
	}
}
