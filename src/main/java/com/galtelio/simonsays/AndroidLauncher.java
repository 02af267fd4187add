/*
 * Starts the libGDX game on Android and shows it full screen with a banner ad. The game view and
 * the ad view share one RelativeLayout. The game view is added first, so the banner, added later,
 * draws on top of it. The ad request is made only after the layout is set as the content view.
 */
package com.galtelio.simonsays;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.galtelio.simonsays.mainGame.MainGame;

public class AndroidLauncher extends AndroidApplication {


    private AdView bannerAd;
    private RelativeLayout layout;
    private RelativeLayout.LayoutParams params;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        View gameView = initializeForView(new MainGame(), config);

        layout = new RelativeLayout(this);
        layout.addView(gameView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Wrap-content keeps the banner at its own measured size instead of stretching it over the
        // game.
        params = new RelativeLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT, AdView.LayoutParams.WRAP_CONTENT);


        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        bannerAd.setAdSize(AdSize.SMART_BANNER);

        layout.addView(bannerAd, params);
        setContentView(layout);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
}
