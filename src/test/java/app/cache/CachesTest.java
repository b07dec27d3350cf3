/*
 * Exercises the app.cache caching helpers under Robolectric, where advancing the main looper's
 * clock with idleFor stands in for real waiting, so expiry can be checked in milliseconds. Each
 * test builds its own value or cache and counts how often the supplier or fetch callback runs,
 * then checks what comes back and what is written to the shared PersistentPrefs. setUp hands the
 * Robolectric application to AppContext before every test, so each test starts with an initialized
 * context.
 */
package app.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LazyValue, CachedValue, SoftValueCache / LruMap, CachedPreference and the user agent. */
@RunWith(RobolectricTestRunner.class)
public class CachesTest {
    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void lazyAndTimedValuesCallTheirSupplierOnlyWhenDue() {
        // One counter feeds both values, so the timed value's first fetch reads 2 and not 1.
        AtomicInteger calls = new AtomicInteger();
        LazyValue lazy = new LazyValue(calls::incrementAndGet);
        assertEquals(1, lazy.get());
        // The second get still returns 1 because the supplier has run only once.
        assertEquals(1, lazy.get());

        CachedValue timed = new CachedValue(1000, calls::incrementAndGet);
        // A CachedValue returns null until refresh is called, because get alone never calls the
        // supplier.
        assertNull(timed.get());
        timed.refresh();
        assertEquals(2, timed.get());
        // After 900 ms the 1000 ms lifetime has not run out, so this refresh keeps 2 and does not
        // fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        timed.refresh();
        assertEquals(2, timed.get());
        // This brings the total to 1100 ms, past the 1000 ms lifetime, so the next refresh fetches
        // again and the value becomes 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        timed.refresh();
        assertEquals(3, timed.get());
    }

    @Test
    public void softCacheKeepsTheHundredMostRecentlyUsed() {
        SoftValueCache cache = new SoftValueCache();
        for (int i = 0; i < 100; i++) {
            cache.put(i, "v" + i);
        }
        // Reading key 0 makes it the most recently used entry, so adding key 100 evicts key 1
        // instead, the least recently used of the hundred.
        assertEquals("v0", cache.get(0));
        cache.put(100, "v100");
        assertEquals("v0", cache.get(0));
        assertNull(cache.get(1));
        assertEquals("v100", cache.get(100));
        // Storing null for a key makes get return null for it, just like a missing key.
        cache.put(2, null);
        assertNull(cache.get(2));
    }

    @Test
    public void userAgentIsFetchedWhenStaleAndKept() {
        PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
        // Removing both the value and its timestamp makes the user agent count as never fetched.
        prefs.edit().remove("cached_user_agent").remove("cached_user_agent_timestamp").apply();
        CachedPreference userAgent = (CachedPreference) AppUserAgent.getUserAgent();
        String expected = PlatformCompat.getInstance().getUserAgent(RuntimeEnvironment.getApplication());
        // Before any fetch has finished, get returns a placeholder that ends in " (deferred
        // init)".
        assertTrue(((String) userAgent.get()).endsWith(" (deferred init)"));
        userAgent.refresh();
        // The fetch finishes asynchronously, so the looper is run until the value equals the
        // platform user agent.
        Loop.until(() -> expected.equals(userAgent.get()));
        assertEquals(expected, prefs.getString("cached_user_agent", null));
        long stamp = prefs.getLong("cached_user_agent_timestamp", 0);
        // The timestamp must have been written within the last minute.
        assertTrue(stamp > System.currentTimeMillis() - 60000);
    }

    @Test
    public void cachedPreferenceRefetchesOnceWhenStaleOrFromTheFuture() {
        PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
        List<Callback> fetches = new ArrayList<>();
        // The subclass only records each fetch callback, so the test decides when a fetch
        // completes and with what value.
        CachedPreference pref = new CachedPreference("cached_pref", 1000) {
            protected void fetchValue(Callback callback) {
                fetches.add(callback);
            }

            protected Object readFromPrefs(PersistentPrefs p) {
                return p.getString("cached_pref", "default");
            }

            protected void writeToPrefs(SharedPreferences.Editor editor, Object value) {
                editor.putString("cached_pref", (String) value);
            }
        };
        // With nothing stored, get falls back to the readFromPrefs default.
        assertEquals("default", pref.get());
        // There are three stale cases: 0 means never fetched, 2000 ms ago is older than the 1000
        // ms lifetime, and 60 s ahead is a timestamp from the future.
        long[] stamps = {0, System.currentTimeMillis() - 2000, System.currentTimeMillis() + 60000};
        for (int i = 0; i < stamps.length; i++) {
            prefs.edit().putLong("cached_pref_timestamp", stamps[i]).apply();
            CachedPreference.refreshIfStale(pref);
            // The second call comes while the first fetch is still pending, so it must not start
            // another fetch, and the count grows by exactly one per round.
            CachedPreference.refreshIfStale(pref);
            assertEquals(i + 1, fetches.size());
            // Completing callback i stores "v" + i, and get returns that value at once.
            fetches.get(i).accept("v" + i);
            assertEquals("v" + i, pref.get());
        }
        // The last completed fetch left a fresh timestamp, so this call starts no fetch and the
        // count stays at 3.
        CachedPreference.refreshIfStale(pref);
        assertEquals(3, fetches.size());
    }
}
