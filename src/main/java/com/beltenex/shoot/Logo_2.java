/*
 * Shows a full-screen splash image for two seconds, then opens AppActivity. The Timer task runs on
 * a background thread, so it only posts message 0 to a main-thread Handler that finishes this
 * screen and starts the next.
 */
package com.beltenex.shoot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Logo_2 extends Activity {
	static Logo_2 mLogo;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mLogo = this;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.logo_2);
		Timer timer = new Timer();
		// Fires once after 2000 ms on the Timer's own thread.
		timer.schedule(task, 2000);
		ImageView mImageView = (ImageView) findViewById(R.id.imageView1);
		mImageView.setBackgroundResource(R.drawable.logo_1);

	}

	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			mHandler.sendEmptyMessage(0);
		}
	};

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mLogo.finish();
			Intent intent = new Intent(mLogo, AppActivity.class);
			startActivity(intent);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling both the task and any queued message stops a screen closed early from still
		// launching AppActivity.
		task.cancel();
		mHandler.removeMessages(0);
	}

}
