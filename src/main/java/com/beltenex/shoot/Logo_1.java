/*
 * Splash screen that shows a full-screen logo image for two seconds and then replaces itself with
 * Logo_2. onCreate schedules the timer task, the task posts to mHandler, and the handler finishes
 * the activity held in mLogo and starts Logo_2. onDestroy cancels the task and drops a pending
 * message so a splash closed early starts nothing.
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

public class Logo_1 extends Activity {
	
	/**
	 * Set in onCreate and read by mHandler to finish the splash.
	 */
	static Logo_1 mLogo;

	/**
	 * After 2000 ms the timer posts to mHandler. The finish and the Logo_2 launch then run on the
	 * main thread, not the timer thread, unless this splash is destroyed first.
	 */
	TimerTask task = new TimerTask(){  
        public void run() {   
              mHandler.sendEmptyMessage(0);  
            }   
    };
    Handler mHandler = new Handler(){  
         
        public void handleMessage(Message msg){  
            super.handleMessage(msg);
            mLogo.finish();
            Intent intent = new Intent(mLogo,Logo_2.class);
    		startActivity(intent);
        }
    };
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, which Android enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLogo = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.logo_1);
        
        Timer timer = new Timer(); 
        timer.schedule(task, 2000);
        
        ((ImageView)findViewById(R.id.imageView1)).setBackgroundResource(R.drawable.logo_2);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		task.cancel();
		mHandler.removeMessages(0);
	}

}
