/*
 * Collects feedback text and a contact detail and passes both to FeedbackPresenter. A TextWatcher
 * set up in onCreate tracks and trims the contact field, while the bound onInputChanged handler
 * updates content without trimming it. Confirm checks content first and then contact, and only
 * when both are non-empty hands them to the presenter. onFeedBakc is the view callback that closes
 * the screen and shows a toast.
 */
package com.bh.blackhole.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivivio.bd.R;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.databinding.BhActivityFeedbackBinding;
import com.bh.blackhole.mvp.feedback.FeedbackPresenter;
import com.bh.blackhole.mvp.feedback.FeedbackView;

public class BH_FeedBackActivity extends BH_BaseActivity implements FeedbackView {

    /**
     * Created in onCreate with this activity as its FeedbackView, so the presenter's callbacks
     * come back to onFeedBakc.
     */
    public FeedbackPresenter presenter;

    public String content = "";

    public String contact = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BhActivityFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_feedback);
        setStatusBarMode(this,false);
        presenter = new FeedbackPresenter(this);
        binding.setHandler(new FeedBackActionHandler());
        binding.contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed on every change, so a contact made only of spaces counts as empty when
                // confirming.
                contact = charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onFeedBakc() {
        finish();
        showToast("反馈成功，我们将跟进处理");
    }

    public class FeedBackActionHandler{
        public void onClick(View view){
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.confirm:
                    // Content is checked before contact, so with both fields empty only the
                    // content toast appears; setGravity centres each toast on screen.
                    if (content.equals("")){
                        Toast toast = Toast.makeText(getBaseContext(),"请输入内容",Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        return;
                    }
                    if (contact.equals("")){
                        Toast toast = Toast.makeText(getBaseContext(),"请输入联系方式",Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        return;
                    }
                    presenter.feedBack(content,contact);
                    finish();
                    break;
            }
        }

        public void onInputChanged(Editable editable){
            // Not trimmed, so content made only of spaces passes the empty check at confirm.
            content = editable.toString();
        }
    }
}
