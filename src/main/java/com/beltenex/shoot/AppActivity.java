/*
 * Hosts the Cocos2d-x game view and connects JniTestHelper to Android dialogs, toasts, in-app
 * billing and analytics. onCreate builds wake lock, analytics and the shop tables keyed by item
 * id, records app info and the start-time fields, and registers myHandler with JniTestHelper.init.
 * Messages arriving at myHandler are dispatched by their what code. An SMS_MM message reads an
 * item's price and name and asks the user to confirm, then calls GameInterface.doBilling with the
 * JDPayCode entry. The result is reported back through JniTestHelper.SucessCallBack, and on
 * success sendTalkingDataZhiFu records the charge. Both exit paths run SaveUserData on the GL
 * thread before finishing and calling System.exit.
 */
package com.beltenex.shoot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.game.jni.DialogMessage;
import com.game.jni.JniTestHelper;
import com.game.jni.Tools;
import com.game.jni.data_collect;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	
	/**
	 * One toast shared by every showToast call, so a new tip replaces the text of the visible
	 * toast instead of queuing another one.
	 */
	private static Toast mToast = null;
	/**
	 * Created in onCreate, acquired in onResume and released in onPause, so the screen-bright lock
	 * is held only while the activity is in the foreground.
	 */
	PowerManager.WakeLock mWakeLock;
	public SIMCardInfo simCardInfo;
	/**
	 * Static handle to the running activity, set at the start of onCreate; showToast, myHandler,
	 * sendTalkingDataZhiFu and BmSurfaceView read it, so they depend on onCreate having run.
	 */
	public static AppActivity context;
	/**
	 * Message codes 500 to 508; mHandler_What_Http and mHandler_What_HttpCallBack select the two
	 * HTTP cases in myHandler.
	 */
	public static final int mHandler_What_InitData_END = 500;
	public static final int mHandler_What_Pay = 501;
	public static final int mHandler_What_Pay_S = 502;
	public static final int mHandler_What_Pay_F = 503;
	public static final int mHandler_What_Pay_C = 504;
	public static final int mHandler_What_Pay_NoSupport = 505;
	public static final int mHandler_What_Exit = 506;
	public static final int mHandler_What_Http = 507;
	public static final int mHandler_What_HttpCallBack = 508;
	/**
	 * Maps each item id 0 to 20 to the pay code handed to GameInterface.doBilling; the ids are the
	 * same keys used by PayItemName and PayItemPrice.
	 */
	HashMap<Integer, String> JDPayCode = new HashMap<Integer, String>(){{
		put(8,"001");
		put(9,"002");
		put(10,"003");
		put(11,"004");
		put(4,"005");
		put(5,"006");
		put(6,"007");
		put(7,"008");
		put(12,"009");
		put(13,"010");
		put(14,"011");
		put(15,"012");
		put(18,"013");
		put(1,"014");
		put(16,"015");
		put(17,"016");
		put(0,"017");
		put(2,"018");
		put(19,"019");
		put(3,"020");
		put(20, "021");
	}};
	/**
	 * Same ids and codes as JDPayCode for 0 to 19, with no entry for id 20.
	 */
	HashMap<Integer, String> LTPayCode = new HashMap<Integer, String>(){{
		put(8,"001");
		put(9,"002");
		put(10,"003");
		put(11,"004");
		put(4,"005");
		put(5,"006");
		put(6,"007");
		put(7,"008");
		put(12,"009");
		put(13,"010");
		put(14,"011");
		put(15,"012");
		put(18,"013");
		put(1,"014");
		put(16,"015");
		put(17,"016");
		put(0,"017");
		put(2,"018");
		put(19,"019");
		put(3,"020");
	}};
	/**
	 * Maps ids 0 to 19 to TOOL codes; id 20 has no entry.
	 */
	Map<Integer, String> DXPayCode = new HashMap<Integer, String>(){{
		put(8, "TOOL1");
		put(9, "TOOL2");
		put(10, "TOOL3");
		put(11, "TOOL4");
		put(4, "TOOL5");
		put(5, "TOOL6");
		put(6, "TOOL7");
		put(7, "TOOL8");
		put(12, "TOOL9");
		put(13, "TOOL10");
		put(14, "TOOL11");
		put(15, "TOOL12");
		put(18, "TOOL13");
		put(1, "TOOL14");
		put(16, "TOOL15");
		put(17, "TOOL16");
		put(0, "TOOL17");
		put(2, "TOOL18");
		put(19, "TOOL19");
		put(3, "TOOL20");
	}};
	/**
	 * Display name of each id, inserted into the purchase confirmation text.
	 */
	Map<Integer, String> PayItemName = new HashMap<Integer, String>(){{
		put(8, "20000金币");
		put(9, "50000金币");
		put(10, "110000金币");
		put(11, "180000金币");
		put(4, "40钻石");
		put(5, "100钻石");
		put(6, "220钻石");
		put(7, "360钻石");
		put(12, "一键满级");
		put(13, "精品一键满级");
		put(14, "神级一键满级");
		put(15, "传说一键满级");
		put(18, "获得全部");
		put(1, "AK大礼包");
		put(16, "复活礼包");
		put(17, "尊贵VIP");
		put(0, "道具礼包");
		put(2, "限时特惠礼包");
		put(19, "超值礼包");
		put(3, "钻石周卡");
		put(20, "新手礼包");
	}};
	/**
	 * Price of each id, read by the SMS_MM case for both the dialog text and the billing
	 * parameter.
	 */
	Map<Integer, Integer> PayItemPrice = new HashMap<Integer, Integer>(){
		
		{
			put(8, 400);
			put(9, 900);
			put(10, 1900);
			put(11, 2900);
			put(4, 400);
			put(5, 900);
			put(6, 1900);
			put(7, 2900);
			put(12, 400);
			put(13, 800);
			put(14, 1500);
			put(15, 2900);
			put(18, 2000);
			put(1, 2900);
			put(16, 800);
			put(17, 1200);
			put(0, 600);
			put(2, 2900);
			put(19, 1900);
			put(3, 2900);
			put(20, 1);
		}
	};
	/**
	 * Item id and yuan price of the purchase in progress; the SMS_MM case sets them and the buy
	 * button and pay callback read them later, so a second SMS_MM before those run changes which
	 * item they use.
	 */
	int sms_id;
	float sms_price;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		context = this;
		sms_id = 0;
		sms_price = 0;
		PowerManager powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "zhongjiezhe");
        screenBrightness.create(this);
        UMGameAgent.init(this); 
        
        simCardInfo = new SIMCardInfo(context);
	
		// These puts write the same ids and values as the field initializers; because onCreate
		// runs after construction, a value changed only in an initializer is overwritten here.
		JDPayCode.put(8,"001");
		JDPayCode.put(9,"002");
		JDPayCode.put(10,"003");
		JDPayCode.put(11,"004");
		JDPayCode.put(4,"005");
		JDPayCode.put(5,"006");
		JDPayCode.put(6,"007");
		JDPayCode.put(7,"008");
		JDPayCode.put(12,"009");
		JDPayCode.put(13,"010");
		JDPayCode.put(14,"011");
		JDPayCode.put(15,"012");
		JDPayCode.put(18,"013");
		JDPayCode.put(1,"014");
		JDPayCode.put(16,"015");
		JDPayCode.put(17,"016");
		JDPayCode.put(0,"017");
		JDPayCode.put(2,"018");
		JDPayCode.put(19,"019");
		JDPayCode.put(3,"020");
		JDPayCode.put(20, "021");

		LTPayCode.put(8,"001");
		LTPayCode.put(9,"002");
		LTPayCode.put(10,"003");
		LTPayCode.put(11,"004");
		LTPayCode.put(4,"005");
		LTPayCode.put(5,"006");
		LTPayCode.put(6,"007");
		LTPayCode.put(7,"008");
		LTPayCode.put(12,"009");
		LTPayCode.put(13,"010");
		LTPayCode.put(14,"011");
		LTPayCode.put(15,"012");
		LTPayCode.put(18,"013");
		LTPayCode.put(1,"014");
		LTPayCode.put(16,"015");
		LTPayCode.put(17,"016");
		LTPayCode.put(0,"017");
		LTPayCode.put(2,"018");
		LTPayCode.put(19,"019");
		LTPayCode.put(3,"020");
		
		DXPayCode.put(8, "TOOL1");
		DXPayCode.put(9, "TOOL2");
		DXPayCode.put(10, "TOOL3");
		DXPayCode.put(11, "TOOL4");
		DXPayCode.put(4, "TOOL5");
		DXPayCode.put(5, "TOOL6");
		DXPayCode.put(6, "TOOL7");
		DXPayCode.put(7, "TOOL8");
		DXPayCode.put(12, "TOOL9");
		DXPayCode.put(13, "TOOL10");
		DXPayCode.put(14, "TOOL11");
		DXPayCode.put(15, "TOOL12");
		DXPayCode.put(18, "TOOL13");
		DXPayCode.put(1, "TOOL14");
		DXPayCode.put(16, "TOOL15");
		DXPayCode.put(17, "TOOL16");
		DXPayCode.put(0, "TOOL17");
		DXPayCode.put(2, "TOOL18");
		DXPayCode.put(19, "TOOL19");
		DXPayCode.put(3, "TOOL20");
		
		PayItemName.put(8, "20000金币");
		PayItemName.put(9, "50000金币");
		PayItemName.put(10, "110000金币");
		PayItemName.put(11, "180000金币");
		PayItemName.put(4, "40钻石");
		PayItemName.put(5, "100钻石");
		PayItemName.put(6, "220钻石");
		PayItemName.put(7, "360钻石");
		PayItemName.put(12, "一键满级");
		PayItemName.put(13, "精品一键满级");
		PayItemName.put(14, "神级一键满级");
		PayItemName.put(15, "传说一键满级");
		PayItemName.put(18, "获得全部");
		PayItemName.put(1, "AK大礼包");
		PayItemName.put(16, "复活礼包");
		PayItemName.put(17, "尊贵VIP");
		PayItemName.put(0, "道具礼包");
		PayItemName.put(2, "限时特惠礼包");
		PayItemName.put(19, "超值礼包");
		PayItemName.put(3, "钻石周卡");
		PayItemName.put(20, "新手礼包");
		
		PayItemPrice.put(8, 400);
		PayItemPrice.put(9, 900);
		PayItemPrice.put(10, 1900);
		PayItemPrice.put(11, 2900);
		PayItemPrice.put(4, 400);
		PayItemPrice.put(5, 900);
		PayItemPrice.put(6, 1900);
		PayItemPrice.put(7, 2900);
		PayItemPrice.put(12, 400);
		PayItemPrice.put(13, 800);
		PayItemPrice.put(14, 1500);
		PayItemPrice.put(15, 2900);
		PayItemPrice.put(18, 2000);
		PayItemPrice.put(1, 2900);
		PayItemPrice.put(16, 800);
		PayItemPrice.put(17, 1200);
		PayItemPrice.put(0, 600);
		PayItemPrice.put(2, 2900);
		PayItemPrice.put(19, 1900);
		PayItemPrice.put(3, 2900);
		PayItemPrice.put(20, 1);
		

		
		PackageManager manager = this.getPackageManager();
		// Falls back to "1.0" when the package lookup throws, so SetAppInfo always receives a
		// version string.
		String version = "1.0";
		try {
		PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
		version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		e.printStackTrace();
		}
		
		// Registers myHandler with JniTestHelper; the cases in handleMessage answer its message
		// codes.
		JniTestHelper.init(myHandler);
		JniTestHelper.SetAppInfo(this.getString(R.string.app_name), version);
		data_collect.initTK(AppActivity.context, this.getString(R.string.channelname));
		
		// The start-time fields are captured once here and reused by getRandomOrder.
		// Calendar.MONTH is zero-based, so one is added to give the calendar month.
		Calendar cal=Calendar.getInstance();
		y =cal.get(Calendar.YEAR);
		m =cal.get(Calendar.MONTH) + 1;
		d =cal.get(Calendar.DAY_OF_MONTH);
		h =cal.get(Calendar.HOUR_OF_DAY);
		mi =cal.get(Calendar.MINUTE);
		s =cal.get(Calendar.SECOND);
		System.out.println("现在时刻是"+y+"年" +m+"月" +d+"日" +h+"时" +mi+"分" +s+"秒" );
		
		
		String _qudao = this.getString(R.string.channelid);
		// Channel id 64 turns the HuoDong flag on in JniTestHelper; every other channel id turns
		// it off.
		if(_qudao != null && _qudao.equals("64")){
			JniTestHelper.setIsHuoDong(true);
		}else{
			JniTestHelper.setIsHuoDong(false);
		}
		//////初始化mm sdk
        GameInterface.initializeApp(this);
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new BmSurfaceView(this);
		// Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back event of a press starts the exit flow and is consumed; repeats from
		// a held key and all other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			exitGame();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
    protected void onResume() {
        super.onResume();
        UMGameAgent.onResume(this); 
        screenBrightness.onResume(this);
        // Paired with the release in onPause; the wake lock is reference counted by default, so an
        // unmatched release would throw.
        mWakeLock.acquire();
        data_collect.onResume(context);
        

    }
    
	@Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
        screenBrightness.onPause(this);
        mWakeLock.release();
        data_collect.onPause(context);
    }

    public void exitGame() {
    	 // GameInterface.exit shows its own exit prompt and reports the choice through the
    	 // callback below.
    	 GameInterface.exit(this, new GameInterface.GameExitCallback() {

          	public void onConfirmExit() {//用户选择不再游戏
          		// SaveUserData runs on the GL thread ahead of finish and System.exit, so user data
          		// is written before the process ends.
          		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
  				      @Override
  				      public void run() {
  					       JniTestHelper.SaveUserData();
  						AppActivity.this.finish();
  						System.exit(0);
  			  	      }
  				});
          	}

         public void onCancelExit() {//用户选择继续游戏
              	 Toast.makeText(AppActivity.this, "取消退出", Toast.LENGTH_SHORT).show();
          	}
			 });
      }

	/**
	 * Built without a Looper argument, so it binds to the thread that constructs the activity, the
	 * main thread, where its dialogs and toasts must run.
	 */
	Handler myHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			// Every message is cast to DialogMessage, so msg.obj must be a DialogMessage or null.
			// GetID dereferences nothing from it, but SMS_MM, CollectData and the HTTP cases do.
			DialogMessage dm = (DialogMessage) msg.obj;
			switch(msg.what){
			case JniTestHelper.SHOW_TIP:
				// SHOW_TIP shows dm.msg through the shared toast.
				showToast(dm.msg);
				break;
			case JniTestHelper.GetID:
				// The device id is obtained here but handed to JniTestHelper on the GL thread.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
				      @Override
				      public void run() {
					       JniTestHelper.SetDeviceID(Tools.getUserID(context));
			       }
			     });
				break;
			case JniTestHelper.SMS_MM:

				{
					
					sms_id = dm.id;
					
					// Declared final so the buy button's listener can pass it to doBilling.
					final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback(){

						public void onResult(int resultCode, String billingIndex,
								Object obj) {
							// Result 1 reports success to native code and records the charge, 2
							// reports SMS_Cancel, and anything else reports SMS_Fail.
							switch (resultCode) 
							{
							case 1:
								JniTestHelper.SucessCallBack(JniTestHelper.SMS_Ok);
								// Recording happens only for result 1, so cancelled and failed
								// payments leave no charge record.
								sendTalkingDataZhiFu(sms_id);
								break;
							case 2:
								JniTestHelper.SucessCallBack(JniTestHelper.SMS_Cancel);
								break;
							default:
								JniTestHelper.SucessCallBack(JniTestHelper.SMS_Fail);
								break;
							}
						}
						
					};
					  
					
						// PayItemPrice values are in fen, divided as floats into yuan. So 400
						// gives 4.0, 1900 gives 19.0 and 20 (price 1) gives 0.01. An id missing
						// from PayItemPrice throws NullPointerException on unboxing.
						sms_price =PayItemPrice.get(sms_id)/100f;
						String name = PayItemName.get(sms_id);
						
						
						
						AlertDialog.Builder build = new AlertDialog.Builder(context);
						build.setTitle("提示");
						build.setMessage("是否花费 " + sms_price + "元 购买 " + name);
						// Back and outside touches cannot dismiss the dialog, so the user must
						// answer with one of its two buttons.
						build.setCancelable(false);
						build.setPositiveButton("购买", new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface arg0, int arg1){
								// The pay code is read when the button is pressed, using the
								// sms_id current at that moment.
								String PayCode = JDPayCode.get(sms_id);
								// The price part uses float-to-string conversion, for example 4.0
								// for 400 or 0.01 for 1.
								String cpparam = "1|"+AppActivity.context.getString(R.string.game_id)+"|"+AppActivity.context.getString(R.string.channelid)+"|"+sms_price+"|";
								// pad the billing parameter with zeros up to 16 characters
								int _len = cpparam.length();
								// The bound uses the length before padding, so a 12-character
								// parameter gets four zeros and one of 16 or more characters gets
								// none.
								for(int i = 0;i < 16-_len;i++)
								{
									cpparam = cpparam + "0";
								}
								Log.i("JiDiPay",cpparam);
								// The billing outcome arrives later in payCallback.
								GameInterface.doBilling(AppActivity.context, true, true, PayCode, cpparam, payCallback);
							}
						});
						build.setNegativeButton("取消", new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface arg0, int arg1){
								// Declining the purchase is reported as SMS_Fail, not SMS_Cancel.
								JniTestHelper.SucessCallBack(JniTestHelper.SMS_Fail);//支付失败
							}
						});
						AlertDialog mAlertDialog = build.create();
						mAlertDialog.show();
						
					
					
				}
				break;
			case mHandler_What_HttpCallBack:
				// Forwards str0 and str1 of the message object to JniTestHelper.zszHttpCallBack.
				JniTestHelper.zszHttpCallBack( dm.str0, dm.str1);

				break;
			case mHandler_What_Http:
				Log.v("http","zsz_Http_mHandler");
				// SendRequest is called on the handler's thread, the main thread.
				JniTestHelper.SendRequest( dm.str0, dm.str1, dm.str2);
				break;
			case JniTestHelper.Exit:
				{
					// Unlike the purchase dialog, this one is cancelable; the negative button does
					// nothing and leaves the game running.
					AlertDialog.Builder build = new AlertDialog.Builder(AppActivity.this);
					build.setTitle("提示");
					build.setMessage("是否退出游戏？");
					build.setPositiveButton("确定", new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface arg0, int arg1){
							            // Same order as in exitGame: save on the GL thread, then
							            // finish and end the process.
							            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
								      @Override
								      public void run() {
										 JniTestHelper.SaveUserData();
										AppActivity.this.finish();
										System.exit(0);
							  	      }
								});
						}
					});
					build.setNegativeButton("取消", new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface arg0, int arg1){
						}
					});
					AlertDialog mAlertDialog = build.create();
					mAlertDialog.show();
				}
				break;
			case JniTestHelper.CollectData:
				// Passes the message's title together with the two integer arguments carried in
				// msg.arg1 and msg.arg2.
				data_collect.data_up_load(context,dm.title,msg.arg1,msg.arg2);
				break;
			}
			
			super.handleMessage(msg);
		}	
		
	};
	
	public void exit_by_myself()
	{
		// Exit is handled in myHandler and shows the confirm-exit dialog.
		JniTestHelper.sendMsgToHandler(JniTestHelper.Exit);
	}
	
	/**
	 * The first call creates the toast with the static context; later calls reset its text and
	 * duration and show it again, so calls have to come from the main thread.
	 */
	public static void showToast(String text) {  
        if(mToast == null) {  
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);  
         } else {  
            mToast.setText(text);  
            mToast.setDuration(Toast.LENGTH_SHORT);  
        }  
        mToast.show();  
    }


	/**
	 * 62 characters; getRandomOrder indexes it with the absolute random int modulo 62.
	 */
	String _wordList = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	/**
	 * Builds 18 random alphanumeric characters followed by the startup time digits without
	 * separators. For example, 2015, 1, 5, 9, 3, 7 appends "2015159 37" without the space.
	 */
	public String getRandomOrder(){

		String s_ret = "";

	Random r = new Random();
	int len = 18;
	for(int i = 0;i < len;i++){
		s_ret+= _wordList.charAt(Math.abs(r.nextInt())%_wordList.length());
	}
	// The time fields are appended as plain decimals without zero padding, so month 1 adds "1" and
	// month 12 adds "12", and the order id length varies.
	s_ret += y;

	s_ret += m;

	s_ret += d;
	s_ret += h;
	s_ret += mi;
	s_ret += s;
	System.out.println(s_ret);

	return s_ret;


	}
	/**
	 * Start-time fields set once in onCreate and appended by getRandomOrder.
	 */
	public int d;
	public int h;
	public int mi;
	public int s;
	/**
	 * Order id of the most recent recorded charge, replaced on every call to sendTalkingDataZhiFu.
	 */
	String tk_sms_id;
	public int y;
	public int m;

	/**
	 * Records a completed purchase under a fresh order id: a charge request with the item name and
	 * yuan amount, then a success for the same id.
	 */
	public void sendTalkingDataZhiFu(int id){

		tk_sms_id = getRandomOrder();

		// The amounts are written out here, not read from PayItemPrice; for ids 0 to 19 each
		// equals PayItemPrice divided by 100, so a price change needs both places.
		switch (id)
		{
			case 0:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "道具礼包",6,"CNY",111,context.getString(R.string.channelname));
				break;
			case 1:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "AK大礼包",29,"CNY",111,context.getString(R.string.channelname));
				break;
			case 2:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "限时特惠礼包",29,"CNY",111,context.getString(R.string.channelname));
				break;
			case 3:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "钻石周卡",29,"CNY",111,context.getString(R.string.channelname));
				break;
			case 4:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "40钻石",4,"CNY",111,context.getString(R.string.channelname));
				break;
			case 5:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "100钻石",9,"CNY",111,context.getString(R.string.channelname));
				break;
			case 6:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "220钻石",19,"CNY",111,context.getString(R.string.channelname));
				break;
			case 7:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "360钻石",29,"CNY",111,context.getString(R.string.channelname));
				break;
			case 8:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "20000金币",4,"CNY",111,context.getString(R.string.channelname));
				break;
			case 9:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "50000金币",9,"CNY",111,context.getString(R.string.channelname));
				break;
			case 10:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "110000金币",19,"CNY",111,context.getString(R.string.channelname));
				break;
			case 11:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "180000金币",29,"CNY",111,context.getString(R.string.channelname));
				break;
			case 12:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "一键满级",4,"CNY",111,context.getString(R.string.channelname));
				break;
			case 13:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "精品一键满级",8,"CNY",111,context.getString(R.string.channelname));
				break;
			case 14:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "神级一键满级",15,"CNY",111,context.getString(R.string.channelname));
				break;
			case 15:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "传说一键满级",29,"CNY",111,context.getString(R.string.channelname));
				break;
			
			case 16:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "复活礼包",8,"CNY",111,context.getString(R.string.channelname));
				break;
			case 17:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "尊贵VIP",12,"CNY",111,context.getString(R.string.channelname));
				break;
			case 18:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "获得全部",20,"CNY",111,context.getString(R.string.channelname));
				break;
			case 19:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "超值礼包",19,"CNY",111,context.getString(R.string.channelname));
				break;
			case 20:
				TDGAVirtualCurrency.onChargeRequest(tk_sms_id, "新手礼包",0.1,"CNY",111,context.getString(R.string.channelname));
			       break;
			       
		}
		// Runs after the switch for every id, including an id that matches no case and so had no
		// charge request.
		TDGAVirtualCurrency.onChargeSuccess(tk_sms_id);
		
	}
}
