package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

public class Test1 extends Activity implements View.OnClickListener{

	ImageButton nextButton, backButton;
	TextView questionCounter;

	// shows the remaining time
	TextView timerText; 
	RadioGroup answerGroup; // answer options
	RadioButton option1, option2, option3, option4;
	ImageView questionImage;

	AudioManager audioManager;

	// keeps track of questions asked; starts at 0
	int questionIndex;
	// keeps user score
	int score;
	// will be set to 1 if user chooses to review questions (results view)
	int showAnswers;

	// used to update timer text	
	CountDownTimer timer;
	// timer duration, set according to the mode on creation of the activity
	int durationMillis;

	// 1 runs the whole question pool with a longer timer
	int extremeMode;


	// questions sequence shuffled using java.util.Collections
	ArrayList questionOrder; 
	// we'll need this to get images with matching a{num} id
	// this will have the number, whereas questionOrder, above, will provide shuffled number
	int currentIndex;

	// stores the correct answer of each question as a one-based option number
	int [] correctAnswers = {
			3, 4, 1, 3, 4, 2, 1, 3, 4, 3,
			2, 4, 2, 3, 4, 1, 1, 1, 2, 1, 
			4, 2, 1, 2, 3, 3, 4, 1, 3, 2, 
			4, 3, 2, 1, 4, 2, 1, 4, 3, 3, 
			2, 4, 3, 4, 2, 4, 3, 4, 1, 3, 
			4, 4, 3, 4, 3, 3, 2, 4, 4, 2, 
			4, 2, 3, 4, 3, 1, 3, 1, 4, 2, 
			1, 3, 2, 1, 4, 2, 4, 1, 1, 1, 
			2, 3, 4, 3, 3, 3, 4, 3, 1, 4, 
			2, 3, 3, 4, 2, 3, 2, 1, 2, 2, 
			2, 4, 3, 2, 2, 3, 4, 4, 3, 4, 
			1, 3, 4, 4, 4, 4, 3, 3, 4, 3, 
			3, 4, 4, 1, 4, 3, 4, 2, 2, 4, 
			4, 4, 3, 2, 4, 1, 3, 3, 3, 3,
			4, 3, 3, 2, 1, 2, 2, 2, 2, 4,
			3, 3, 4, 2, 3, 1, 3, 2, 3, 2,
			4, 3, 2, 3, 2, 2, 3, 2, 4, 4, 
			1, 2, 3
	};

	// mode passed to the results screen: 0 for extreme mode, 1 otherwise
	int mode; 
	/**
	 * This is a default that onCreate overwrites according to the mode.
	 */
	int totalQuestions = 45; // number of questions in this test
	// stores the user's selection for each question
	int [][] userAnswers = new int [173][4]; // used to calculate score and manage persistent selections in the test
	// used to shuffle the questions
	int poolSize, poolLimit = 173;

	// used to bundle user score for results screen
	Intent resultsIntent;

	InterstitialAd interstitialAd;

	// prevents user from changing answer when set to 1
	int answerLocked; 

	// keeps the screen on during the test; acquired in onCreate
    PowerManager.WakeLock wakeLock;

	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_DEVICE_HASH")
		.build();
		interstitialAd.loadAd(adRequest);
	}

	// setup for images in test1 view
	private void showQuestionImage(int questionId) {
		// The case is the zero-based question id, and the drawable name is one higher. For
		// example, id 0 shows a1 and id 172 shows a173. Any other value except 9999 leaves the
		// current image unchanged.
		switch (questionId) { 
		// this case is when user has moved to results screen
		case 9999:
			questionImage.setImageResource(R.drawable.a9999); break;
		case 0:
			questionImage.setImageResource(R.drawable.a1); break;
		case 1:
			questionImage.setImageResource(R.drawable.a2); break;
		case 2:
			questionImage.setImageResource(R.drawable.a3); break;
		case 3:
			questionImage.setImageResource(R.drawable.a4); break;
		case 4:
			questionImage.setImageResource(R.drawable.a5); break;
		case 5:
			questionImage.setImageResource(R.drawable.a6); break;
		case 6:
			questionImage.setImageResource(R.drawable.a7); break;
		case 7:
			questionImage.setImageResource(R.drawable.a8); break;
		case 8:
			questionImage.setImageResource(R.drawable.a9); break;
		case 9:
			questionImage.setImageResource(R.drawable.a10); break;
		case 10:
			questionImage.setImageResource(R.drawable.a11); break;
		case 11:
			questionImage.setImageResource(R.drawable.a12); break;
		case 12:
			questionImage.setImageResource(R.drawable.a13); break;
		case 13:
			questionImage.setImageResource(R.drawable.a14); break;
		case 14:
			questionImage.setImageResource(R.drawable.a15); break;
		case 15:
			questionImage.setImageResource(R.drawable.a16); break;
		case 16:
			questionImage.setImageResource(R.drawable.a17); break;
		case 17:
			questionImage.setImageResource(R.drawable.a18); break;
		case 18:
			questionImage.setImageResource(R.drawable.a19); break;
		case 19:
			questionImage.setImageResource(R.drawable.a20); break;
		case 20:
			questionImage.setImageResource(R.drawable.a21); break;
		case 21:
			questionImage.setImageResource(R.drawable.a22); break;
		case 22:
			questionImage.setImageResource(R.drawable.a23); break;
		case 23:
			questionImage.setImageResource(R.drawable.a24); break;
		case 24:
			questionImage.setImageResource(R.drawable.a25); break;
		case 25:
			questionImage.setImageResource(R.drawable.a26); break;
		case 26:
			questionImage.setImageResource(R.drawable.a27); break;
		case 27:
			questionImage.setImageResource(R.drawable.a28); break;
		case 28:
			questionImage.setImageResource(R.drawable.a29); break;
		case 29:
			questionImage.setImageResource(R.drawable.a30); break;
		case 30:
			questionImage.setImageResource(R.drawable.a31); break;
		case 31:
			questionImage.setImageResource(R.drawable.a32); break;
		case 32:
			questionImage.setImageResource(R.drawable.a33); break;
		case 33:
			questionImage.setImageResource(R.drawable.a34); break;
		case 34:
			questionImage.setImageResource(R.drawable.a35); break;
		case 35:
			questionImage.setImageResource(R.drawable.a36); break;
		case 36:
			questionImage.setImageResource(R.drawable.a37); break;
		case 37:
			questionImage.setImageResource(R.drawable.a38); break;
		case 38:
			questionImage.setImageResource(R.drawable.a39); break;
		case 39:
			questionImage.setImageResource(R.drawable.a40); break;
		case 40:
			questionImage.setImageResource(R.drawable.a41); break;
		case 41:
			questionImage.setImageResource(R.drawable.a42); break;
		case 42:
			questionImage.setImageResource(R.drawable.a43); break;
		case 43:
			questionImage.setImageResource(R.drawable.a44); break;
		case 44:
			questionImage.setImageResource(R.drawable.a45); break;
		case 45:
			questionImage.setImageResource(R.drawable.a46); break;
		case 46:
			questionImage.setImageResource(R.drawable.a47); break;
		case 47:
			questionImage.setImageResource(R.drawable.a48); break;
		case 48:
			questionImage.setImageResource(R.drawable.a49); break;
		case 49:
			questionImage.setImageResource(R.drawable.a50); break;
		case 50:
			questionImage.setImageResource(R.drawable.a51); break;
		case 51:
			questionImage.setImageResource(R.drawable.a52); break;
		case 52:
			questionImage.setImageResource(R.drawable.a53); break;
		case 53:
			questionImage.setImageResource(R.drawable.a54); break;
		case 54:
			questionImage.setImageResource(R.drawable.a55); break;
		case 55:
			questionImage.setImageResource(R.drawable.a56); break;
		case 56:
			questionImage.setImageResource(R.drawable.a57); break;
		case 57:
			questionImage.setImageResource(R.drawable.a58); break;
		case 58:
			questionImage.setImageResource(R.drawable.a59); break;
		case 59:
			questionImage.setImageResource(R.drawable.a60); break;
		case 60:
			questionImage.setImageResource(R.drawable.a61); break;	
		case 61:
			questionImage.setImageResource(R.drawable.a62); break;
		case 62:
			questionImage.setImageResource(R.drawable.a63); break;
		case 63:
			questionImage.setImageResource(R.drawable.a64); break;
		case 64:
			questionImage.setImageResource(R.drawable.a65); break;
		case 65:
			questionImage.setImageResource(R.drawable.a66); break;
		case 66:
			questionImage.setImageResource(R.drawable.a67); break;
		case 67:
			questionImage.setImageResource(R.drawable.a68); break;
		case 68:
			questionImage.setImageResource(R.drawable.a69); break;
		case 69:
			questionImage.setImageResource(R.drawable.a70); break;
		case 70:
			questionImage.setImageResource(R.drawable.a71); break;	
		case 71:
			questionImage.setImageResource(R.drawable.a72); break;
		case 72:
			questionImage.setImageResource(R.drawable.a73); break;
		case 73:
			questionImage.setImageResource(R.drawable.a74); break;
		case 74:
			questionImage.setImageResource(R.drawable.a75); break;
		case 75:
			questionImage.setImageResource(R.drawable.a76); break;
		case 76:
			questionImage.setImageResource(R.drawable.a77); break;
		case 77:
			questionImage.setImageResource(R.drawable.a78); break;
		case 78:
			questionImage.setImageResource(R.drawable.a79); break;
		case 79:
			questionImage.setImageResource(R.drawable.a80); break;
		case 80:
			questionImage.setImageResource(R.drawable.a81); break;	
		case 81:
			questionImage.setImageResource(R.drawable.a82); break;
		case 82:
			questionImage.setImageResource(R.drawable.a83); break;
		case 83:
			questionImage.setImageResource(R.drawable.a84); break;
		case 84:
			questionImage.setImageResource(R.drawable.a85); break;
		case 85:
			questionImage.setImageResource(R.drawable.a86); break;
		case 86:
			questionImage.setImageResource(R.drawable.a87); break;
		case 87:
			questionImage.setImageResource(R.drawable.a88); break;
		case 88:
			questionImage.setImageResource(R.drawable.a89); break;
		case 89:
			questionImage.setImageResource(R.drawable.a90); break;
		case 90:
			questionImage.setImageResource(R.drawable.a91); break;	
		case 91:
			questionImage.setImageResource(R.drawable.a92); break;
		case 92:
			questionImage.setImageResource(R.drawable.a93); break;
		case 93:
			questionImage.setImageResource(R.drawable.a94); break;
		case 94:
			questionImage.setImageResource(R.drawable.a95); break;
		case 95:
			questionImage.setImageResource(R.drawable.a96); break;
		case 96:
			questionImage.setImageResource(R.drawable.a97); break;
		case 97:
			questionImage.setImageResource(R.drawable.a98); break;
		case 98:
			questionImage.setImageResource(R.drawable.a99); break;
		case 99:
			questionImage.setImageResource(R.drawable.a100); break;
		case 100:
			questionImage.setImageResource(R.drawable.a101); break;	
		case 101:
			questionImage.setImageResource(R.drawable.a102); break;
		case 102:
			questionImage.setImageResource(R.drawable.a103); break;
		case 103:
			questionImage.setImageResource(R.drawable.a104); break;
		case 104:
			questionImage.setImageResource(R.drawable.a105); break;
		case 105:
			questionImage.setImageResource(R.drawable.a106); break;
		case 106:
			questionImage.setImageResource(R.drawable.a107); break;
		case 107:
			questionImage.setImageResource(R.drawable.a108); break;
		case 108:
			questionImage.setImageResource(R.drawable.a109); break;
		case 109:
			questionImage.setImageResource(R.drawable.a110); break;
		case 110:
			questionImage.setImageResource(R.drawable.a111); break;	
		case 111:
			questionImage.setImageResource(R.drawable.a112); break;
		case 112:
			questionImage.setImageResource(R.drawable.a113); break;
		case 113:
			questionImage.setImageResource(R.drawable.a114); break;
		case 114:
			questionImage.setImageResource(R.drawable.a115); break;
		case 115:
			questionImage.setImageResource(R.drawable.a116); break;
		case 116:
			questionImage.setImageResource(R.drawable.a117); break;
		case 117:
			questionImage.setImageResource(R.drawable.a118); break;
		case 118:
			questionImage.setImageResource(R.drawable.a119); break;
		case 119:
			questionImage.setImageResource(R.drawable.a120); break;
		case 120:
			questionImage.setImageResource(R.drawable.a121); break;	
		case 121:
			questionImage.setImageResource(R.drawable.a122); break;
		case 122:
			questionImage.setImageResource(R.drawable.a123); break;
		case 123:
			questionImage.setImageResource(R.drawable.a124); break;
		case 124:
			questionImage.setImageResource(R.drawable.a125); break;
		case 125:
			questionImage.setImageResource(R.drawable.a126); break;
		case 126:
			questionImage.setImageResource(R.drawable.a127); break;
		case 127:
			questionImage.setImageResource(R.drawable.a128); break;
		case 128:
			questionImage.setImageResource(R.drawable.a129); break;
		case 129:
			questionImage.setImageResource(R.drawable.a130); break;
		case 130:
			questionImage.setImageResource(R.drawable.a131); break;	
		case 131:
			questionImage.setImageResource(R.drawable.a132); break;
		case 132:
			questionImage.setImageResource(R.drawable.a133); break;
		case 133:
			questionImage.setImageResource(R.drawable.a134); break;
		case 134:
			questionImage.setImageResource(R.drawable.a135); break;
		case 135:
			questionImage.setImageResource(R.drawable.a136); break;
		case 136:
			questionImage.setImageResource(R.drawable.a137); break;
		case 137:
			questionImage.setImageResource(R.drawable.a138); break;
		case 138:
			questionImage.setImageResource(R.drawable.a139); break;
		case 139:
			questionImage.setImageResource(R.drawable.a140); break;
		case 140:
			questionImage.setImageResource(R.drawable.a141); break;	
		case 141:
			questionImage.setImageResource(R.drawable.a142); break;
		case 142:
			questionImage.setImageResource(R.drawable.a143); break;
		case 143:
			questionImage.setImageResource(R.drawable.a144); break;
		case 144:
			questionImage.setImageResource(R.drawable.a145); break;
		case 145:
			questionImage.setImageResource(R.drawable.a146); break;
		case 146:
			questionImage.setImageResource(R.drawable.a147); break;
		case 147:
			questionImage.setImageResource(R.drawable.a148); break;
		case 148:
			questionImage.setImageResource(R.drawable.a149); break;
		case 149:
			questionImage.setImageResource(R.drawable.a150); break;	
		case 150:
			questionImage.setImageResource(R.drawable.a151); break;
		case 151:
			questionImage.setImageResource(R.drawable.a152); break;
		case 152:
			questionImage.setImageResource(R.drawable.a153); break;
		case 153:
			questionImage.setImageResource(R.drawable.a154); break;
		case 154:
			questionImage.setImageResource(R.drawable.a155); break;
		case 155:
			questionImage.setImageResource(R.drawable.a156); break;
		case 156:
			questionImage.setImageResource(R.drawable.a157); break;
		case 157:
			questionImage.setImageResource(R.drawable.a158); break;
		case 158:
			questionImage.setImageResource(R.drawable.a159); break;	
		case 159:
			questionImage.setImageResource(R.drawable.a160); break;
		case 160:
			questionImage.setImageResource(R.drawable.a161); break;
		case 161:
			questionImage.setImageResource(R.drawable.a162); break;
		case 162:
			questionImage.setImageResource(R.drawable.a163); break;
		case 163:
			questionImage.setImageResource(R.drawable.a164); break;
		case 164:
			questionImage.setImageResource(R.drawable.a165); break;
		case 165:
			questionImage.setImageResource(R.drawable.a166); break;
		case 166:
			questionImage.setImageResource(R.drawable.a167); break;
		case 167:
			questionImage.setImageResource(R.drawable.a168); break;
		case 168:
			questionImage.setImageResource(R.drawable.a169); break;
		case 169:
			questionImage.setImageResource(R.drawable.a170); break;	
		case 170:
			questionImage.setImageResource(R.drawable.a171); break;
		case 171:
			questionImage.setImageResource(R.drawable.a172); break;
		case 172:
			questionImage.setImageResource(R.drawable.a173); break;
		}
	}


	// used to mark up correct answers in : showAnswers : mode
	// the correct option of the current question is colored red.
	private void showCorrectOption() {
		// correctAnswers is indexed by question id, so this must be called only after currentIndex
		// is set for the question on screen. A key outside 1 to 4 would change nothing.
		if (correctAnswers[currentIndex] == 1) {
			// clear previous output
			option1.setChecked(false); option2.setChecked(false); option3.setChecked(false); option4.setChecked(false);
			option1.setTextColor(Color.RED); 
			option2.setTextColor(Color.BLACK); 
			option3.setTextColor(Color.BLACK);
			option4.setTextColor(Color.BLACK);
		}
		if (correctAnswers[currentIndex] == 2) {
			option1.setChecked(false); option2.setChecked(false); option3.setChecked(false); option4.setChecked(false);
			option1.setTextColor(Color.BLACK); 
			option2.setTextColor(Color.RED); 
			option3.setTextColor(Color.BLACK);
			option4.setTextColor(Color.BLACK);
		}
		if (correctAnswers[currentIndex] == 3) {
			option1.setChecked(false); option2.setChecked(false); option3.setChecked(false); option4.setChecked(false);
			option1.setTextColor(Color.BLACK); 
			option2.setTextColor(Color.BLACK); 
			option3.setTextColor(Color.RED);
			option4.setTextColor(Color.BLACK);
		}
		if (correctAnswers[currentIndex] == 4) {
			option1.setChecked(false); option2.setChecked(false); option3.setChecked(false); option4.setChecked(false);
			option1.setTextColor(Color.BLACK); 
			option2.setTextColor(Color.BLACK); 
			option3.setTextColor(Color.BLACK);
			option4.setTextColor(Color.RED);
		}
	}

	/* Used to keep the user selection persistent between question transitions, and to restore
	 what they have selected. */
	private void restoreSelection() {
		option1.setTextColor(Color.BLACK);
		option2.setTextColor(Color.BLACK);
		option3.setTextColor(Color.BLACK);
		option4.setTextColor(Color.BLACK);

		// Each option is set explicitly to checked or unchecked, so a question with no stored
		// answer shows a blank group.
		if (userAnswers[currentIndex][0] == 1) {
			option1.setChecked(true);
		} else {
			option1.setChecked(false);
		}
		if (userAnswers[currentIndex][1] == 1) {
			option2.setChecked(true);
		} else {
			option2.setChecked(false);
		}
		if (userAnswers[currentIndex][2] == 1) {
			option3.setChecked(true);
		} else {
			option3.setChecked(false);
		}
		if (userAnswers[currentIndex][3] == 1) {
			option4.setChecked(true);
		} else {
			option4.setChecked(false);
		} 
	}

	// include two cases: review answers or kill app
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not used here
		switch (resultCode) { 
		// 2 ends the whole process, so the finish calls after killProcess may never run.
		case 2: // kill app as a whole
			android.os.Process.killProcess(android.os.Process.myPid());
			super.finish();
			finish();
			break;
		// RESULT_OK switches to review mode: showAnswers is set to 1, and the
		// options are enabled but left unclickable, so marks can be shown without letting the user
		// change them.
		case RESULT_OK:
			// reset values before handing things over
			answerLocked = 0;
			showAnswers = 1;
			questionIndex = 0;
			// score is reset here because every submit recounts from the stored marks. Without
			// this reset, the next count would add to the old total.
			score = 0;
			// refresh other related elements
			option1.setEnabled(true);
			option2.setEnabled(true);
			option3.setEnabled(true);
			option4.setEnabled(true);
			answerGroup.setEnabled(true);
			option1.setClickable(false);
			option2.setClickable(false);
			option3.setClickable(false);
			option4.setClickable(false);
			// advance from submitted exam to first question for results view
			questionCounter.setText(Integer.toString(questionIndex + 1) + "/" + totalQuestions);
			// Position 0 of the same shuffled order is used, so the review replays the questions
			// in the order the test showed them.
			currentIndex = (Integer) questionOrder.get(0);
			showQuestionImage(currentIndex);
			timerText.setText("Correct Answers");
			showCorrectOption(); // first question
			// handle restored selection within : showAnswers : mode 
			if (userAnswers[currentIndex][0] == 1) {
				option1.setChecked(true);
			}
			if (userAnswers[currentIndex][1] == 1) {
				option2.setChecked(true);
			}
			if (userAnswers[currentIndex][2] == 1) {
				option3.setChecked(true);
			}
			if (userAnswers[currentIndex][3] == 1) {
				option4.setChecked(true);
			}
			break;
		}
	}


	// handle back button while in test mode
	@Override
	public void onBackPressed() {
		// The default back handling runs first, and then the two timers are started afterwards.
		super.onBackPressed();
		timer.cancel();
		new TestFinishTimer(this).start();
		new TestReturnToMainTimer(this).start();
	}

	// handle whatever click occurs within test view
	@Override
	public void onClick(View v) {
		float volume = 1; // full
		((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK, volume);

		// make options not clickable when answer locked
		if (answerLocked == 1) {
			option1.setClickable(false);
			option2.setClickable(false);
			option3.setClickable(false);
			option4.setClickable(false);
		}

		switch (v.getId()) {
		case R.id.ibTest1Next:
			// clear check list of this question
			answerGroup.clearCheck();

			questionIndex++;
			// take us to results, already check count
			if ((questionIndex >= totalQuestions) | (answerLocked == 1)) {
				// try to display ad first
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
				// reset answer lock
				answerLocked = 0;
				
				timerText.setText("Done!");
				questionCounter.setText("Results");
				// process score here
				// compare user selection (saved in userAnswers[][]) to key
				for (int i = 0; i < poolSize; i++) {
					// note: correctAnswers holds one-based option numbers
					if (userAnswers[i][correctAnswers[i] - 1] == 1) {
						// User answer is correct
						score++;
					}
				}
				questionCounter.setText("");
				showQuestionImage(9999); // append image
				questionCounter.setText("");
				// The countdown is stopped so it cannot fire after the results have been computed.
				timer.cancel();
				timerText.setText("");
				// make unclickable any remaining elements
				option1.setEnabled(false);
				option2.setEnabled(false);
				option3.setEnabled(false);
				option4.setEnabled(false);
				answerGroup.setEnabled(false);

				// bundle score
				String scoreHolder = Integer.toString(score);
				Bundle scoreBundle = new Bundle();
				scoreBundle.putString("score", scoreHolder);
				scoreBundle.putInt("mode", mode);
				// The intent is only built here. Launching it is left to TestShowResultsTimer.
				resultsIntent = new Intent(Test1.this, Results.class);
				resultsIntent.putExtras(scoreBundle);
				new TestShowResultsTimer(this).start();
				break; // skip the rest
			}
			// show the next question
			if (questionIndex >= 0) {
				questionCounter.setText(Integer.toString(questionIndex + 1) + "/" + totalQuestions);
				// questionOrder maps the position (questionIndex) to a shuffled question id.
				// totalQuestions is never more than poolSize, so the index stays in range here.
				currentIndex = (Integer) questionOrder.get(questionIndex);
				showQuestionImage(currentIndex);
				// make elements active again
				option1.setClickable(true);
				option2.setClickable(true);
				option3.setClickable(true);
				option4.setClickable(true);
				/* handle : showAnswers : mode —— continue showing correct answers
				 after user submits test and manually moves forward (by button)
				 user is viewing scored exam */
				if (showAnswers == 1) {
					// make elements inactive while viewing results
					option1.setClickable(false);
					option2.setClickable(false);
					option3.setClickable(false);
					option4.setClickable(false);
					showCorrectOption();
					// check to see if user has answers recorded, to prevent showing old marks
					// can't do that with showCorrectOption();, because it's showing red just to mark correct option no matter what
					if (userAnswers[currentIndex][0] == 1)
						option1.setChecked(true);
					if (userAnswers[currentIndex][1] == 1)
						option2.setChecked(true);
					if (userAnswers[currentIndex][2] == 1)
						option3.setChecked(true);
					if (userAnswers[currentIndex][3] == 1)
						option4.setChecked(true);
				} else {
					// restore previous selection 
					restoreSelection();
				}
			}
			break;
		case R.id.ibTest1Back:
			// clear check list of this question, as Next does
			answerGroup.clearCheck();
			// this handles both modes
			if ((extremeMode == 1) | (extremeMode != 1) ) {
				questionIndex--;
				// moved back past the first question
				if (questionIndex < 0) {
					new TestDelayTimer(this).start();
					break; // skip the rest
				}
				// show the previous question
				questionCounter.setText(Integer.toString(questionIndex + 1) + "/" + totalQuestions);
				currentIndex = (Integer) questionOrder.get(questionIndex);
				showQuestionImage(currentIndex);
				/* make both options clickable—there are two cases, showAnswers = 1 and showAnswers = 0 */
				option1.setClickable(true);
				option2.setClickable(true);
				option3.setClickable(true);
				option4.setClickable(true);
				/* handle : showAnswers : mode, set when returning from the results screen;
				 otherwise the user's selection is restored with restoreSelection(); */
				if (showAnswers == 1) {
					// make elements inactive while viewing results
					option1.setClickable(false);
					option2.setClickable(false);
					option3.setClickable(false);
					option4.setClickable(false);
					showCorrectOption();
					// check to see if user has answers recorded, to prevent showing old marks
					// can't do that with showCorrectOption();, because it's showing red just to mark correct option no matter what
					if (userAnswers[currentIndex][0] == 1)
						option1.setChecked(true);
					if (userAnswers[currentIndex][1] == 1)
						option2.setChecked(true);
					if (userAnswers[currentIndex][2] == 1)
						option3.setChecked(true);
					if (userAnswers[currentIndex][3] == 1)
						option4.setChecked(true);
				} else {
					// restore previous selection 
					restoreSelection();
				}
			}
			break;

		case R.id.rb1:
			// Each option click rewrites the whole row for the current question id, so a row never
			// holds more than one 1. Scoring and restoreSelection both rely on this.
			userAnswers[currentIndex][0] = 1; userAnswers[currentIndex][1] = 0; userAnswers[currentIndex][2] = 0; userAnswers[currentIndex][3] = 0; 
			break;
		case R.id.rb2:
			userAnswers[currentIndex][0] = 0; userAnswers[currentIndex][1] = 1; userAnswers[currentIndex][2] = 0; userAnswers[currentIndex][3] = 0; 
			break;
		case R.id.rb3:
			userAnswers[currentIndex][0] = 0; userAnswers[currentIndex][1] = 0; userAnswers[currentIndex][2] = 1; userAnswers[currentIndex][3] = 0; 
			break;
		case R.id.rb4:
			userAnswers[currentIndex][0] = 0; userAnswers[currentIndex][1] = 0; userAnswers[currentIndex][2] = 0; userAnswers[currentIndex][3] = 1; 
			break;
		}
	}

	@Override
	// During onCreate, let's set wakelock and turn that lock on
	protected void onCreate(Bundle savedInstanceState) {
        // The wake lock is acquired in onCreate and held while the test is in front, so the
        // screen stays on during the timed test; onPause lets it go and onResume takes it again.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    	wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "whatever");
    	// turn light on
		super.onCreate(savedInstanceState);
		wakeLock.acquire();
		// basic setup
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.test1);
		questionIndex = 0;
		score = 0;
		showAnswers = 0;
		answerLocked = 0;
		extremeMode = 0;

		questionImage = (ImageView) findViewById(R.id.ivQuestion);
		questionCounter = (TextView) findViewById(R.id.tvCurrentQuestion);
		timerText = (TextView) findViewById(R.id.tvTimer);

		nextButton = (ImageButton) findViewById(R.id.ibTest1Next);
		backButton = (ImageButton) findViewById(R.id.ibTest1Back);

		answerGroup = (RadioGroup) findViewById(R.id.rg);

		option1 = (RadioButton) findViewById(R.id.rb1);
		option2 = (RadioButton) findViewById(R.id.rb2);
		option3 = (RadioButton) findViewById(R.id.rb3);
		option4 = (RadioButton) findViewById(R.id.rb4);


		answerGroup.clearCheck(); // on create, clear possible check state

		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		option4.setOnClickListener(this);

		// shuffle questions sequence
		// assign pool volume
		poolSize = 173;
		questionOrder = new ArrayList();
		for (int i = 0; i < poolSize; i++) {
			questionOrder.add(i);
		} 
		// The shuffle happens once per activity creation. The review after submit reuses this same
		// order.
		Collections.shuffle(questionOrder);


		// default
		extremeMode = 0;
		// check extreme mode 
		extremeMode = getIntent().getExtras().getInt("extremeMode");
		if (extremeMode == 1) {
			// run in Extreme Mode
			// reset durationMillis
			durationMillis = 5 * 60 * 60000; // 5 hours * minutes per hour * milliseconds per minute
			mode = 0; // Extreme Mode
			// Extreme mode asks every question in the pool once, so the positions 0 to 172 cover
			// the whole shuffled order.
			totalQuestions = poolSize; // total questions
		} else {
			// regular mode
			mode = 1;
			// reset durationMillis
			durationMillis = 1 * 60 * 60000; // 1 hour * minutes per hour * milliseconds per minute
			totalQuestions = 45;
		}



		// on create, initialize count to question count
		questionCounter.setText("1/" + totalQuestions);
		// start() returns the timer itself, so the field holds the running instance that is later
		// cancelled on submit.
		timer = new TestCountdownTimer(this, durationMillis).start();

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE); // set audio manager

		/* banner ads */
		AdView mAdView = (AdView) findViewById(R.id.avBottom_ad_on_test1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		// request the fullscreen ad
		loadAd();
		interstitialAd.setAdListener(new TestAdListener(this));


		// display initial question
		currentIndex = (Integer) questionOrder.get(0);
 	     showQuestionImage(currentIndex);


	}

	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
        

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!wakeLock.isHeld()) wakeLock.acquire();
	}

}
