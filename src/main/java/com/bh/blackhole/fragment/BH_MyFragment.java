/*
 * Shows the signed-in user's profile and VIP state, read from UserManager, and routes menu taps to
 * dialogs, activities or an ARouter path. Profile fields are written by init, which runs on view
 * creation, on every resume, and again through a broadcast receiver whose case 1 repeats the same
 * steps. The receiver is registered on the top-level activity when the view is created and
 * unregistered when the view is destroyed, so it only updates a live binding.
 */
package com.bh.blackhole.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import core.base.common.util.UserManager;

import com.brivivio.bd.R;
import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.activity.BH_MyTopicActivity;
import com.bh.blackhole.activity.BH_SettingActivity;
import com.bh.blackhole.adapter.BH_MessageAdapter;
import com.bh.blackhole.databinding.BhFragmentMyBinding;
import com.bh.blackhole.dialog.BH_SendDialog;
import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.Objects;

public class BH_MyFragment extends Fragment {

    public Activity rootActivity;
    public BhFragmentMyBinding binding;
    public UserVo userVo;

    /**
     * Reads the cached user on each call rather than keeping an old copy. The head drawable stands
     * in while loading, on error and when the face value is null. Sex 1 picks the boy icon, and
     * every other value picks the girl icon.
     */
    public final void init(){
        userVo = UserManager.getInstance().getUserVo();
        Glide.with(BH_MyApplication.getmContext())
                .load(userVo.getFace())
                .placeholder(R.drawable.head)
                .error(R.drawable.head)
                .fallback(R.drawable.head)
                .centerCrop()
                .into(binding.avatar);
        binding.nickName.setText(userVo.getNick());
        binding.sexIcon.setImageResource(userVo.getSex() == 1 ? R.drawable.bh_boy : R.drawable.bh_girl);
        binding.signature.setText(userVo.getSign());
    }

    /**
     * 刷新数据的监听者
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "refreshData")){
                // A missing type extra defaults to 1, so a bare refreshData broadcast still
                // refreshes the profile; other types are ignored.
                int type = intent.getIntExtra("type", 1);
                switch (type){
                    // 更新个人信息
                    case 1:
                        userVo = UserManager.getInstance().getUserVo();
                        Glide.with(BH_MyApplication.getmContext())
                                .load(userVo.getFace())
                                .placeholder(R.drawable.head)
                                .error(R.drawable.head)
                                .fallback(R.drawable.head)
                                .centerCrop()
                                .into(binding.avatar);
                        binding.nickName.setText(userVo.getNick());
                        binding.sexIcon.setImageResource(userVo.getSex() == 1 ? R.drawable.bh_boy : R.drawable.bh_girl);
                        binding.signature.setText(userVo.getSign());
                        break;
                }
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.bh_fragment_my, container,false);
        binding.setClick(new MenuClickListener());
        rootActivity = getActivity();
        while (rootActivity.getParent() != null){
            rootActivity = rootActivity.getParent();
        }
        // It is registered on the same rootActivity that onDestroyView unregisters from, and the
        // two calls must use the same activity or the unregister call throws.
        rootActivity.registerReceiver(refreshReceiver, new IntentFilter("refreshData"));
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootActivity.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume, so state changed while another screen was in front shows on
        // return. A vip value of 0 shows the not-opened label; otherwise the end time is shown as
        // yyyy-MM-dd followed by the expiry label.
        binding.vipEntrance.setVisibility(UserManager.getInstance().getSwitchVo().isHasVipEntrance() ? View.VISIBLE : View.GONE);
        binding.vipStatus.setText(UserManager.getInstance().getUserVo().getVip() == 0 ? "未开通" : BH_MessageAdapter.formatTime(UserManager.getInstance().getUserVo().getVipEndTime(), "yyyy-MM-dd") + "到期");
        // On first display init runs twice, once from onCreateView and once here.
        init();
    }

    public class MenuClickListener{
        public void onClick(View v){
            switch (v.getId()){
                case R.id.sendTo:
                    new BH_SendDialog(rootActivity).show();
                    break;

                case R.id.vipCenter:
                    // Navigates from getActivity() rather than rootActivity, unlike the send
                    // dialog above.
                    ARouter.getInstance().build("/vip/vip").navigation(getActivity());
                    break;

                case R.id.myTopic:
                    Intent intent_myTopic = new Intent(getContext(), BH_MyTopicActivity.class);
                    startActivity(intent_myTopic);
                    break;

                case R.id.setting:
                    Intent intent_setting = new Intent(getContext(), BH_SettingActivity.class);
                    startActivity(intent_setting);
                    break;
            }
        }
    }
}
