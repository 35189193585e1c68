/*
 * Full-screen page that shows either the privacy policy or the user agreement as scrollable text,
 * chosen by the "type" extra, with a back image that closes it. Callers open it through jump,
 * which also sets the task flag.
 */
package com.bh.blackhole.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivivio.bd.R;

/**
 * 用户协议/隐私政策
 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Type 1 selects the privacy policy; any other value selects the user agreement, including
        // a missing extra (default 0).
        int type = getIntent().getIntExtra("type",0);
        if (type==1){
            ((TextView)findViewById(R.id.tv_title)).setText("隐私政策");
            TextView content = findViewById(R.id.tv_content);
            content.setText(R.string.privace);
            // Lets the TextView scroll long text by itself, with no surrounding scroll container.
            content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }else {
            ((TextView)findViewById(R.id.tv_title)).setText("用户协议");
            TextView content = findViewById(R.id.tv_content);
            content.setText(R.string.agreement);
            content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        //点击图片关闭页面
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this page and returns to whichever screen opened it.
                finish();
            }
        });
    }

    public static void jump(Context context, int type){
        Intent intent = new Intent(context,AgreementActivity.class);
        intent.putExtra("type",type);
        // NEW_TASK allows the start from a context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
