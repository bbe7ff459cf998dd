/*
 * Carries calls between native game code and the Android UI thread: the Java methods here wrap
 * each request in a Handler message, with a DialogMessage as payload, and post it to the handler
 * stored by init. The native methods are the return path into the game. Every sender uses
 * mHandler, so init must run first or each post throws a NullPointerException. SendRequest
 * performs a blocking POST on its own thread and posts the body back through the same handler.
 * SucessCallBack moves a payment result onto the Cocos2d-x GL thread before calling smsSuccessed.
 */
package com.game.jni;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beltenex.shoot.AppActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class JniTestHelper {
	
	/**
	 * Defaults to SDK_ZhanHong (1); setSDKType overwrites it and passes the same value to native
	 * code through setPayMode.
	 */
	public static int sdk_type = JniTestHelper.SDK_ZhanHong;
	
	public static final  int SDK_ZhanHong=1;
	public static final  int SDK_WeiMi=2;
	public static final  int SDK_ZhanSai=3;
	
	/**
	 * Shared by every sender in this class and null until init is called.
	 */
	private static Handler mHandler;
	
	public static final int SHOW_DIALOG=0;
	public static final int SHOW_TIP=1;
	public static final int SHOW_LOCATION=2;
	public static final int SHOW_SMS=3;
	
	public static final int SMS_Cancel=4;
	public static final int SMS_Ok=1;
	public static final int SMS_Fail=2;
	public static final int SMS_MM=10;
	public static final int SMS_UUC=11;
	public static final int SMS_91=12;
	public static final int SHOW_91_PauseView=50;
	public static final int INPUT_NAME=60;
	public static final int GetID=13;
	public static final int Exit=14;
	
	public static final int CollectData=70;
	
	public static final int GET_SDK_TYPE = 200;
	
	public static final boolean[] smsType ={
		true,//0
		false,//1
		false,//2
		true,//3
		true,//4
		true,//5
		true,//6
		true,
	};
	
	/**
	 * Must run before any method below that posts a message.
	 */
	public static void init(Handler handler){
		mHandler=handler;
	}
	public static native void zszHttpCallBack(String tag, String result);
	public static native void inputNameOver(String name);
	public static native String GetRandomName();
	public static native void SaveUserData();
	public static native void SetAppInfo(String gamename,String version);
	public static native void SetDeviceID(String devide_id);
	public static native void setGps(String gps);
	public static native void smsSuccessed(int id);
	public static native void smsFail();
	public static native void smsCancel();
	public static native void missingOrder(int id);
	public static native void setNowDate(int hour,int minute,int second);
	public static native void setIsFirstGiftShow(boolean isfirst);
	public static native void setIsSmallPackage(boolean issmallpackage);
	public static native void setVersionCode(String versionName, int versionCode);
	public static native void exitApp();
	public static native void setImeiName(String imeiname);
	
    public static native void setGameName(String gamename);
	public static native void setPayMode(int mode);
	public static native void setTimeGiftPrice(int gift);
	public static native void setIsHuoDong(boolean ishuodong);
	public static native void setIsShowSmallGift(boolean isshowsmallgift);
	public static native void setIsShowPriceInGame(boolean isshowpriceingame);
	
	/**
	 * Delegates to Tools.checkInternet using the activity's static context.
	 */
	public static boolean checkInternet(){
		return Tools.checkInternet(AppActivity.context);
	}
	
	/**
	 * Performs no network work itself: it decodes the bytes with the platform default charset and
	 * posts tag, address and body as str0, str1 and str2 under mHandler_What_Http. A null strJson
	 * throws at the first log line, before anything is posted.
	 */
	public static void zsz_Http(String tag,String adress_Http,byte[] strJson){
		Log.v("http", "zsz_HttpstrJsonlen="+strJson.length);
		String json = new String(strJson);
		Log.v("http", "zsz_HttpstrJson="+json);
		
		Message  msg = mHandler.obtainMessage();
		msg.what = AppActivity.mHandler_What_Http;
		DialogMessage message = new DialogMessage();
		message.str0 = tag;
		message.str1 = adress_Http;
		message.str2 = json;
		msg.obj = message;
		msg.sendToTarget();
	}
	
	/**
	 * Each call starts a new thread, so requests are not queued and their callbacks can arrive in
	 * any order; the tag is what lets the receiver match a reply to its request.
	 */
	public static void SendRequest(final String tag,final String adress_Http, final String strJson){
		Log.v("http", "SendRequest");
		new Thread( new Runnable(){
	    @Override
	    public void run(){
	    	// Starts empty so that after any exception the callback still fires, carrying "" or
	    	// whatever was read before the failure.
	    	String returnLine = "";
	    	HttpURLConnection connection = null;
				try {
					Log.v("http", "**************开始http通讯**************");
					Log.v("http", "**************调用的接口地址为**************"+adress_Http);
					Log.v("http", "**************请求发送的数据为**************"+strJson);
					URL my_url = new URL(adress_Http);  
					connection =
		              (HttpURLConnection)my_url.openConnection();
					connection.setDoOutput(true);  
					connection.setDoInput(true);  
					connection.setRequestMethod("POST");  
					connection.setUseCaches(false);  
					connection.setInstanceFollowRedirects(true);  
					connection.setRequestProperty("Content-Type", "text/html");
					// Connect and read each time out after 5000 ms; a timeout ends up in the catch
					// block like any other failure.
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					
					connection.connect();  
					DataOutputStream out = new DataOutputStream(connection.getOutputStream());  
					Log.v("http", "strJson.getBytes");
					// The request is encoded with the platform default charset, while the reply
					// below is decoded as gb2312.
					byte[] content = strJson.getBytes();
					Log.v("http", "strJson.getBytes_over");
					out.write( content, 0, content.length );  
					out.flush();  
					out.close(); 
					Log.v("http", "flush date and close");
					BufferedReader reader =  
					new BufferedReader(new InputStreamReader(connection.getInputStream(),"gb2312"));
					Log.v("http", "BufferedReader new end");
					String line = "";  
					Log.v("http", "Contents of post request start");  
					// readLine drops line terminators, so the lines are joined with nothing
					// between them: a reply of "a\nb" becomes "ab".
					while ((line = reader.readLine()) != null)
					{  
						returnLine += line;
						Log.v("http", line);
					}
					Log.v("http", "Contents of post request ends");  
					reader.close();  
					Log.v("http", "========返回的结果的为========"+returnLine); 
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs on success and on failure alike, so the connection is released before
					// the callback is posted.
					if (connection != null) connection.disconnect();
				}
	    	
				// This runs on the worker thread, so the result reaches the UI only through the
				// handler, with mHandler_What_HttpCallBack, the tag in str0 and the body in str1.
				Message  msg = mHandler.obtainMessage();
				msg.what = AppActivity.mHandler_What_HttpCallBack;
				DialogMessage message = new DialogMessage();
				message.str0 = tag;
				message.str1 = returnLine;
				msg.obj = message;
				msg.sendToTarget();
	    }}).start();
	}
	
	
	/**
	 * Posts SHOW_DIALOG with both title and msg set; showTip, by contrast, sets only msg.
	 */
	private static void showTipDialog(String title,String msg){
		Message  message = mHandler.obtainMessage();
		message.what = SHOW_DIALOG;
		
		DialogMessage dialogMessage = new DialogMessage();
		dialogMessage.title = title;
		dialogMessage.msg = msg;
		
		message.obj = dialogMessage;
		
		message.sendToTarget();
		
	}
	
	private static void inputName(){
		Message  message = mHandler.obtainMessage();
		message.what = INPUT_NAME;
		message.sendToTarget();
	}
	
	private static void GetDeviceId(){
		Message  message = mHandler.obtainMessage();
		message.what = GetID;
		message.sendToTarget();
	}
	
	private static void startGps(){
		getGPSInfo("ee","ee");
	}
	
	/**
	 * title stays null here, so the SHOW_TIP receiver must not rely on it.
	 */
	public static void showTip(String msg){
		
		Message  message = mHandler.obtainMessage();
		message.what = SHOW_TIP;
		
		DialogMessage dialogMessage = new DialogMessage();
		dialogMessage.msg = msg;
		
		message.obj = dialogMessage;
		
		message.sendToTarget();
	}
	
	/**
	 * Posts a bare code with obj left null; used for requests that carry no data, as goBBS does
	 * with SHOW_91_PauseView.
	 */
	public static void sendMsgToHandler(int type){
		Message message = mHandler.obtainMessage();
		message.what = type;
		message.sendToTarget();
	}
	
	/**
	 * The name travels in DialogMessage.title, but the two numbers go in the Message's arg1 and
	 * arg2 rather than in i0 or i1.
	 */
	private static void data_collect(String name, int _v0,int _v1){
		Log.i("bm_code","data_collect  enter");
		Message  message = mHandler.obtainMessage();
		message.what = CollectData;
		DialogMessage dialogMessage = new DialogMessage();
		dialogMessage.title = name;
		message.obj = dialogMessage;
		message.arg1 = _v0;
		message.arg2 = _v1;
		message.sendToTarget();
	}
	
	/**
	 * The caller chooses the message code, and the item id rides in DialogMessage.id.
	 */
	private static void sendSmSMsgToHandler(int type,int id){
		Message message = mHandler.obtainMessage();
		message.what = type;
		DialogMessage dialogMessage = new DialogMessage();
		dialogMessage.id = id;
		message.obj = dialogMessage;
		message.sendToTarget();
	}
	private static void GetNowDate(){
	}
	
    
    public static boolean openGPSSettings() {
    	return false;
    }

	public static void getLocation() {
    }
	
	static void getGPSInfo(final String title, final String msg) {
		getLocation();
	}
	
	/**
	 * Always posts SMS_MM, whatever the value of sdk_type, with both id and price filled in.
	 */
	private static void sendSms(int id,int price){
		Log.v("bm_code", "enter");
		Message message = mHandler.obtainMessage();
		message.what = SMS_MM;
		DialogMessage dialogMessage = new DialogMessage();
		dialogMessage.id = id;
		dialogMessage.price = price;
		message.obj = dialogMessage;
		message.sendToTarget();
	}
	
	private static void moreGame(){
		
	}
	
	private static void goBBS(){
		sendMsgToHandler(SHOW_91_PauseView);
	}
	
	private static void sendingSms(){
	}
	
	public static void setSDKType(int type){
		sdk_type = type;
		JniTestHelper.setPayMode(type);
	}
	
	
	/**
	 * Holds the latest state passed to SucessCallBack; the queued runnable reads this field when
	 * it runs, not the value it held when it was queued.
	 */
	static int i_PayState;
	public static void SucessCallBack(int _state){
		i_PayState = _state;
		Log.i("cocos2d-x debug info","java enter callback:"+i_PayState);
		// queueEvent runs the runnable on the GL render thread, so smsSuccessed is called there
		// rather than on the calling thread.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
			@Override
			public void run(){
				JniTestHelper.smsSuccessed(i_PayState);
			}
		});
		
	}
	
	//判断字符串中是否包含中文汉字
	public static boolean isContainChinese(String str) {
		// Matches one character in U+4E00 to U+9FA5, and find succeeds at the first match
		// anywhere: "abc中" gives true and "abc" gives false. The pattern is compiled again on each
		// call, and a null str throws in matcher.
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher m = p.matcher(str);
		return m.find();
	}
	
}
