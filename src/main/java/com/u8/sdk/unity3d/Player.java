/*
 * Sets phoneCallListening to true only when the device API level is below Android 12 (S); on newer
 * devices the flag keeps its default false.
 */
package com.u8.sdk.unity3d;

import android.os.Build;
import android.telephony.TelephonyManager;

public class Player {

	private TelephonyManager telephonyManager;

	private boolean phoneCallListening;



	protected void addPhoneCallListener() {
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			this.phoneCallListening = true;
		}

	}
}
