/*
 * Shows the score and time history that Results stores in the PREV_SCORE_PREF preferences as
 * newline-joined lists, newest first. When nothing is stored, it blanks the list views. It also
 * loads an interstitial and a bottom banner ad, and holds a full wake lock while in front.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PreviousScore extends Activity implements OnClickListener
{
	ImageButton backButton;
	TextView scoreHistoryView,timeHistoryView,scoresView,namesView;
	ImageView scoreImageView;
	InterstitialAd interstitialAd;
	WakeLock wakeLock;
	final void loadAd() {
		 AdRequest adRequest = new AdRequest.Builder() .addTestDevice("YOUR_DEVICE_HASH").build();
		
		interstitialAd.loadAd (adRequest);
		
		
					}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		PowerManager pm=(PowerManager)getSystemService(Context.POWER_SERVICE);
		wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"whatever");
		super.onCreate(savedInstanceState);
		// The wake lock is held while this screen is in front; onPause lets it go.
		wakeLock.acquire();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.prevscore);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
		loadAd();
		interstitialAd.setAdListener(new PreviousScoreAdListener(this));
		
		backButton=(ImageButton)findViewById(R.id.bPrevBack);
		scoreHistoryView=(TextView)findViewById(R.id.tvPrevIQ);
		timeHistoryView=(TextView)findViewById(R.id.tvPrevName);
		scoreImageView=(ImageView)findViewById(R.id.tvPrevScore);
		namesView=(TextView)findViewById(R.id.tvNames);
		scoresView=(TextView)findViewById(R.id.tvScores);
		// The banner uses its own plain request, separate from the interstitial's request built in
		// loadAd.
		AdView bottomBannerAd = (AdView) findViewById(R.id.avBottom_ad_on_prevscore);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad.
		bottomBannerAd.loadAd(adRequest);
		
		backButton.setOnClickListener(this);
		
		SharedPreferences sp=this.getSharedPreferences("PREV_SCORE_PREF",MODE_PRIVATE);
		// Both keys default to an empty string when Results has never stored a run.
		String currentTime=sp.getString("currentTime","");
		String prevScore=sp.getString("prevScore","");
		// Scores go to the view found as tvPrevIQ and times to tvPrevName. Each holds one entry
		// per line, such as 23 above 18.
		if(prevScore!="" && currentTime!="")
		{
		scoreHistoryView.setText(prevScore);
		timeHistoryView.setText(currentTime);
		
		}
		else
		{
		// With no history, the scores and names views are blanked instead.
		scoresView.setText("");
		namesView.setText("");
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// This runs after super.onBackPressed, which finishes the activity by default.
		new PreviousScoreLongDelayTimer(this).start();
	}
	
	@Override
	public void onClick(View v)
	{
		final AudioManager mAudioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
		
		switch(v.getId())
		{
		case R.id.bPrevBack:
			// The back button starts a PreviousScoreDelayTimer rather than finishing at once.
			new PreviousScoreDelayTimer(this).start();
		break;
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Released on pause; onResume takes it again only if it is not held.
		wakeLock.release();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (!wakeLock.isHeld()) wakeLock.acquire();
	}
}
