/*
 * Shows the final score of a test run, records it in the stored history and offers share, retry at
 * another level, rate, more apps and answers actions. onCreate reads the score string and mode
 * from the extras, scales the score by scoreMultiplier and rounds up. It then prepends the score
 * and a timestamp to the PREV_SCORE_PREF history that PreviousScore reads. If no network is
 * connected, the buttons are disabled, the score is blanked and a warning dialog with a countdown
 * is shown. Sharing goes through a Facebook ShareDialog, whose outcome reaches
 * ResultsFacebookListener through callbackManager, which onActivityResult feeds.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class Results extends Activity implements OnClickListener
{
	TextView finalMarksView,internetTimerView;
	ImageButton shareButton,changeLevelButton,rateUsButton,moreAppsButton,answersButton,internetDoneButton;
	/**
	 * mode comes from the extras, attemptCount mirrors the number key in preferences, and
	 * roundedScore is the score that is displayed.
	 */
	int mode=1,attemptCount,roundedScore=0;
	InterstitialAd interstitialAd;
	/**
	 * With a multiplier of 1.00 a score passes through unchanged: 23 becomes 23.0 and rounds up to
	 * 23.
	 */
	double scoreMultiplier=1.00;
	Dialog internetDialog;
	int screenHeight,screenWidth;
	double scaledScore=0.0;
	String previousScore,previousTime,scoreText;
	CallbackManager callbackManager;
	ShareDialog shareDialog;
	WakeLock wakeLock;
	Intent normalIntent,extremeIntent;
	int levelMode;
	final void loadAd() {
			AdRequest  adRequest = new AdRequest.Builder () .addTestDevice ("YOUR_DEVICE_HASH") .build () ;
				
						interstitialAd . loadAd ( adRequest ) ;
						
									}
	
	/**
	 * Returns true as soon as any reported network is CONNECTED. A null manager or null list gives
	 * false.
	 */
	private static boolean isNetworkConnected(final Context context) {
		boolean isConnected = false;
		ConnectivityManager cm = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	            	if (netInfo != null)
	                	for (int i = 0; i < netInfo.length; i++)
			                if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
			                    isConnected = true;
			                    break;
					}
			
        	}
		
	 return isConnected;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		PowerManager pm=(PowerManager)getSystemService(Context.POWER_SERVICE);
		wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"whatever");
		super.onCreate(savedInstanceState);
		// The wake lock is held while this screen is in front; onPause lets it go.
		wakeLock.acquire();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		this.setContentView(R.layout.results);
		
		screenWidth=this.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight=this.getWindowManager().getDefaultDisplay().getHeight();
		
		 // Initialize Facebook SDK
		 FacebookSdk.sdkInitialize(getApplicationContext());
	        callbackManager = new CallbackManagerImpl();
		shareDialog = new ShareDialog(this);
	        
	   // callbackManager must stay the one passed to onActivityResult, or share results never
	   // reach ResultsFacebookListener.
	   shareDialog.registerCallback(callbackManager, new ResultsFacebookListener(this));
		
		finalMarksView=(TextView)findViewById(R.id.tvFinalMarks);
		shareButton=(ImageButton)findViewById(R.id.bShare);
		changeLevelButton=(ImageButton)findViewById(R.id.bChangeLevel);
		rateUsButton=(ImageButton)findViewById(R.id.bRateUs);
		moreAppsButton=(ImageButton)findViewById(R.id.bMoreApps);
		answersButton=(ImageButton)findViewById(R.id.bAnswers);
		
		shareButton.setOnClickListener(this);
		changeLevelButton.setOnClickListener(this);
		rateUsButton.setOnClickListener(this);
		moreAppsButton.setOnClickListener(this);
		answersButton.setOnClickListener(this);
		
		AdView adView = (AdView) findViewById(R.id.avBottom_ad_on_results);
		
		AdRequest adRequest1 = new AdRequest.Builder().build();
		// Start loading the ad.
		adView.loadAd(adRequest1);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
		loadAd();
		
		interstitialAd.setAdListener(new ResultsAdListener(this)); 
		
		
		// The caller must supply a score string that parses as an int, plus a mode int. Without
		// extras bd is null, and a missing or non-numeric score makes parseInt throw
		// NumberFormatException.
		Bundle bd=getIntent().getExtras();
		scaledScore=0.00;
		roundedScore=0;
		
		scoreText=bd.getString("score");
		
		scaledScore=Integer.parseInt(scoreText)*scoreMultiplier;
		// Math.ceil rounds any fraction up, so 22.1 would show as 23.
		roundedScore=(int)Math.ceil(scaledScore);
		scoreText=String.valueOf(roundedScore);
		
		// getInt returns 0 for a missing mode, which picks the nawaprashna image; any other value
		// picks siyaluma.
		mode=bd.getInt("mode");
		
		if(mode==0)
			changeLevelButton.setImageResource(R.drawable.nawaprashna);
		else
			changeLevelButton.setImageResource(R.drawable.siyaluma);
		
		// Formats the date and time without the year, in the device locale's format.
		String time =DateUtils.formatDateTime(this,Calendar.getInstance().getTimeInMillis(),DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_TIME);

		SharedPreferences sp=this.getSharedPreferences("PREV_SCORE_PREF",MODE_PRIVATE);

		previousScore=sp.getString("prevScore","");
		previousTime=sp.getString("currentTime","");

		SharedPreferences.Editor e=sp.edit();

		// Each new entry is prepended with a newline. A stored 18 and a new 23 give 23 then 18 on
		// separate lines, and the first run stores 23 followed by an empty line.
		e.putString("currentTime",time+"\n"+previousTime);
		e.putString("prevScore",scoreText+"\n"+previousScore);

		attemptCount=sp.getInt("number",0);
			// The counter only climbs while it is between 0 and 4, so it stops at 5: a stored 4
			// becomes 5, and a stored 5 stays 5.
			if(attemptCount>=0&&attemptCount<=4)
			{
				attemptCount++;
				e.putInt("number",attemptCount);
			}

		// commit writes all three changes synchronously before the network check runs.
		e.commit();

		if(isNetworkConnected(getApplicationContext()))
		{
			shareButton.setClickable(true);
			changeLevelButton.setClickable(true);
			rateUsButton.setClickable(true);
			moreAppsButton.setClickable(true);
			answersButton.setClickable(true);
			// For any score the view shows scoreText.
			if(Integer.parseInt(scoreText)>30)
			finalMarksView.setText(scoreText);
			else
			finalMarksView.setText(scoreText);
	
		}
		else
		{
			shareButton.setClickable(false);
			changeLevelButton.setClickable(false);
			rateUsButton.setClickable(false);
			moreAppsButton.setClickable(false);
			answersButton.setClickable(false);

			// Offline, the score is hidden and every action button is disabled until the dialog is
			// handled.
			finalMarksView.setText("");

			internetDialog=new Dialog(this);
			internetDialog.getWindow();
			internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			internetDialog.setContentView(R.layout.internet_warning);
				
			internetTimerView=(TextView)internetDialog.findViewById(R.id.tvInternetTimer);
			internetDoneButton=(ImageButton)internetDialog.findViewById(R.id.ibInternetDone);
			internetDoneButton.setOnClickListener(this);
				
			internetDialog.show();
			internetDialog.getWindow().setLayout(screenWidth*13/14, screenHeight*10/12);	
			internetTimerView.setText("");
			// The timer text is cleared before ResultsCountdownTimer is started with this
			// activity.
			new ResultsCountdownTimer(this).start();
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		new ResultsReturnToMainTimer(this).start();
	}
	
	@Override
	public void onClick(View v)
	{
		final AudioManager mAudioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
		
		switch(v.getId())
		{
		
		case R.id.bShare:
		// When link sharing cannot be shown, the click does nothing beyond the sound.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
	        ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder()
	                	.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.fennolor.smartlabs.drivingexam"))
	              	  .setContentDescription("Best way to pass the Sri Lanka Driving Licence Exam. Face to the Exam with 100% Confidence!! Take the Test now!!")
	                	.setContentTitle("Sri Lanka Driving Licence Exam");
		
	        ShareLinkContent linkContent = linkBuilder.build();
	
		  shareDialog.show(linkContent);
	    	}
		break;
		
		case R.id.bAnswers:
			new ResultsFinishTimer(this).start();
		break;
	
		case R.id.bChangeLevel:
			// The intent for the matching level is built and kept in a field, then a
			// level-specific timer is started. A mode other than 0 or 1 does nothing.
			if(mode==1)
			{
				levelMode=1;

				Bundle bd=new Bundle();
				bd.putInt("extremeMode",levelMode);
				extremeIntent=new Intent(this,Test1.class);
				extremeIntent.putExtras(bd);

				new ResultsExtremeTestTimer(this).start();

				
				
			}
			else if(mode==0)
			{
				levelMode=0;

				Bundle bd1=new Bundle();
				bd1.putInt("extremeMode",levelMode);
				normalIntent=new Intent(this,Test1.class);
				normalIntent.putExtras(bd1);

				new ResultsNormalTestTimer(this).start();

				
			}
		break;
	
		case R.id.bRateUs:
			// Builds a market link to this package. If no app can handle it, the
			// ActivityNotFoundException is caught and a toast is shown.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
    			Intent goToPlaystore = new Intent(Intent.ACTION_VIEW, uri);
    			try 
    			{
        			startActivity(goToPlaystore);
   		} 
   		catch (ActivityNotFoundException e) 
   		{
       	 		Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
    		}
		break;
		
		case R.id.bMoreApps:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(intent);
		break;
		
		
		
		case R.id.ibInternetDone:
				internetDialog.dismiss();
				
				// Result code 2 is set for the caller before finishing, then the process is ended
				// with killProcess on its own pid.
				setResult(2,new Intent());
				finish();
				
				android.os.Process.killProcess(android.os.Process.myPid());
				
				super.finish();
				
				break;
				
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) 
	{
	  	super.onActivityResult(requestCode,resultCode,data);
		// Forwards every result to callbackManager so the ShareDialog can deliver its outcome.
		callbackManager.onActivityResult(requestCode,resultCode,data);
	}
	@Override
	protected void onPause()
	{
		super.onPause();		
		// Same wake lock pattern as the other screens: release on pause, and acquire on resume
		// only when not held.
		wakeLock.release();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (!wakeLock.isHeld()) wakeLock.acquire();
	}
}
