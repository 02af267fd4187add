/*
 * Checks, under Robolectric, the views that AndroidLauncher builds when it starts. It expects a
 * relative layout that holds the game's GL surface at full size and a banner centred at the top,
 * and a launch intent for the package that resolves to this activity.
 */
package com.galtelio.simonsays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void launchShowsTheGameViewUnderATopCentredBanner() {
        // setup() takes the activity through creation, start and resume, so the layout exists as
        // it would on a device.
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child is the launcher's layout, and a count of two shows that
        // only the game view and the banner were added to it.
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        assertEquals(2, layout.getChildCount());

        // The GL surface is the first child, so the banner, added second, is drawn over it.
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getChildAt(0).getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getChildAt(0).getLayoutParams().height);

        AdView banner = (AdView) layout.getChildAt(1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", banner.getAdUnitId());
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        // isLoading turns true once loadAd has been given a request, so this shows that the
        // launcher asked for an ad.
        assertTrue(banner.isLoading());

        // The package manager's launch intent must name this activity for the game to open from
        // the launcher.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(AndroidLauncher.class.getName(), launch.getComponent().getClassName());
    }
}
