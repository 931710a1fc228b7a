/*
 * Full-screen launch screen that asks for phone-state and storage permissions, waits 5 seconds,
 * then moves on to MainActivity, showing an interstitial ad first when one has loaded.
 * PermissionChecker drives the flow: both of its callbacks start an ad load and post the same
 * delayed Runnable on the shared handler, so declining leads down the same path as accepting. When
 * the ad is shown, its listener starts MainActivity on close; otherwise the Runnable starts it
 * directly.
 */
package com.peltaro.bnea;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.peltaro.bnea.database.DBAdapter;

public class SplashActivity extends AppCompatActivity {

    private ProgressBar mProgress;
    private DBAdapter mDatabase;

    private InterstitialAd interstitialAd;
    private PermissionChecker pc;
    /**
     * Shared by both permission callbacks so onDestroy can drop whichever delayed Runnable is
     * pending.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Covers the ad path: MainActivity starts only once the user closes the ad, then another
        // ad load is begun.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                requestNewInterstitial();
            }
        });

        // FLAG_FULLSCREEN hides the status bar, and the soft keyboard is kept hidden, for the
        // whole splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_splash);

        mProgress = findViewById(R.id.splash_screen_progress_bar);
        pc = new PermissionChecker(this, this, findViewById(R.id.imageView));
        String permissions[] = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Results reach pc through onRequestPermissionsResult below; the splash advances only from
        // the onAccepted or onDecline callback.
        pc.check(permissions, "Permissions are required for processing..", new PermissionChecker.OnPermissionResponse() {
            @Override
            public void onAccepted() {
                // The ad load starts here, so it has the 5000 ms delay to finish; if isLoaded is
                // still false then, the ad is skipped and MainActivity starts directly.
                requestNewInterstitial();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }

                        // The splash finishes in both branches, so Back from MainActivity never
                        // returns to it.
                        finish();
                    }
                }, 5000);
            }

            @Override
            public void onDecline() {
                // Same sequence as onAccepted: a declined permission does not stop the app from
                // continuing.
                requestNewInterstitial();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }

                        finish();
                    }
                }, 5000);
            }
        });
    }

    /**
     * Builds a request marked for a test device and starts loading into the single interstitialAd;
     * isLoaded reports the outcome later.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * A splash left before its 5 s are up, with Back, starts nothing afterwards.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to pc, which owns the permission request started in onCreate.
        pc.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
