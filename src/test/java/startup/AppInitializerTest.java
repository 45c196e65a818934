/*
 * Tests a startup initializer that reads component class names from a metadata bundle and creates
 * each component after its dependencies. An entry counts only when its value is the
 * androidx.startup marker, and other entries are skipped. Results are cached, so a second request
 * returns the earlier result without calling create again. A dependency cycle ends in a
 * StartupException whose deepest cause names the class where the cycle was found, and the shared
 * created list, cleared before each test, records creation order.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The startup initializer: dependencies first, once each, and no cycles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializerTest {
    /**
     * It is static because the initializer builds the nested classes from their class objects, so
     * it is the only place they can record into.
     */
    static final List<String> created = new ArrayList<>();

    public static final class Base implements Initializer<String> {
        @Override public String create(Context context) { created.add("base"); return "base"; }
        @Override public List dependencies() { return Collections.emptyList(); }
    }

    public static final class Top implements Initializer<String> {
        @Override public String create(Context context) { created.add("top"); return "top"; }
        /**
         * Top depends on Base, so Base must be created first.
         */
        @Override public List dependencies() { return Arrays.asList(Base.class); }
    }

    public static final class Left implements Initializer<String> {
        @Override public String create(Context context) { return "left"; }
        /**
         * Left and Right depend on each other, forming a two-class cycle.
         */
        @Override public List dependencies() { return Arrays.asList(Right.class); }
    }

    public static final class Right implements Initializer<String> {
        @Override public String create(Context context) { return "right"; }
        @Override public List dependencies() { return Arrays.asList(Left.class); }
    }

    @Before
    public void clear() {
        created.clear();
    }

    @Test
    public void runsDiscoveredInitializersDependenciesFirst() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Bundle metadata = new Bundle();
        metadata.putString(Top.class.getName(), "androidx.startup");
        // A key whose value is not the marker must not be treated as an initializer.
        metadata.putString("other.Key", "something else");
        initializer.discoverAndInitialize(metadata);
        assertEquals(Arrays.asList("base", "top"), created);
        // Results are cached: asking again creates nothing.
        assertSame("top", initializer.initializeComponent(Top.class, new HashSet()));
        assertEquals(2, created.size());
    }

    @Test
    public void refusesACycle() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        try {
            // Starting at Left, the walk reaches Right and then Left again.
            initializer.initializeComponent(Left.class, new HashSet());
            fail();
        } catch (StartupException expected) {
            Throwable cause = expected;
            while (cause.getCause() != null) cause = cause.getCause();
            assertTrue(cause.getMessage(), cause.getMessage().endsWith("AppInitializerTest$Left. Cycle detected."));
        }
    }
}
