/*
 * Runs the app under Robolectric against a local AppServer on port 8765, rebuilt before and
 * stopped after each test. Helpers seed preferences, pump the main looper until background HTTP
 * replies arrive, and pop started-activity intents. The tests cover welcome-to-main paths, the tab
 * bar with back-to-exit, and the update prompts.
 */
package com.zalvolin.project.base;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;

import com.zalvolin.android.tools.SharedPreferencesUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.function.BooleanSupplier;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private AppServer server;

	@Before
	public void serve() throws Exception {
		serve("1.0");
	}

	private void serve(String newest) throws Exception {
		server = new AppServer(8765, "stubs/accounts.properties", newest, "fixes", "http://localhost/app.apk");
	}

	@After
	public void stop() {
		server.stop();
		// The user field is static, so it is cleared to keep one test's login out of the next.
		MyApplication.user = null;
	}

	private static void save(String... pairs) {
		// Every seeded run is marked past first install, unlike firstRunGuideThenWelcome, which
		// starts with empty preferences.
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(SharedPreferencesUtil.NAME, 0).edit().putBoolean("first_install", false);
		for (int i = 0; i < pairs.length; i += 2) {
			editor.putString(pairs[i], pairs[i + 1]);
		}
		editor.commit();
	}

	private static void await(BooleanSupplier done) throws Exception {
		// HttpUtil replies are posted from another thread, so each round sleeps in real time and
		// then idles the paused looper. This gives at most 500 rounds of 10 ms.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(500, MILLISECONDS);
		}
	}

	private static Intent next() throws Exception {
		// Peek leaves the intent queued and the get below removes it, so each call yields the next
		// newly started activity.
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static Activity welcome() {
		return setupActivity(WelcomeActivity.class);
	}

	private static String toMain(Activity welcome) throws Exception {
		assertEquals(ModelA2MainActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		// Null means the launch reached main with no logged-in user.
		return MyApplication.user == null ? null : MyApplication.user.id;
	}

	@Test
	public void firstRunGuideThenWelcome() throws Exception {
		// With empty preferences the welcome background is expected hidden; paging to item 2
		// should lead on to main with no user.
		Activity guide = welcome();
		assertEquals(View.GONE, guide.findViewById(R.id.welcome_bg_iv).getVisibility());
		((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
		assertNull(toMain(guide));
		// Neither this destroyed welcome nor the next one is expected to start anything within the
		// 2900 ms idled below.
		Robolectric.buildActivity(WelcomeActivity.class).setup().destroy();
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		Activity welcome = welcome();
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_bg_iv).getVisibility());
		ShadowLooper.idleMainLooper(2900, MILLISECONDS);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		assertNull(toMain(welcome));
	}

	@Test
	public void savedAccountLogsInAndWrongTokenDoesNot() throws Exception {
		save("app_acount", "1001", "", "secret-1001");
		assertEquals("1001", toMain(welcome()));
		MyApplication.user = null;
		// Replacing the token is expected to give no user. With the server stopped, the launch
		// should still reach main.
		save("", "wrong");
		assertNull(toMain(welcome()));
		server.stop();
		assertNull(toMain(welcome()));
	}

	@Test
	public void thirdPartyAccountKeepsItsUser() throws Exception {
		save("app_type", "qq", "app_acount", "q1");
		String id = toMain(welcome());
		assertNotNull(id);
		// AppServer keys third-party users by type and id, so a second launch expects the same id.
		assertEquals(id, toMain(welcome()));
	}

	@Test
	public void tabsUpToDateAndExit() throws Exception {
		ModelA2MainActivity main = setupActivity(ModelA2MainActivity.class);
		assertTrue(main.findViewById(R.id.tab_bottom_one_btn).isSelected());
		main.findViewById(R.id.tab_bottom_three_btn).performClick();
		assertFalse(main.findViewById(R.id.tab_bottom_one_btn).isSelected());
		assertEquals(View.GONE, main.findViewById(R.id.frag_one).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.frag_three).getVisibility());
		// With the newest version at 1.0, the version reply is expected to bring no dialog.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The first back press only shows a toast; the second finishes the activity.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void updateExtraAndNewerVersionOpenTheirLinks() throws Exception {
		server.stop();
		// A fresh server offers 1.0.1. The update extra's link opens first; the dialog's OK button
		// then opens the download link and closes the dialog.
		serve("1.0.1");
		Robolectric.buildActivity(ModelA2MainActivity.class, new Intent().putExtra("update", "http://localhost/u")).setup();
		assertEquals("http://localhost/u", next().getDataString());
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1.0.1\nfixes\n", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("http://localhost/app.apk", next().getDataString());
		assertFalse(dialog.isShowing());
	}
}
