/*
 * Robolectric tests that launch MainActivity and reach its start fragment and card list. They
 * check the header size, the browser binding and prefetch, and that a card tap opens a Custom Tab
 * and records an analytics event. Browser calls are seen through the CustomTabs log lines written
 * by the stub client and session. Analytics hits are read back from the library's local database.
 * start() builds a fresh activity before each test.
 */
package chat.channels.pregnancy.pregnancychatchannels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartFragmentMainTest {
    private static final String URL = "https://channels.example/channel/pregnancy";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private StartFragmentMain fragment;
    private ListView list;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Found by the content container id, since MainActivity adds the fragment to
        // android.R.id.content without a tag.
        fragment = (StartFragmentMain) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        list = activity.findViewById(R.id.homecards);
    }

    @Test
    public void startShowsHalfScreenHeaderAndCounterCard() {
        // Child 0 is the header, half the display height with integer division (1920 px gives 960,
        // 801 gives 400). Child 1 is the first card, titled "0".
        assertEquals(app.getResources().getDisplayMetrics().heightPixels / 2, list.getChildAt(0).getHeight());
        assertEquals("0", ((TextView) list.getChildAt(1)).getText());
    }

    @Test
    public void bindsChromeAndDropsClientOnDisconnect() {
        assertEquals("com.android.chrome", shadowOf(app).getNextStartedService().getPackage());
        // Simulates the browser going away. Afterwards prefetchContent must log neither warmup nor
        // mayLaunchUrl, yet a card tap must still open the tab.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        fragment.prefetchContent(null);
        assertEquals(0, ShadowLog.getLogsForTag("CustomTabs").size());
        list.getChildAt(1).performClick();
        assertOpensCustomTab();
    }

    @Test
    public void prefetchWarmsUpAndHintsChannelUrl() {
        fragment.prefetchContent(null);
        List<ShadowLog.LogItem> browserCalls = ShadowLog.getLogsForTag("CustomTabs");
        // Warmup must come first, then a hint for exactly the channel URL.
        assertEquals("warmup", browserCalls.get(0).msg);
        assertEquals("mayLaunchUrl " + URL, browserCalls.get(1).msg);
    }

    @Test
    public void cardTapSendsEventAndOpensCustomTab() throws Exception {
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        // A period of 0 turns off periodic dispatch, so the hit stays in the local store where
        // storedHit reads it.
        GoogleAnalytics.getInstance(app).setLocalDispatchPeriod(0);
        list.getChildAt(1).performClick();
        assertOpensCustomTab();
        Uri hit = storedHit();
        // ec, ea and el are the Measurement Protocol's event category, action and label keys; the
        // action matches the tapped card's title "0".
        assertEquals("Pregnancy channels app - from home screen of pregnancy channel app", hit.getQueryParameter("ec"));
        assertEquals("0", hit.getQueryParameter("ea"));
        assertEquals("pregnancy channel app - pregancy channel from home screen", hit.getQueryParameter("el"));
    }

    @Test
    public void loadCustomTabsOpensCustomTab() {
        // Called directly with a null view; it must open the same tab a card tap does.
        fragment.loadCustomTabs(null);
        assertOpensCustomTab();
    }

    @Test
    public void scrollMovesImageToHalfTheHeaderTop() {
        list.layout(0, 0, list.getWidth(), 100);
        // With the list 100 px tall, a 60 px scroll puts the header top at -60, and the image
        // should follow at half that, -30.
        list.scrollListBy(60);
        assertEquals(-30, activity.findViewById(R.id.normal_image).getTop());
    }

    private void assertOpensCustomTab() {
        // Also records the options bundle, because launchUrl passes the start animations as
        // startActivity options. The exit animation from setStartAnimations lands there, while the
        // enter resource sits in the intent's exit-animation extra.
        IntentForResult tab = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(URL, tab.intent.getDataString());
        // An opaque ARGB colour, compared as a signed int.
        assertEquals(0xFFE91E63, tab.intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertEquals(R.anim.slide_out_left, tab.options.getInt("android:activity.animExitRes"));
        assertEquals(R.anim.slide_in_left, tab.intent.getBundleExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE")
                .getInt("android:activity.animEnterRes"));
    }

    // Analytics stores hits on its own thread: wait ten seconds at most.
    private Uri storedHit() throws InterruptedException {
        // The analytics library's local store; the stored hits sit in its hits2 table.
        String store = app.getDatabasePath("google_analytics_v4.db").getPath();
        // The sleep sits in the update clause, so the first try runs at once and each failed try
        // waits 100 ms.
        for (int tries = 0; tries < 100; tries++, Thread.sleep(100)) {
            // Flag 0 opens read-write. Opening or querying throws while the file or table does not
            // yet exist, and the catch below turns that into another try.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store, null, 0);
                 Cursor hits = db.rawQuery("SELECT hit_string FROM hits2", null)) {
                if (hits.moveToFirst()) {
                    // The stored hit is a bare query string, so a leading "?" lets Uri parse it
                    // and getQueryParameter read its fields.
                    return Uri.parse("?" + hits.getString(0));
                }
            } catch (RuntimeException notMadeYet) {
            }
        }
        // After 100 failed tries the caller gets null and fails on its first getQueryParameter.
        return null;
    }
}
