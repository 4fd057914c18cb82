/*
 * Game activity whose constructor binds a new MzcityApplication to itself.
 */
package com.tordetix.mzcity;

public class MzcityActivity extends ThreePart {

	public MzcityActivity() {
		super();
		application = new MzcityApplication(this);
	}

}
