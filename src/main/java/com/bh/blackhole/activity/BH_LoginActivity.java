/*
 * Runs the login screen. On every start it fills the index, constellation and topic tables with
 * fixed rows if each table is empty. It then either goes straight to the main screen, when the
 * saved login state is set, or shows the terms dialog, which ticks or unticks the agreement
 * checkbox. The layout's bound LoginHandler checks that flag and sends a login request holding one
 * userId entry. When the reply code is 1000, it makes sure local user and photo rows exist for id
 * 123456789, saves the login state and opens the main screen. The isCheck field is shared by the
 * checkbox listener, the dialog callback and the login button.
 */
package com.bh.blackhole.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.databinding.BhActivityLoginBinding;
import com.bh.blackhole.db.BH_Constellation;
import com.bh.blackhole.db.BH_ConstellationManager;
import com.bh.blackhole.db.BH_Index;
import com.bh.blackhole.db.BH_IndexManager;
import com.bh.blackhole.db.BH_PhotoList;
import com.bh.blackhole.db.BH_PhotoListManager;
import com.bh.blackhole.db.BH_Topic;
import com.bh.blackhole.db.BH_TopicManager;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.BH_UserDao;
import com.bh.blackhole.db.BH_UserManager;
import com.bh.blackhole.dialog.BH_ProgressDialog;
import com.bh.blackhole.dialog.TermsDialog;
import com.bh.blackhole.network.BH_BaseNetWork;
import com.bh.blackhole.network.BH_NetWorkApi;
import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The route path lets the router open this screen from a path string instead of a class reference.
 */
@Route(path = "/module_login_register/login")
public class BH_LoginActivity extends BH_BaseActivity {
    private BhActivityLoginBinding loginBinding;
    /**
     * Mirrors the agreement checkbox. The checkbox listener and the terms dialog write it, and the
     * login button reads it.
     */
    private boolean isCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the handler is set and before the checkbox is reached
        // through it.
        loginBinding = DataBindingUtil.setContentView(BH_LoginActivity.this, R.layout.bh_activity_login);
        // The layout sends clicks on the login button and the two policy links to
        // LoginHandler.onClick.
        loginBinding.setLoginHandler(new LoginHandler());
        loginBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });
        // <editor-fold desc="本地数据初始化">
        // 首页数据库
        List<BH_Index> indexList = BH_DBManager.getINSTANCE().getDaoSession().getBH_IndexDao().queryBuilder().list();
        // Rows are seeded only when the table is empty, so this runs once per install. If even one
        // row already exists, none of the five are added.
        if (indexList.size() == 0) {
            BH_IndexManager.getINSTANCE().insert(new BH_Index(null, "视频匹配", R.drawable.bh_match_video));
            BH_IndexManager.getINSTANCE().insert(new BH_Index(null, "图文匹配", R.drawable.bh_match_graphic));
            BH_IndexManager.getINSTANCE().insert(new BH_Index(null, "语音匹配", R.drawable.bh_match_voice));
            BH_IndexManager.getINSTANCE().insert(new BH_Index(null, "星座匹配", R.drawable.bh_match_constellation));
            BH_IndexManager.getINSTANCE().insert(new BH_Index(null, "爱好匹配", R.drawable.bh_match_hobby));
        }
        // 本地星座库
        List<BH_Constellation> constellationList = BH_DBManager.getINSTANCE().getDaoSession().getBH_ConstellationDao().queryBuilder().list();
        // Same rule as the index table: the twelve rows go in with their flag false, and only into
        // an empty table.
        if (constellationList.size() == 0) {
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "白羊", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "金牛", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "双子", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "巨蟹", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "狮子", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "处女", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "天秤", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "天蝎", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "射手", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "摩羯", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "水瓶", false));
            BH_ConstellationManager.getINSTANCE().insert(new BH_Constellation(null, "双鱼", false));
        }
        //本地话题库
        List<BH_Topic> topicList = BH_DBManager.getINSTANCE().getDaoSession().getBH_TopicDao().queryBuilder().list();
        // Each image URL is the static URL from the application's load data plus a fixed path, so
        // getLoadDataEntity must already be set. On the splash path, getConfigData stores it
        // before next() opens this screen. The prefix is joined into the string at insert time.
        if (topicList.size() == 0) {
            BH_TopicManager.getINSTANCE().insert(new BH_Topic(null, "最让你感到孤独的瞬间", BH_MyApplication.getLoadDataEntity().getStaticUrl() + "upload/1-1/15923780788225240.png", false));
            BH_TopicManager.getINSTANCE().insert(new BH_Topic(null, "90后那些事", BH_MyApplication.getLoadDataEntity().getStaticUrl() + "upload/1-1/15923780816428130.png", false));
            BH_TopicManager.getINSTANCE().insert(new BH_Topic(null, "喜欢和爱有何区别", BH_MyApplication.getLoadDataEntity().getStaticUrl() + "upload/1-1/15923780821687668.png", false));
            BH_TopicManager.getINSTANCE().insert(new BH_Topic(null, "生活大爆炸", BH_MyApplication.getLoadDataEntity().getStaticUrl() + "upload/1-1/15923780825978638.png", false));
            BH_TopicManager.getINSTANCE().insert(new BH_Topic(null, "音乐时刻", BH_MyApplication.getLoadDataEntity().getStaticUrl() + "upload/1-1/15923780830971591.png", false));
            BH_TopicManager.getINSTANCE().insert(new BH_Topic(null, "穿搭盘点", BH_MyApplication.getLoadDataEntity().getStaticUrl() + "upload/1-1/15923780835915385.png", false));
        }
        // </editor-fold>
        if (BH_MyApplication.getLoginState()) {
            // finish() takes the login screen off the back stack, so Back from the main screen
            // does not return here.
            Intent intent = new Intent(getBaseContext(), BH_MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            TermsDialog termsDialog = new TermsDialog(BH_LoginActivity.this);
            termsDialog.show();
            termsDialog.setOnItemClickListener(new TermsDialog.OnItemClickListener() {
                @Override
                public void onClick(int code) {
                    // Code 0 means declined: the box is unticked and login is blocked. Any other
                    // code ticks it. isCheck is set directly because the checkbox listener fires
                    // only when the checked state actually changes.
                    if (code == 0) {
                        loginBinding.checkbox.setChecked(false);
                        isCheck = false;
                    } else {
                        loginBinding.checkbox.setChecked(true);
                        isCheck = true;
                    }
                    termsDialog.dismiss();
                }
            });
        }
    }

    /**
     * Turns the map into JSON and passes it through NetWorkStringUtil.requestString; the result
     * is the string sent to the login call.
     */
    private String setParams(HashMap<String, String> paramsMap) {
        return NetWorkStringUtil.requestString(JsonUtils.toJson(paramsMap));
    }

    /**
     * This is an inner, non-static class, so it can read isCheck and start activities on the outer
     * screen. It branches on the id of the clicked view.
     */
    public class LoginHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loginBtn:
                    // isCheck follows the checkbox, which starts ticked; unticking it, or code 0
                    // in the terms dialog, stops a login here.
                    if (!isCheck) {
                        Toast.makeText(getActivity(), "请先阅读用户协议及隐私政策", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The progress dialog is cancelled in onNext or in onError, whichever one
                    // runs.
                    final BH_ProgressDialog progressDialog = new BH_ProgressDialog(getActivity(), R.style.NoTitleDialogTheme, true);
                    progressDialog.show();
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The body has one entry, which goes through setParams to build the request
                    // string.
                    hashMap.put("userId", "123456");
                    // The request runs on the io scheduler, and its callbacks run on the main
                    // thread, so the database writes and UI calls below happen on the main thread.
                    BH_BaseNetWork.getInstance().createService(BH_NetWorkApi.class).login(setParams(hashMap))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<NetWordResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(NetWordResult result) {
                                    // 1000 is the success code, the same one the startup screen
                                    // checks. The user row is looked up by the fixed id 123456789.
                                    if (result.getCode() == 1000) {
                                        List<BH_User> userList = BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().queryBuilder().where(BH_UserDao.Properties.UserId.eq(123456789L)).list();
                                        // Rows are created only on the first successful login.
                                        // Later logins find the existing user, so the random
                                        // nickname and photo row made the first time are kept.
                                        if (userList != null && userList.size() == 0) {
                                            BH_User user = new BH_User();
                                            user.setUserId(123456789l);
                                            user.setHeadPhoto("");
                                            // nextInt(10000) gives 0 to 9999. A draw of 42, for
                                            // example, gives the fixed prefix followed by 42.
                                            user.setNick("用户" + (new Random()).nextInt(10000));
                                            user.setSex((byte) 0);
                                            user.setSign("");
                                            BH_UserManager.getINSTANCE().insert(user);
                                            // 照片表
                                            BH_PhotoList userPhotoList = new BH_PhotoList();
                                            userPhotoList.setUserId(123456789l);
                                            userPhotoList.setPhotoOne("");
                                            userPhotoList.setPhotoTwo("");
                                            userPhotoList.setPhotoThree("");
                                            BH_PhotoListManager.getINSTANCE().insert(userPhotoList);
                                        }
                                        Intent intent = new Intent(getBaseContext(), BH_MainActivity.class);
                                        startActivity(intent);
                                        // The main screen is started before the state is saved,
                                        // but both happen before finish() closes this screen.
                                        saveLoginState(123456789l);
                                        finish();
                                    } else {
                                        // For a non-1000 code the server's message is shown. The
                                        // dialog is still cancelled below, and the user stays on
                                        // this screen.
                                        showToast(result.getMessage());
                                    }
                                    if (progressDialog != null) {
                                        progressDialog.cancel();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (progressDialog != null) {
                                        progressDialog.cancel();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                // The number passed to AgreementActivity.jump selects the page: 1 for the privacy
                // link, 2 for the agreement link.
                case R.id.privacy:
                    AgreementActivity.jump(BH_LoginActivity.this, 1);
                    break;
                case R.id.agreement:
                    AgreementActivity.jump(BH_LoginActivity.this, 2);
                    break;
            }
        }
    }
}
