/*
 * Shows an instructions screen with back and next buttons. Next opens a chain of option dialogs
 * stacked over the activity. One onClick serves both the activity and every dialog. Each dialog
 * button gets this activity as its listener when its dialog is built, and the switch on the view
 * id decides whether to open a deeper dialog or dismiss one. Dialog fields are filled only when
 * their dialog opens, so the dismiss cases rely on that earlier click. A full wake lock is held
 * while the screen is in front, and an interstitial ad is loaded on creation.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Instructions extends Activity implements OnClickListener
{
	ImageButton backButton,nextButton,mcashOptionButton,ezcashOptionButton,paypalOptionButton,wenathAkaraOptionButton;
	ImageButton mcashPahadiliyButton,mcashUdawButton,ezcashPahadiliyButton,ezcashUdawButton,mcashDoneButton,ezcashDoneButton,paypalDoneButton,wenathAkaraDoneButton;
	ImageView instructionsText;
	InterstitialAd interstitialAd;
	WakeLock wakeLock;
	int screenWidth,screenHeight;
	Dialog optionsDialog,mcashDialog,ezcashDialog,paypalDialog,mcashUdawDialog,ezcashUdawDialog,wenathAkaraDialog;
	/**
	 * Builds a request marked with a test device entry and asks the interstitial to fetch it.
	 * onCreate creates the interstitial and sets its unit id before this runs.
	 */
	final void loadAd() {
		AdRequest  adRequest = new AdRequest.Builder () .addTestDevice ("YOUR_DEVICE_HASH") .build () ;
			interstitialAd . loadAd ( adRequest ) ;
			
						}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		PowerManager pm=(PowerManager)getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen and keyboard light on while the lock is held; it is
		// acquired below, let go in onPause and taken again in onResume.
		wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"whatever");
		super.onCreate(savedInstanceState);
		wakeLock.acquire();
		// requestWindowFeature has to come before setContentView, or the platform throws because
		// content has already been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		this.setContentView(R.layout.instructions);
		
		// Screen size is read once here, and every dialog in onClick is sized as a fraction of it.
		screenWidth=this.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight=this.getWindowManager().getDefaultDisplay().getHeight();
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		loadAd();
		interstitialAd.setAdListener(new InstructionsAdListener(this));
		backButton=(ImageButton)findViewById(R.id.bInstrucBack);
		instructionsText=(ImageView)findViewById(R.id.tvInstructions);
		nextButton=(ImageButton)findViewById(R.id.bInstrucNext);
		
		// Only back and next are wired here. The other ids in onClick belong to dialog buttons,
		// which are wired as each dialog is built.
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		new InstructionsLongDelayTimer(this).start();
	}
	
	@Override
	public void onClick(View v)
	{
		final AudioManager mAudioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		// Every click, from the screen or from any dialog, plays the key-click effect at full
		// volume before the switch.
		mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
		
		
		
		switch(v.getId())
		{
		case R.id.bInstrucBack:
			// The activity is not finished here; an InstructionsDelayTimer is started with this
			// activity.
			new InstructionsDelayTimer(this).start();
		break;
		case R.id.bInstrucNext:
			// A new options dialog is built on each press and replaces the earlier reference in
			// optionsDialog.
			optionsDialog=new Dialog(this);
			optionsDialog.getWindow();
			optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			optionsDialog.setContentView(R.layout.custom_dialog);
			
			mcashOptionButton=(ImageButton)optionsDialog.findViewById(R.id.ib1);
			ezcashOptionButton=(ImageButton)optionsDialog.findViewById(R.id.ib2);
			paypalOptionButton=(ImageButton)optionsDialog.findViewById(R.id.ib3);
			wenathAkaraOptionButton=(ImageButton)optionsDialog.findViewById(R.id.ibWenathAkara);
			
			mcashOptionButton.setOnClickListener(this);
			ezcashOptionButton.setOnClickListener(this);
			paypalOptionButton.setOnClickListener(this);
			wenathAkaraOptionButton.setOnClickListener(this);
			
			optionsDialog.show();
			// setLayout runs after show so it sizes the shown window. Multiplication comes before
			// integer division, so a 1080 by 1920 screen gives 14040/14 = 1002 by 19200/12 = 1600
			// pixels.
			optionsDialog.getWindow().setLayout(screenWidth*13/14, screenHeight*10/12);
		
			
		break;
		
		// Opened from the options dialog, this dialog stacks on top of it while the options dialog
		// stays open underneath.
		case R.id.ibWenathAkara:
			wenathAkaraDialog=new Dialog(this);
			wenathAkaraDialog.getWindow();
			wenathAkaraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			wenathAkaraDialog.setContentView(R.layout.wenath_akara);
			
			wenathAkaraDoneButton=(ImageButton)wenathAkaraDialog.findViewById(R.id.ibWenathAkaraDone);
			wenathAkaraDoneButton.setOnClickListener(this);
			
			wenathAkaraDialog.show();
			wenathAkaraDialog.getWindow().setLayout(screenWidth*13/14, screenHeight*10/12);
		
			
		break;
		
		case R.id.ib1:
			mcashDialog=new Dialog(this);
			mcashDialog.getWindow();
			mcashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mcashDialog.setContentView(R.layout.mcash);
			
			mcashPahadiliyButton=(ImageButton)mcashDialog.findViewById(R.id.ibMcashPahadiliy);
			mcashUdawButton=(ImageButton)mcashDialog.findViewById(R.id.ibMcashUdaw);
			
			mcashPahadiliyButton.setOnClickListener(this);
			mcashUdawButton.setOnClickListener(this);

			
			mcashDialog.show();
			// This is smaller than the options dialog: on a 1080 by 1920 screen it is 11880/14 =
			// 848 by 24960/16 = 1560.
			mcashDialog.getWindow().setLayout(screenWidth*11/14, screenHeight*13/16);
			
		break;
		case R.id.ib2:
			ezcashDialog=new Dialog(this);
			ezcashDialog.getWindow();
			ezcashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ezcashDialog.setContentView(R.layout.ezcash);
			
			ezcashPahadiliyButton=(ImageButton)ezcashDialog.findViewById(R.id.ibEzcashPahadiliy);
			ezcashUdawButton=(ImageButton)ezcashDialog.findViewById(R.id.ibEzcashUdaw);
			
			ezcashPahadiliyButton.setOnClickListener(this);
			ezcashUdawButton.setOnClickListener(this);
			
			ezcashDialog.show();
			ezcashDialog.getWindow().setLayout(screenWidth*11/14, screenHeight*13/16);
		break;
		case R.id.ib3:
			paypalDialog=new Dialog(this);
			paypalDialog.getWindow();
			paypalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			paypalDialog.setContentView(R.layout.paypal);
			
			paypalDoneButton=(ImageButton)paypalDialog.findViewById(R.id.ibPaypalDone);
			paypalDoneButton.setOnClickListener(this);
			paypalDialog.show();
			paypalDialog.getWindow().setLayout(screenWidth*11/14, screenHeight*13/16);
		break;
		
		// mcashDialog is set by the time this runs, because ibMcashPahadiliy exists only inside
		// the dialog built in the ib1 case.
		case R.id.ibMcashPahadiliy:
		mcashDialog.dismiss();
		break;
		
		case R.id.ibEzcashPahadiliy:
		ezcashDialog.dismiss();
		break;
		
		case R.id.ibPaypalDone:
		paypalDialog.dismiss();
		break;
		
		case R.id.ibMcashUdaw:
			mcashUdawDialog=new Dialog(this);
			mcashUdawDialog.getWindow();
			mcashUdawDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mcashUdawDialog.setContentView(R.layout.mcash_udaw);
			
			mcashDoneButton=(ImageButton)mcashUdawDialog.findViewById(R.id.ibMcashDone);
			mcashDoneButton.setOnClickListener(this);

			mcashUdawDialog.show();
			// At 99/100 of each side, this dialog nearly covers the screen and the mcash dialog
			// below it.
			mcashUdawDialog.getWindow().setLayout(screenWidth*99/100, screenHeight*99/100);
		break;
		
		case R.id.ibEzcashUdaw:
			ezcashUdawDialog=new Dialog(this);
			ezcashUdawDialog.getWindow();
			ezcashUdawDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ezcashUdawDialog.setContentView(R.layout.ezcash_udaw);
			
			ezcashDoneButton=(ImageButton)ezcashUdawDialog.findViewById(R.id.ibEzcashDone);
			ezcashDoneButton.setOnClickListener(this);

			ezcashUdawDialog.show();
			ezcashUdawDialog.getWindow().setLayout(screenWidth*99/100, screenHeight*99/100);
		break;
		
		case R.id.ibMcashDone:
			mcashUdawDialog.dismiss();
		break;
		
		case R.id.ibEzcashDone:
			ezcashUdawDialog.dismiss();
		break;
		
		case R.id.ibWenathAkaraDone:
			wenathAkaraDialog.dismiss();
		break;
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();		
		// The lock is reference counted by default, so each acquire needs one release. onCreate
		// acquires, onResume sees the lock held and skips, and this release frees it.
		wakeLock.release();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The isHeld check keeps the first onResume after onCreate from acquiring a second time;
		// after a pause it takes the lock again.
		if (!wakeLock.isHeld()) wakeLock.acquire();
	}
}
