/*
 * Stand-in for the UnionPay payment SDK, which no registry serves. Billing is not rebuilt: the pay
 * screen answers unpaid.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

	private static final int REQUEST_CODE = 10;

	/**
	 * Opens the pay screen for a result with the order key.
	 */
	public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId,
			String sysProvider, String orderKey, String mode) {
		activity.startActivityForResult(new Intent(activity, payActivity)
				.putExtra("orderKey", orderKey).putExtra("mode", mode), REQUEST_CODE);
	}
}
