/*
 * Hosts the Cocos2d-x game and acts as the bridge through which native code asks for Android work.
 * Static sendMSG_ and similar methods build a Message and post it to the static MYhander made in
 * onCreate, so that handler must exist before any of them is called. handleMessage dispatches on
 * msg.what to instance methods that open activities, dialogs, links and the image picker, drive
 * recording and playback, log analytics and show the exchange-code dialog. Results go back through
 * AndroidToolsForNative, with movie-end notices posted to the GL thread. onActivityResult routes
 * request code 3 to a PLAY_END message and RESULT_LOAD_IMAGE to the picked-image handling.
 */
package com.ixleria.math.add;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixleria.nativetools.AndroidToolsForNative;
import com.ixleria.plugins.exchangecode.ExchangeCodeDialog;
import com.ixleria.plugins.fullads.FullADSView;
import com.ixleria.plugins.moreapp.MoreActivity;
import com.ixleria.robert.R;
import com.ixleria.robert.utils.CommonUtils;
import com.ixleria.utils.ComtonDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.mobclickcpp.MobClickCppHelper;

import io.vov.vitamio.utils.VitamioToos;

import java.io.File;
import java.io.FileOutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class DonutGameActivity extends Cocos2dxActivity{
	
	public static Context context;
	/**
	 * Request code for MyVideoActivity, 0x7b or 123; onActivityResult has no branch for it, so
	 * that activity's result triggers nothing here.
	 */
	public  static int RESULTCODE_TVVIDEO = 0x7b;
	static{
		 // Native libraries load when the class is initialized, before onCreate or any native call
		 // can run.
		 MobClickCppHelper.loadLibrary();
         System.loadLibrary("cocos2dcpp");
	}
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The handler is built on the main thread, so every posted message is handled on the UI
		// thread even when the static sender runs on a native thread. Any sendMSG_ call made
		// before this line throws NullPointerException.
		myhandler = new MYhander();
		// The static context is what isNetWorkOk, isNetWork, getDeviceToken and the exchange-code
		// dialog use.
		context = this;
		AndroidToolsForNative.setContext(this);
		MobClickCppHelper.init(this);
		 VitamioToos.initVT(this);
	}
	
	@Override
	public void onResume() {
        super.onResume();
		MobclickAgent.onResume(this); 
	}
	@Override
	public void onPause() {
        super.onPause();
		MobclickAgent.onPause(this); 
	}
	@Override
	public void onStart() {
        super.onStart();
	}
	@Override
	public void onStop() {
        super.onStop();
	}
	
	/**
	 * Each case reads its arguments from the Bundle keys that the matching sender below puts in
	 * ("app_path", "imagepath", "path", "event_id"/"event_type"), or from arg1 for
	 * SHOWCANNOTGETMSG. Codes with no case are ignored.
	 */
	class MYhander extends Handler
	{
		public static final int PLAY_WEDIO=0;
		public static final int UMENG_ANALYTICS=1;
		public static final int PLAY_END = 2;
		public static final int EXIT_DIALOG = 3;
		public static final int EXIT_APP = 4;
		public static final int UPDATA_MEDIAIMAGE = 5;
		public static final int SAVE_FB = 6;
		public static final int PLAY_VOID_END = 7;
		public static final int RECORDEND_AND_PLAIED = 8;
		public static final int PLAY_VOICE = 9;
		public static final int START_RECORD = 10;
		public static final int TO_NET_WEIBO = 11;
		public static final int TO_NET_GRADE = 12;
		public static final int TO_NET_WEIXING = 13;
		public static final int TO_NET_QQ = 14;
		public static final int TO_NET_SHOW_MAIL = 15;
		public static final int TO_NET_DONUT_HOME = 16;
		public static final int UMENG_SHARE = 17;
		public static final int PUSH_DOWN_APP = 18;
		public static final int SHOWCANNOTGETMSG = 19;
		public static final int OPEN_ALBUM = 20;
		public static final int OPEN_MORE_APP = 21;
		public static final int SUCCESS_CDKey = 22;
		public static final int CDKey = 23;
		public static final int VEDIO_INDEX = 24; 
		
		
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case PLAY_WEDIO:
				{
					playVedio();
				}
				break;
			case PUSH_DOWN_APP:
				{
					String apppath = msg.getData().getString("app_path");
					pushDownApp(apppath);
				}
				break;
			case TO_NET_DONUT_HOME:
				{
					toDonutHome();
				}
				break;
			case TO_NET_SHOW_MAIL:
				{
					toShowMail();
				}
				break;
			case TO_NET_QQ:
				{
					toNetQQ();
				}
				break;
			case TO_NET_WEIXING:
				{
					toNetWeixing();
				}
				break;
			case TO_NET_GRADE:
				{
					showGrade();
				}
				break;
			case TO_NET_WEIBO:
				{
					toNetWeibo();
				}
				break;
			case START_RECORD:
				{
					RecordManager.startRecord();
				}
				break;
			case PLAY_VOICE:
				{
					String path = msg.getData().getString("path");
					RecordManager.play(path);
				}
				break;
			case RECORDEND_AND_PLAIED:
				{
					RecordManager.audioRecorderDidFinishRecording();
				}
				break;
			case PLAY_VOID_END:
				{
					RecordManager.audioPlayerDidFinishPlaying();
				}
				break;
			case PLAY_END:
				{
					// The device token is only logged; the native side is then told the movie
					// ended, on the GL thread, where native game calls run.
					getDeviceToken();
					runOnGLThread(new Runnable() {
						@Override
						public void run() {
							AndroidToolsForNative.nativePlayMovieEnd();
						}
					});
				}
				break;
			case UMENG_ANALYTICS:
				{
					String event_id = msg.getData().getString("event_id");
					int event_type = msg.getData().getInt("event_type");
					UmengAnalytics(event_id, event_type);
				}
				break;
			case EXIT_APP:
				{
					// finish is followed by System.exit(0), so the whole process ends rather than
					// just this activity.
					DonutGameActivity.this.finish();
					System.gc();
					System.exit(0);
				}
				break;
			case EXIT_DIALOG:
				{
					showCloseAppDialog();
				}
				break;
			case UPDATA_MEDIAIMAGE:
				{
					String imagepath = msg.getData().getString("imagepath");
					updateMediaImage(imagepath);
				}
				break;
			case OPEN_ALBUM:
			{
			    openAlbum();
			    break;
			}
			case OPEN_MORE_APP:
			{
				openMoreApp();
				break;
			}
			case CDKey:{
				// sendMSG_CDKey attaches no bundle, so getData returns an empty one and getInt
				// yields its default, 0.
				int istate=msg.getData().getInt("CDKey");
				tag_CDKey=istate;
				dialog_CDKey=new ExchangeCodeDialog(context, "", callback_CDKey);
				dialog_CDKey.show();
				break;
			}
			case SUCCESS_CDKey:{
				Log.e("支付回调", "tag=="+tag_CDKey);
				AndroidToolsForNative.nativeCdKeyScucess();
				break;
			}
			case VEDIO_INDEX:{
				playVedioIndex();
				break;
			}
			case SAVE_FB:
				{
					RecordManager.keepdb(DonutGameActivity.this);
				}
				break;
			case SHOWCANNOTGETMSG:
				{
					int i = msg.arg1;
					CantOpenScene(i);
				}
				break;
			}
		}
	}
	
	public ExchangeCodeDialog dialog_CDKey;
	
	public int tag_CDKey;
	/**
	 * Handles the server reply by parsing it as JSON and turning its "code" string into an int.
	 * Code 0 shows success, dismisses the dialog and posts SUCCESS_CDKey, which informs native
	 * code. 9605, 9606 and 9607 show the used, invalid and not-found messages and leave the dialog
	 * open; any other code shows a generic error. A reply that is not valid JSON is only printed,
	 * with no toast.
	 */
	public ExchangeCodeDialog.ExchangeCodeCallBack callback_CDKey = new ExchangeCodeDialog.ExchangeCodeCallBack() {
		@Override
		public void withReceiver(ExchangeCodeDialog dialog, String d) {
			System.out.println(d);
			try {
				JSONObject jo=new JSONObject(d);
				String code=jo.getString("code");
				int icode=Integer.parseInt(code);
				switch (icode) {
				case 0:
					Toast.makeText(DonutGameActivity.this, R.string.exchangecode_success, Toast.LENGTH_LONG).show();
					dialog.dismiss();
					myhandler.sendEmptyMessage(MYhander.SUCCESS_CDKey);
					break;
				case 9605:
					Toast.makeText(DonutGameActivity.this, R.string.exchangecode_used, Toast.LENGTH_LONG).show();
					break;
				case 9606:
					Toast.makeText(DonutGameActivity.this, R.string.exchangecode_invalid, Toast.LENGTH_LONG).show();
					break;
				case 9607:
					Toast.makeText(DonutGameActivity.this, R.string.exchangecode_notexits, Toast.LENGTH_LONG).show();
					break;
				default:
					Toast.makeText(DonutGameActivity.this, R.string.exchangecode_error, Toast.LENGTH_LONG).show();
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void withError(ExchangeCodeDialog dialog, String d) {
			System.out.println(d);
			Toast.makeText(DonutGameActivity.this, d, Toast.LENGTH_LONG).show();
		}
	};
	
	/**
	 * Posts VEDIO_INDEX, which opens MyVideoActivity; sendMSG_PlayVedio below opens VedioActivity
	 * with request code 3 instead.
	 */
	public static void sendMSG_PlayVideo() {
		myhandler.sendEmptyMessage(MYhander.VEDIO_INDEX); 
	}
	public void playVedioIndex() {
		Intent i=new Intent();
		i.setClass(this, MyVideoActivity.class);
		startActivityForResult(i, RESULTCODE_TVVIDEO);
	}
	/**
	 * Set at class load, so a back request within 2000 ms of that moment already counts as the
	 * second press in showCloseAppDialog.
	 */
	public static long exitdialogtime = System.currentTimeMillis();
	public static MYhander myhandler;
	private void getDeviceToken() {
		String device_token = UmengRegistrar.getRegistrationId(context);
		Log.v("device_token", "device_token:"+device_token);
	}    
	
	public static void sendMSG_MoreAPPClick() {
		myhandler.sendEmptyMessage(MYhander.OPEN_MORE_APP);
	}
	private void openMoreApp() {
		Intent playIntent = new Intent(this, MoreActivity.class);
		startActivity(playIntent);
	}
	
	public static void sendOpenAlbumMessage() {
		Log.d("FruitsAndroid", ">>>>>>>>>>>>>>>>>>>>>>>>sendOpenAlbumMessage");
		Message msg = Message.obtain();
		msg.what = MYhander.OPEN_ALBUM;
		myhandler.sendMessage(msg);
	}
	
	private static final int RESULT_LOAD_IMAGE = 2;
	/**
	 * Opens the system image picker; the chosen image comes back to onActivityResult under
	 * RESULT_LOAD_IMAGE.
	 */
	public void openAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");
        startActivityForResult(intent, RESULT_LOAD_IMAGE);
	}
	
	/**
	 * Acts only on RESULT_OK with non-null data, and only if the file at the resolved path decodes
	 * to a Bitmap; otherwise it returns silently and native code gets no result.
	 */
	public void doonActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (null != data) {
				Uri imageUri = data.getData();

				String imagePath = CommonUtils.getAbsoluteImagePath(DonutGameActivity.this, imageUri);
				Log.d("","imagepath:"+imagePath);
  			    Bitmap bt = BitmapFactory.decodeFile(imagePath);
				if(bt != null){
		
					//保存图片
					bt = CommonUtils.ScaleImage(bt, 1024, 1024);
					// The decoded image has first been passed through CommonUtils.ScaleImage with
					// 1024 by 1024 before it is saved here.
					String path = Environment.getExternalStorageDirectory() + "/DonutABC/";
					String saveName="robote.png";
					Bitmap.CompressFormat f=Bitmap.CompressFormat.PNG;
					
					// The format is chosen by searching anywhere in the path, with ".png" taking
					// precedence. For example, "/sdcard/pic.jpeg" saves as temperalbumrobote.jpg
					// in JPEG, while a path with neither extension keeps robote.png in PNG.
					int indexpng = imagePath.indexOf(".png");
					int indexjpg = imagePath.indexOf(".jpg");
					int indexjpeg = imagePath.indexOf(".jpeg");
					if(indexpng != -1) {
						saveName="temperalbumrobote.png";
						f=Bitmap.CompressFormat.PNG;
					} else if (indexjpg != -1||indexjpeg != -1) {
						saveName = "temperalbumrobote.jpg";
						f=Bitmap.CompressFormat.JPEG;
					}
					
					path  = path +  saveName;
					Log.d("","saveName path:"+path);
					File imagefile = new File(path);
					imagefile.getParentFile().mkdirs();
					  
					try {
						  	// Each pick of the same format overwrites the same file, at quality
						  	// 100.
						  	if(!imagefile.exists()) imagefile.createNewFile();
							// Native code is given the path only after try-with-resources has
							// closed the stream, so the file is complete. On any failure it is not
							// called and a toast is shown instead.
							try (FileOutputStream fout=new FileOutputStream(imagefile)) {
								bt.compress(f,100, fout);
								fout.flush();
							}
							
							// 把保存后的路径交给 Native 层
							AndroidToolsForNative.nativedoOpenAlbumResult(path);
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(this, "内存不够 创建失败", Toast.LENGTH_SHORT).show();
					}
				} 
			} 
		}
	}

	/**
	 * Saves the image to the album through the shared AlbumUtils; the first call creates that
	 * instance with this activity.
	 */
	public static void sendMSG_UpdateMediaImages(String imagepath) {
		Message msg = Message.obtain();
		msg.what=MYhander.UPDATA_MEDIAIMAGE;
		Bundle b= new Bundle();
		b.putString("imagepath", imagepath);
		msg.setData(b);
		myhandler.sendMessage(msg);
	}
	public void updateMediaImage(String imagepath) {
		AlbumUtils.shareAlbumUtils(this).installImagetoAlbum(imagepath);
	}

	public static void sendMSG_ColoseAPPDialog() {
		myhandler.sendEmptyMessage(MYhander.EXIT_DIALOG);
	}
	
	public static boolean isNetWorkOk(){
		return theNetIsOK(context);	
	}
	/**
	 * Returns true as soon as any network reports CONNECTED or isConnected. A missing
	 * ConnectivityManager, a null array, an empty array or no connected entry all give false.
	 */
	public static boolean theNetIsOK(Context context) {
		ConnectivityManager connectivityManager=(ConnectivityManager)
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager==null) {
			return false;
		}
		NetworkInfo[] networkInfo=connectivityManager.getAllNetworkInfo();
		if (networkInfo==null) {
			return false;
		}
		for (int i = 0; i < networkInfo.length; i++) {
			if (networkInfo[i].getState()==NetworkInfo.State.CONNECTED) {
				return true;
			}
			if (networkInfo[i].isConnected()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Needs two back requests within 2000 ms. With the last request at 1000 ms, one at 5000 ms is
	 * 4000 ms later, so it only shows the hint toast and resets the time. Another at 6500 ms is
	 * 1500 ms later, so the close dialog appears.
	 */
	public void showCloseAppDialog() {
		long currenttime = System.currentTimeMillis();
		if(currenttime - exitdialogtime < 2000){
			exitdialogtime = System.currentTimeMillis();
			Resources mres = getResources();
			ComtonDialog dialog=new ComtonDialog(this,  mres.getString(R.string.DialogTitle), mres.getString(R.string.closeAppMsg));
			dialog.show();
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Consuming the first back press keeps the back key from dismissing the close
					// dialog.
					if (keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0) {
						return true;
					}
					return false;
				}
			});
			dialog.show();
		} else {
			exitdialogtime = System.currentTimeMillis();
			Toast.makeText(context, R.string.exittishi, Toast.LENGTH_SHORT).show();
		}
	}

	public static void sendMSG_Exitapp() {
		myhandler.sendEmptyMessage(MYhander.EXIT_APP); 
	}
	
	public static void sendMSG_PlayVedio() {
		myhandler.sendEmptyMessage(MYhander.PLAY_WEDIO); 
	}
	
	private void playVedio() {
		Intent playIntent = new Intent(this, VedioActivity.class); 
	     // Request code 3 is what onActivityResult matches to post PLAY_END.
	     startActivityForResult(playIntent, 3);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 3 posts PLAY_END whatever the resultCode is, while the picker result goes
		// on to doonActivityResult, which checks RESULT_OK itself.
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("Chirstmas", "#######################playend::requestCode:"+requestCode+"resultCode:"+resultCode);
		if(requestCode == 3)
		{
			myhandler.sendEmptyMessage(MYhander.PLAY_END); 
		}
		if(requestCode == RESULT_LOAD_IMAGE) {
			doonActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Performs the same check as isNetWorkOk, on the static context.
	 */
	public static boolean isNetWork(){
		return theNetIsOK(context);
	}

	public static void sendMSG_UmengAnalytics(String event_id, int type) {
		Log.d(UmengAnalytics.class.getName(), "event_id:"+event_id +"\t type:"+type);
		Message msg = Message.obtain();
		msg.what = MYhander.UMENG_ANALYTICS;
		Bundle bundle = new Bundle();
		bundle.putString("event_id", event_id);
		bundle.putInt("event_type", type);
		msg.setData(bundle);
		myhandler.sendMessage(msg);
	}
	private void UmengAnalytics(String event_id, int event_type) {
		UmengAnalytics.shareUmengAnalytics(this).handerEvent(event_id, event_type);
	}
	
	public static void sendMSG_downApp(String apppath) {
		Message msg = Message.obtain();
		msg.what = MYhander.PUSH_DOWN_APP;
		Bundle bund = new Bundle();
		bund.putString("app_path", apppath);
		msg.setData(bund);
		myhandler.sendMessage(msg);
	}

	@SuppressLint("NewApi")
	private void pushDownApp(String apppath) {
		Log.d(DonutGameActivity.class.getName(), "down path:"+apppath);
		if(theNetIsOK(this)){
			PushDownManager p = new PushDownManager(this);
			p.pushDownAppfromOtherMarket(apppath);
		} else {
			Toast.makeText(this, R.string.NetError, Toast.LENGTH_SHORT).show();
		}
		UmengAnalytics("ads_click", 0);
	}
	/**
	 * Broadcasts an install-shortcut request whose target is this activity, with duplicate set to
	 * false.
	 */
	private void addShortcut()
    { 
        
        Intent addShortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        //是否可以有多个快捷方式的副本，值为false代表不可以多次创建
        addShortcut.putExtra("duplicate", false);
        //快捷方式显示的名称
        addShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,R.string.app_name);
        //获得快捷方式显示的图标对象
        Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
        //快捷方式点击响应：开启本 activity
        Intent mailtoIntent = new Intent(this, DonutGameActivity.class);
        addShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, mailtoIntent);
        
        //快捷方式的图标
        addShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        
        //发送广播
        sendBroadcast(addShortcut);
    }

	public static void sendMSG_CantOpenScene(int ResourceId) {
		Message msg = Message.obtain();
		msg.what = MYhander.SHOWCANNOTGETMSG;
		msg.arg1 = ResourceId;
		myhandler.sendMessage(msg);
	}
	
	/**
	 * The number from arg1 is formatted into the cannotgetmsg string for a one-button dialog.
	 */
	private void CantOpenScene(int i) {
		Resources res = getResources();
		new AlertDialog.Builder(this).setTitle(R.string.DialogTitle)
		.setMessage(String.format(res.getString(R.string.cannotgetmsg), i))
		.setPositiveButton(R.string.positiveBtn, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}
	
	
	/**
	 * Calls RecordManager directly on the caller's thread rather than through the handler.
	 */
	public static void foceExit() {
		RecordManager.foceExit();
	}
	
	/**
	 * Overlays a full-screen view on the game; its callback sends native code the same movie-end
	 * notice as after video playback.
	 */
	public void showFullADS(){
		Log.v("show ad=s", "show ads");
		FullADSView ad = new FullADSView(this);
		ad.setCallBack(callback);
		ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(ad, ll);
		ad.makeADS(5,"full_ads");
	}
	public FullADSView.FullADSCallback callback =new FullADSView.FullADSCallback() {
		
		@Override
		public void showEnd(FullADSView fullads) {
			runOnGLThread(new Runnable() {
				@Override
				public void run() {
					AndroidToolsForNative.nativePlayMovieEnd();
				}
			});
		}
	};

	public static void sendMSG_CDKey() {
		Message msg = Message.obtain();
		msg.what = MYhander.CDKey;
		myhandler.sendMessage(msg);
	}
	
	public static void sendMSG_showGrade() {
		myhandler.sendEmptyMessage(MYhander.TO_NET_GRADE);    
	}
	public void showGrade(){
		Uri uri= Uri.parse("market://details?id=" + getPackageName());
		Intent	intent= new Intent(Intent.ACTION_VIEW, uri); 
		startActivity(intent);
	}
	
	public static void sendMSG_toDonutHome(){
		myhandler.sendEmptyMessage(MYhander.TO_NET_DONUT_HOME);    
	}
	public void toDonutHome() {
		// Opens the fixed address with ACTION_VIEW in whatever app handles it.
		String weiboUrl="http://app-home.example";
		Uri uri= Uri.parse(weiboUrl);
		Intent	intent= new Intent(Intent.ACTION_VIEW, uri); 
		startActivity(intent);
	}
	public static void sendMSG_toShowMail() {
        myhandler.sendEmptyMessage(MYhander.TO_NET_SHOW_MAIL);   
	}
	public void toShowMail() {
		// Shows a one-button dialog whose message is the mailmsg string; toNetQQ and toNetWeixing
		// below do the same with their own strings.
		new AlertDialog.Builder(this).setTitle(R.string.DialogTitle)
			.setMessage(R.string.mailmsg).setPositiveButton(R.string.positiveBtn, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create().show();
	}

	public static void sendMSG_toNetQQ() {
        myhandler.sendEmptyMessage(MYhander.TO_NET_QQ);   
        
	}
	public void toNetQQ() {
		new AlertDialog.Builder(this).setTitle(R.string.DialogTitle)
		.setMessage(R.string.donutqq).setPositiveButton(R.string.positiveBtn, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}
	
	public static void sendMSG_toNetWeixing() {
        myhandler.sendEmptyMessage(MYhander.TO_NET_WEIXING);   
	}
	public void toNetWeixing() {
		new AlertDialog.Builder(this).setTitle(R.string.DialogTitle)
		.setMessage(R.string.donutweixin).setPositiveButton(R.string.positiveBtn, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}
	
	public static void sendMSG_toNetWeibo() {
        myhandler.sendEmptyMessage(MYhander.TO_NET_WEIBO);   
	}
	public void toNetWeibo() {
		String weiboUrl="http://weibo.com/sampleaccount";
		Uri uri= Uri.parse(weiboUrl);
		Intent	intent= new Intent(Intent.ACTION_VIEW, uri); 
		startActivity(intent);
	}
	
	/**
	 * Posts to the handler so RecordManager.play runs on the UI thread with the given path.
	 */
	public static void playVoice(String path) {
		Message msg =Message.obtain();
		msg.what = MYhander.PLAY_VOICE;
		Bundle b = new Bundle();
		b.putString("path", path);
		msg.setData(b);
		myhandler.sendMessage(msg);
	}

	/**
	 * Posts to the handler so RecordManager.startRecord runs on the UI thread.
	 */
	public static void startRecord() {
		Message msg = Message.obtain();
		msg.what=MYhander.START_RECORD;
		myhandler.sendMessage(msg);
	}

}
