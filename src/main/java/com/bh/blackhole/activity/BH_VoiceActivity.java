/*
 * Holds a press-and-hold button and finishes with RESULT_OK when it is held long enough. The touch
 * listener stores the press time on ACTION_DOWN and compares it with the release time on
 * ACTION_UP; the back button only closes the screen. No audio is captured in this code.
 */
package com.bh.blackhole.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityBaseMatchBinding;
import com.bh.blackhole.base.BH_BaseActivity;

public class BH_VoiceActivity extends BH_BaseActivity {

    public BhActivityBaseMatchBinding binding;
    /**
     * Milliseconds from System.currentTimeMillis; both values stay 0 until the first press.
     */
    public Long startTime = 0L;
    public Long endTime = 0L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_base_match);

        binding.setClick(new VoiceClickHandler());

        setStatusBarMode(this, false);

        setupRecordButton();

    }

    public final void setupRecordButton() {

        binding.matchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()){

                    case MotionEvent.ACTION_DOWN:

                        showToast("开始录音");

                        binding.matchButton.setText("松开匹配");
                        startTime = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_UP:

                        // The integer division truncates, so a 2999 ms hold gives 2 and is
                        // rejected, while 3000 ms gives 3 and is accepted.
                        endTime = System.currentTimeMillis();
                        // Recordings shorter than three seconds are rejected
                        if ((endTime - startTime)/1000 < 3){

                            showToast("录音时间太短");

                        }else {

                            setResult(RESULT_OK);

                            finish();
                        }
                        break;

                }

                // Returning true consumes each event, which keeps ACTION_UP coming to this
                // listener after an ACTION_DOWN.
                return true;
            }
        });

    }

    public class VoiceClickHandler {
        public void onClick(View view) {


            switch (view.getId()) {

                case R.id.back:

                    finish();

                    break;

            }

        }
    }
}
