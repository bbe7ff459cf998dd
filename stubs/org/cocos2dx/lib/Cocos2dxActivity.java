/*
 * Stand-in for the Cocos2d-x engine's Java side (org.cocos2dx.lib.Cocos2dxActivity): the activity
 * shows the game view its onCreateView() gives. There is no engine or renderer behind it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
