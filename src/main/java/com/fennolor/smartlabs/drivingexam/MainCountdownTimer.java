/*
 * Shows a sixteen-second exit countdown on MainActivity and then ends the app. Each one-second
 * tick shows the remaining seconds in red on the timer view. It also rewrites the title as a bold
 * black exit notice followed by those seconds. onFinish closes the activity and stops the process.
 */
package com.fennolor.smartlabs.drivingexam;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Process;

import java.util.concurrent.TimeUnit;

final class MainCountdownTimer extends CountDownTimer {
    final MainActivity mainActivity;

    MainCountdownTimer(MainActivity mainActivity) {
        super(16000L, 1000L);
        this.mainActivity = mainActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.mainActivity.finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        this.mainActivity.internetTimerView.setTextColor(Color.rgb(255, 20, 80));
        // Whole seconds minus whole minutes times sixty gives the seconds within the current
        // minute. With at most 16000 ms the minute part is zero, so 15400 ms shows 15.
        this.mainActivity.internetTimerView.setText(String.format("%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        this.mainActivity.titleView.setTextColor(Color.BLACK);
        this.mainActivity.titleView.setText("Application will exit in... \n");
        this.mainActivity.titleView.setTextSize(20.0f);
        this.mainActivity.titleView.setTypeface(null, Typeface.BOLD);
        this.mainActivity.titleView.append(" " + String.format("%d sec", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        this.mainActivity.titleView.append(" ");
    }
}
