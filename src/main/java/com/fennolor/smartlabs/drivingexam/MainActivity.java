/*
 * Main menu screen that checks for a connected network at start, then sends the user to the test,
 * the score history, the instructions or out of the app. With no connected network, every button
 * except exit is made unclickable and a dialog with a countdown is shown; its done button ends the
 * process. The normal and extreme buttons both start Test1 and differ only in the extremeMode
 * value put in the extras. The wake lock and interstitial handling follow the same pattern as the
 * other screens.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements OnClickListener
{
	ImageButton beginButton,previousScoreButton,instructionsButton,exitButton,extremeModeButton,internetDoneButton;
	/**
	 * extremeMode is 0 for the normal test and 1 for the extreme one, and it is sent to Test1
	 * under the key extremeMode.
	 */
	int extremeMode,screenWidth,screenHeight;
	TextView titleView,internetTimerView;
	Typeface typeface;
	WakeLock wakeLock;
	Dialog internetDialog;
	InterstitialAd interstitialAd;

	final void loadAd() {
	AdRequest  adRequest = new AdRequest.Builder () .addTestDevice ("YOUR_DEVICE_HASH") .build () ;
		
		interstitialAd . loadAd ( adRequest ) ;
		
					}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		PowerManager pm=(PowerManager)getSystemService(Activity.POWER_SERVICE);
		wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"whatever");
		// The wake lock is held while this screen is in front; onPause lets it go.
		super.onCreate(savedInstanceState);
		wakeLock.acquire();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.activity_main);
		
		screenWidth=this.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight=this.getWindowManager().getDefaultDisplay().getHeight();
		
		beginButton=(ImageButton)findViewById(R.id.bBegin);
		previousScoreButton=(ImageButton)findViewById(R.id.bPreviousScore);
		instructionsButton=(ImageButton)findViewById(R.id.bInstructions);
		exitButton=(ImageButton)findViewById(R.id.bExit);
		titleView=(TextView)findViewById(R.id.tvTitle);
		extremeModeButton=(ImageButton)findViewById(R.id.bExtremeMode);
		
		beginButton.setOnClickListener(this);
		previousScoreButton.setOnClickListener(this);
		instructionsButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		extremeModeButton.setOnClickListener(this);
		
		typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "orange_juice.ttf");
		
		// Scans every network the manager reports, logs each state and stops at the first
		// CONNECTED one. A null manager or null array leaves isConnected false.
		ConnectivityManager cm =
    	        (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);	 
    	boolean isConnected = false;
    	 
    	if (cm != null)
    	{
    	    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
    	    if(netInfo != null)
    	    {
    	    for (int i=0; i<netInfo.length; i++)
    	    	{
    	        Log.i("Class", netInfo[i].getState().toString());
    	        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
    	        {
    	        isConnected = true;
    	        break;
    	        }
    	    	}
    	     } 
    	}
    	 
    
    	 if(isConnected)
    	 {
    		
    		 beginButton.setClickable(true);
			 previousScoreButton.setClickable(true);		 
			 instructionsButton.setClickable(true);
			 extremeModeButton.setClickable(true);
			 exitButton.setClickable(true);
    		 
    	 }
    	 else
    	 {
    		 // Offline, exit stays clickable while the other four buttons are disabled, so the
    		 // dialog below or exit are the only ways forward.
    		 beginButton.setClickable(false);
			 previousScoreButton.setClickable(false);		 
			 instructionsButton.setClickable(false);
			 extremeModeButton.setClickable(false);
			 exitButton.setClickable(true);
    		 
    		 internetDialog=new Dialog(this);
				internetDialog.getWindow();
				internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				internetDialog.setContentView(R.layout.internet_dialog_mainscreen);
				
				internetTimerView=(TextView)internetDialog.findViewById(R.id.tvInternetTimer);
				internetDoneButton=(ImageButton)internetDialog.findViewById(R.id.ibInternetDone);
				internetDoneButton.setOnClickListener(this);
				
				internetDialog.show();
				// This uses the same fraction as elsewhere: a 1080 by 1920 screen gives a 1002 by
				// 1600 dialog.
				internetDialog.getWindow().setLayout(screenWidth*13/14, screenHeight*10/12);	
				// The timer text is cleared before MainCountdownTimer is started with this
				// activity.
				internetTimerView.setText("");
				new MainCountdownTimer(this).start();
    	 }
		 
		 
		 
		 // The interstitial is set up whether or not a network was found.
		 interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
			loadAd();
			interstitialAd.setAdListener(new MainAdListener(this));

	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity by default, and the MainBackTimer is started
		// after that call.
		super.onBackPressed();
		new MainBackTimer(this).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data)
	{
		// This only passes results to the superclass; results from the screens started with
		// request code 0 are not read here.
		super.onActivityResult(requestCode,resultCode,data);
	}
	
	@Override
	public void onClick(View v)
	{
		final AudioManager mAudioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
		
		switch(v.getId())
		{
			case R.id.bBegin:
				extremeMode=0;
				Bundle bd=new Bundle();
				bd.putInt("extremeMode",extremeMode);
				Intent intent=new Intent(this,Test1.class);
				intent.putExtras(bd);
				// Every screen started from this menu uses request code 0.
				startActivityForResult(intent,0);
			break;
			
			case R.id.bExtremeMode:
				extremeMode=1;
				Bundle bundle=new Bundle();
				bundle.putInt("extremeMode",extremeMode);
				Intent extremeIntent=new Intent(this,Test1.class);
				extremeIntent.putExtras(bundle);
				startActivityForResult(extremeIntent,0);
			break;
			
			case R.id.bPreviousScore:
				Intent prevIntent=new Intent(this,PreviousScore.class);
				startActivityForResult(prevIntent,0);
				
				
			break;
			
			case R.id.bExit:	
					// Exit does not finish directly; it starts a MainExitTimer with this activity.
					new MainExitTimer(this).start();
			
			break;
			
			case R.id.bInstructions:				
				Intent instructionsIntent=new Intent(this,Instructions.class);
				startActivityForResult(instructionsIntent,0);
				
			break;
			
			case R.id.ibInternetDone:
				
				// The dialog is dismissed before the process is ended with killProcess on the
				// app's own pid.
				internetDialog.dismiss();
				android.os.Process.killProcess(android.os.Process.myPid());
				
				// close this activity and navigate to home screen
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				startActivity(homeIntent);
				finish();

				//this function kills our apps all activities.
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();		
		// The lock is released on every pause and taken back in onResume only if it is not already
		// held.
		wakeLock.release();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (!wakeLock.isHeld()) wakeLock.acquire();
	}
}
