package com.bellatro.sudokufree;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.components.ComponentContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import version.registry.LibraryVersionComponent;
import version.registry.UserAgentProvider;
import version.registry.UserAgentSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What runs through the stand-ins: the ad banner on the board screen, and the library
 * user-agent string of version.registry.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInsTest {

    @Before
    @After
    public void showAdsAgain() throws Exception {
        // Once GONE, ads stay hidden for the whole process (a board touch on a phone does it):
        // this test and the ones after it start with them shown.
        Field visibility = Main.class.getDeclaredField("adVisibility");
        visibility.setAccessible(true);
        visibility.setInt(null, View.VISIBLE);
    }

    @Test
    public void bannerSitsInAdRootAndFollowsCollapseAndRemove() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        LinearLayout adRoot = main.findViewById(R.id.adroot);
        assertEquals(1, adRoot.getChildCount());
        TextView banner = (TextView) adRoot.getChildAt(0);
        assertTrue(banner instanceof com.google.android.gms.ads.AdView);
        assertEquals("Ad", banner.getText().toString());
        assertEquals(View.VISIBLE, adRoot.getVisibility());

        Main.collapseAds(main);
        assertEquals(View.INVISIBLE, adRoot.getVisibility());

        Main.removeAds(main);
        assertEquals(View.GONE, adRoot.getVisibility());
        // Removed ads are not brought back by a later collapse.
        Main.collapseAds(main);
        assertEquals(View.GONE, adRoot.getVisibility());

        controller.pause().stop().destroy();
        assertEquals("", banner.getText().toString());
    }

    @Test
    public void userAgentNamesEachRegisteredLibrary() {
        ComponentContainer container = new ComponentContainer(
                LibraryVersionComponent.createVersionComponent("sudoku", "1.2"),
                LibraryVersionComponent.createVersionComponent("volley", "1.0.19"),
                UserAgentProvider.createComponent());

        String userAgent = container.get(UserAgentSource.class).getUserAgent();

        assertTrue(userAgent, userAgent.equals("sudoku/1.2 volley/1.0.19")
                || userAgent.equals("volley/1.0.19 sudoku/1.2"));
    }
}
