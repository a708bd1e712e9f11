/*
 * Robolectric tests of TimeView, a TextView that counts down to the end of an event. setTime takes
 * start and end as yyyy-MM-dd HH:mm:ss strings, and show picks a state: ended, not started, or
 * running. The running state renders the days, hours, minutes and seconds left and refreshes on
 * the main looper. The tests drive that looper's clock to check pausing and resuming, the switch
 * to ended, replacement of an earlier countdown by a new show, and stopping while detached and
 * restarting on reattach. They also check that an unparsable time leaves the text alone.
 */
package com.rs.bsx.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.zsyun.zsbz.yklbc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeViewTest {
	private static String at(long secondsFromNow) {
		// Formats now plus the given seconds in the default time zone, in the pattern setTime
		// parses.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + secondsFromNow * 1000));
	}

	private static TimeView shown(long start, long end) {
		Activity a = Robolectric.setupActivity(Activity.class);
		TimeView v = new TimeView(a);
		a.setContentView(v);
		v.setTime(at(start), at(end));
		v.show();
		// Runs what show posted to the main looper, so the first rendering is in place.
		shadowOf(Looper.getMainLooper()).idle();
		return v;
	}

	private static int color(TimeView v, int id) {
		return v.getResources().getColor(id);
	}

	@Test
	public void endedAndNotYetBegun() {
		TimeView ended = shown(-7200, -3600);
		assertEquals("活动已结束", ended.getText().toString());
		assertEquals(color(ended, R.color.pro_huodong_finish), ended.getCurrentTextColor());
		assertTrue(ended.isOver());
		TimeView before = shown(3600, 7200);
		assertEquals("活动即将开始", before.getText().toString());
		assertEquals(color(before, R.color.pro_huodong_before), before.getCurrentTextColor());
		assertFalse(before.isStarted());
	}

	@Test
	public void runningCountsDownPausesResumesAndEnds() {
		// 90061 s is 1 day (86400) + 1 h (3600) + 1 min (60) + 1 s. The extra 30 s keeps the
		// minutes at 1 while a little time passes, so only the seconds vary; 3661 is the same
		// without the day.
		assertTrue(shown(-60, 90061 + 30).getText().toString().matches("1天1小时1分\\d+秒"));
		assertTrue(shown(-60, 3661 + 30).getText().toString().matches("1小时1分\\d+秒"));
		TimeView v = shown(-60, 30);
		assertTrue(v.isStarted());
		// The end is 30 s ahead, so the text reads 0 minutes and 20 to 39 seconds.
		assertTrue(v.getText().toString().matches("0分[23]\\d秒"));
		assertEquals(color(v, R.color.pro_huodong_ing), v.getCurrentTextColor());
		v.Pause();
		v.setText("暂停");
		// Two seconds after Pause the hand-set text still stands, so no tick has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("暂停", v.getText().toString());
		v.Resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(v.getText().toString().matches("0分[23]\\d秒"));
		// Forty more seconds pass the 30-s end, so the view switches to ended.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
		assertEquals("活动已结束", v.getText().toString());
		assertTrue(v.isOver());
	}

	@Test
	public void showAgainOrDetachStopsTheOldCountdown() {
		TimeView v = shown(-7200, -3600);
		v.setTime(at(-60), at(30));
		v.show();
		v.setTime(at(-60), at(3600));
		v.show();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
		// Had the 30-s countdown from the second show kept running, 40 s would have ended it. The
		// 59-minute reading shows that only the last show ticks.
		assertTrue(v.getText().toString().matches("5\\d分\\d+秒"));
		assertFalse(v.isOver());
		((ViewGroup) v.getParent()).removeView(v);
		// Removed from its parent, the view must stop ticking, so this text survives.
		v.setText("离开");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("离开", v.getText().toString());
		((Activity) v.getContext()).setContentView(v);
		// Once reattached, the countdown restarts and overwrites the text within a second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(v.getText().toString().matches("5\\d分\\d+秒"));
	}

	@Test
	public void timeInOtherFormatLeavesText() {
		TimeView v = new TimeView(Robolectric.setupActivity(Activity.class));
		v.setText("原文");
		// Slash dates don't match the parse pattern, so show changes nothing.
		v.setTime("2020/01/01 00:00", "2030/01/01 00:00");
		v.show();
		assertEquals("原文", v.getText().toString());
	}
}
