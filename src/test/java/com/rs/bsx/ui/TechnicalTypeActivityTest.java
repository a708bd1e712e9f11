/*
 * Robolectric tests of TechnicalTypeActivity, the Q&A category screen, and of the screens it
 * opens. Each test seeds the technicalData entry in the mydatabase preferences, launches the
 * activity, then checks views, preferences, toasts and started intents. With no cache, the screen
 * requests its menu from Constant.BASE, served by MenuBackend on a local port, and stores the
 * answer; with a cache, it shows the cached list. The header's post button and the menu open the
 * release and list screens, and two back presses finish every open screen.
 */
package com.rs.bsx.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.rs.bsx.util.Constant;
import com.sun.net.httpserver.HttpServer;
import com.zsyun.zsbz.yklbc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.net.*;
import java.nio.file.*;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.MenuBackend;

@RunWith(RobolectricTestRunner.class)
public class TechnicalTypeActivityTest {
	static {
		// Constant.BASE is read once: point it at a free port of this machine before the app reads it.
		try (ServerSocket s = new ServerSocket(0)) {
			// A bsx.base already set on the command line wins. The socket closes at the end of the
			// try, so the port is free but not reserved; tests that start no server rely on
			// nothing listening there.
			System.setProperty("bsx.base", System.getProperty("bsx.base", "http://localhost:" + s.getLocalPort() + "/"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("mydatabase", Context.MODE_PRIVATE);
	}

	private static TechnicalTypeActivity launch(String cache) {
		// putString with null removes the key, so launch(null) means no cache. commit writes
		// synchronously, so the activity sees the value in onCreate.
		prefs().edit().putString("technicalData", cache).commit();
		return Robolectric.setupActivity(TechnicalTypeActivity.class);
	}

	/**
	 * Polls up to 300 times. Each round sleeps 50 ms of real time so the HTTP worker thread can
	 * answer, then advances the paused main looper by a second so the callback posted there runs.
	 * After about 15 s it gives up silently, and the caller's next assertion fails.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}

	/**
	 * Joins each child's text followed by a space, so children 一 and 四 give "一 四 ".
	 */
	private static String texts(TechnicalTypeActivity a, int column) {
		LinearLayout l = a.findViewById(column);
		String t = "";
		for (int i = 0; i < l.getChildCount(); i++) {
			t += ((TextView) l.getChildAt(i)).getText() + " ";
		}
		return t;
	}

	private static String title(android.app.Activity a) {
		return ((TextView) a.findViewById(R.id.body_titleii)).getText().toString();
	}

	@Test
	public void launchShowsHeaderAndCurrentTab() {
		TechnicalTypeActivity a = launch("[]");
		assertEquals("交流问答", title(a));
		assertEquals(View.GONE, a.findViewById(R.id.body_titlei).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.body_titleiii).getVisibility());
		TextView post = a.findViewById(R.id.body_titleiv);
		assertEquals(View.VISIBLE, post.getVisibility());
		assertEquals("发帖", post.getText().toString());
		ImageView tab = a.findViewById(R.id.imageview_tab4);
		assertEquals(R.drawable.tab_on, shadowOf(tab.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void firstLaunchLoadsMenuFromBackendAndCachesIt() throws Exception {
		Path file = Files.createTempFile("categories", ".txt");
		// Five categories, one per line as typeid, tab, name, which is the format MenuBackend
		// reads.
		Files.write(file, Arrays.asList("1\t一", "2\t二", "3\t三", "4\t四", "5\t五"));
		HttpServer server = MenuBackend.start(URI.create(Constant.BASE).getPort(), file);
		try {
			TechnicalTypeActivity a = launch(null);
			await(() -> prefs().contains("technicalData"));
			// Entries go round-robin into three columns: positions 0 and 3 (一, 四) to the first, 1
			// and 4 to the second, and 2 to the third.
			assertEquals("一 四 ", texts(a, R.id.i_column));
			assertEquals("二 五 ", texts(a, R.id.ii_column));
			assertEquals("三 ", texts(a, R.id.iii_column));
			assertEquals(18f, ((TextView) a.findViewById(R.id.jishu_type_title)).getTextSize(), 0f);
			// The cache keeps the list as typeid/name JSON, starting with the first category.
			assertTrue(prefs().getString("technicalData", "").startsWith("[{\"typeid\":\"1\",\"name\":\"一\"},"));
		} finally {
			server.stop(0);
			Files.delete(file);
		}
	}

	@Test
	public void cachedMenuIsShownWithoutBackend() {
		TechnicalTypeActivity a = launch("[{\"typeid\":\"7\",\"name\":\"甲\"},{\"typeid\":\"8\",\"name\":\"乙\"}]");
		assertEquals("甲 ", texts(a, R.id.i_column));
		assertEquals("乙 ", texts(a, R.id.ii_column));
		// No toast: the cached list is shown, and no failed request has reported.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void failedRequestShowsToastAndStoresNothing() throws Exception {
		// Nothing listens on the chosen port in this test, so the menu request fails.
		launch(null);
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("获取失败，请查看网络是否连接好？", ShadowToast.getTextOfLatestToast());
		// A failed request leaves the preferences without a cache entry.
		assertFalse(prefs().contains("technicalData"));
	}

	@Test
	public void tappingMenuOpensCategoryWithItsTitle() {
		TechnicalTypeActivity a = launch("[{\"typeid\":\"7\",\"name\":\"甲\"}]");
		// With one cached entry (typeid 7, 甲), this click must start TechnicalListActivity for
		// that entry.
		a.findViewById(R.id.jishu_type_title).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(TechnicalListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("7", intent.getStringExtra("typeid"));
		assertEquals(R.anim.push_left_in, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.push_left_out, shadowOf(a).getPendingTransitionExitAnimationResourceId());
		// Builds the list screen from the started intent, to check that the name reaches its
		// title.
		assertEquals("甲", title(Robolectric.buildActivity(TechnicalListActivity.class, intent).setup().get()));
	}

	@Test
	public void postButtonOpensReleaseScreen() {
		TechnicalTypeActivity a = launch("[]");
		a.findViewById(R.id.body_titleiv).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(TechnicalReleaseActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("发帖", title(Robolectric.buildActivity(TechnicalReleaseActivity.class, intent).setup().get()));
	}

	@Test
	public void doubleBackClosesEveryOpenScreen() {
		TechnicalTypeActivity a = launch("[]");
		TechnicalReleaseActivity other = Robolectric.setupActivity(TechnicalReleaseActivity.class);
		// Keys other than back return false, leaving them to the default handling.
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows a toast and keeps the screen. The second press, right
		// after, finishes every registered activity, including the separately launched release
		// screen.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(a.isFinishing());
		assertTrue(other.isFinishing());
	}
}
