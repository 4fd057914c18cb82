/*
 * Stores the activity passed to the constructor in a static context that other code reads, such as
 * LocalNotificationService. StandardActivity calls the create and back-key hooks, which do nothing
 * here.
 */
package com.tordetix.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the engine's application. The activity that builds it becomes the shared context.
 */
public abstract class MangoApplication {

	public static Activity context;

	public MangoApplication(Activity activity) {
		context = activity;
	}

	public void preCreate(Bundle savedInstanceState) {
	}

	public void postCreate(Bundle savedInstanceState) {
	}

	protected abstract Class<?> getResourceClass();

	/**
	 * Returns true when the back key is consumed. The base consumes nothing.
	 */
	protected boolean onKeyBackDown() {
		return false;
	}
}
