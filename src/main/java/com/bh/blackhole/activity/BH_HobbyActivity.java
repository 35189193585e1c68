/*
 * Takes a hobby as typed text and closes with RESULT_OK once it is non-empty; back closes without
 * setting a result. onInputChanged keeps hobby equal to the trimmed field text, and the send check
 * reads it.
 */
package com.bh.blackhole.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityHobbyBinding;
import com.bh.blackhole.base.BH_BaseActivity;

public class BH_HobbyActivity extends BH_BaseActivity {

    /**
     * Empty until the user types; because the value is trimmed, spaces alone still block send.
     */
    public String hobby = "";

    public BhActivityHobbyBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_hobby);
        binding.setHandler(new HobbyActionHandler());
    }

    public class HobbyActionHandler{

        public void onClick(View view){
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.send:
                    if (hobby.equals("")){
                        showToast("请输入爱好");
                        return;
                    }
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

        public void onInputChanged(Editable editable){
            hobby = editable.toString().trim();
        }
    }
}
