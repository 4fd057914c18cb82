/*
 * An application base that builds the game's NDKMIDlet in preCreate, which also sets
 * NDKMIDlet.display, and forwards operate calls to TalkingDataInterface. getMIDlet returns null
 * until preCreate has run.
 */
package com.tordetix.mango.mzcityex;

import android.app.Activity;
import android.os.Bundle;

import com.tordetix.android.MangoApplication;
import com.tordetix.mango.ndk.NDKMIDlet;
import com.tordetix.mango.nitianex.TalkingDataInterface;

import java.io.IOException;

/**
 * Creates the game's MIDlet on create, and hands analytics calls on to TalkingDataInterface.
 */
public abstract class MzcityApplicationParent extends MangoApplication {

	protected NDKMIDlet midlet;

	public MzcityApplicationParent(Activity mainActivity) {
		super(mainActivity);
	}

	@Override
	public void preCreate(Bundle savedInstanceState) {
		super.preCreate(savedInstanceState);
		// Each call makes a new MIDlet; Display keeps a separate Display for each MIDlet.
		midlet = new NDKMIDlet();
	}

	public NDKMIDlet getMIDlet() {
		return midlet;
	}

	public void operate(String key, String value) throws IOException {
		TalkingDataInterface.operate(key, value);
	}
}
