/*
 * Application subclass that adds nothing beyond the default startup behaviour.
 */
package com.peltaro.bnea;

import android.app.Application;

public class MainApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
