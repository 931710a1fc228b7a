/*
 * Runs one permission round trip at a time: check saves the message and callback in fields, then
 * either answers at once or asks the system. The answer the activity forwards to
 * onRequestPermissionsResult is judged against those same fields, so check must come before any
 * forwarded result. A second check made before the first is answered replaces the first one's
 * callback.
 */
package com.peltaro.bnea;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions and reports the answer: onAccepted when every permission is
 * granted, onDecline otherwise, after showing the message from the given view. The activity must
 * pass its onRequestPermissionsResult on to this class.
 */
public class PermissionChecker {

    /**
     * Fixed code shared by the request and the result filter, so forwarded results carrying any
     * other code are dropped.
     */
    private static final int REQUEST_CODE = 1;
    private final Activity activity;
    private final Context context;
    private final View view;
    private String message;
    private OnPermissionResponse response;

    public PermissionChecker(Activity activity, Context context, View view) {
        this.activity = activity;
        this.context = context;
        this.view = view;
    }

    public void check(String[] permissions, String message, OnPermissionResponse response) {
        this.message = message;
        this.response = response;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the whole array again, not just the missing permission, and returns at
                // the first one missing. With an empty array the loop never runs and the callback
                // accepts at once.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        response.onAccepted();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An interrupted request comes back with no results and counts as declined.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One denial turns the flag off for good, so results granted, denied leave it false.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            response.onAccepted();
        } else {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
            response.onDecline();
        }
    }

    public interface OnPermissionResponse {
        void onAccepted();

        void onDecline();
    }
}
