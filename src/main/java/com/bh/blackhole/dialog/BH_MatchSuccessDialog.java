/*
 * Untitled dialog that shows one feed entry, all read from the BH_TotalCircleEntity passed in. It
 * shows the author's avatar loaded with Glide, the nick and the post text, and the close view
 * dismisses it.
 */
package com.bh.blackhole.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bh.blackhole.databinding.BhDialogMatchSuccessBinding;
import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.brivivio.bd.R;
import com.bumptech.glide.Glide;

/**
 * 匹配成功对话框：展示匹配到的作者头像、昵称与动态内容
 */
public class BH_MatchSuccessDialog extends Dialog {

    /**
     * Kept so Glide ties the avatar load to this activity's lifecycle.
     */
    private Activity activity;
    private BH_TotalCircleEntity entity;

    public BH_MatchSuccessDialog(Activity activity, BH_TotalCircleEntity entity) {
        super(activity, R.style.NoTitleDialogTheme);
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated through data binding with no parent, then set as the content so the binding's
        // typed views can be used below.
        BhDialogMatchSuccessBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bh_dialog_match_success, null, false);
        setContentView(binding.getRoot());
        // The avatar is cropped to a circle, and the bundled head image shows while loading, when
        // the load fails and when the face value is null.
        Glide.with(activity).load(entity.getUserVo().getFace()).circleCrop().placeholder(R.drawable.head).error(R.drawable.head).fallback(R.drawable.head).into(binding.headPhoto);
        binding.nick.setText(entity.getUserVo().getNick());
        binding.content.setText(entity.getCircleVo().getContent());
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
