/*
 * Extends the Cocos2d-x GL surface so a back key, after normal handling by the base view, also
 * queues AppActivity.exitGame on the GL thread; the base class result is returned unchanged.
 */
package com.beltenex.shoot;

import android.content.Context;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BmSurfaceView extends Cocos2dxGLSurfaceView {
	
	public BmSurfaceView(Context context) {
		super(context);
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, KeyEvent pKeyEvent)
	{
		final boolean ret = super.onKeyDown(pKeyCode, pKeyEvent);
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			//add for game exit
			queueEvent(new Runnable(){

				@Override
				public void run() {
					AppActivity.context.exitGame();
				}
	    	});
		}
        return ret;
	}

}
