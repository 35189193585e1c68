/*
 * Lists match modes read from the local database and opens a different activity for each row,
 * waiting for its result. When any of them returns RESULT_OK, a progress dialog is shown, a circle
 * list is fetched from the network, and one entry picked at random is shown in a match dialog.
 * rootActivity is resolved once in onCreateView and used as the context for the dialogs and the
 * list's layout manager, so init must run after it is set.
 */
package com.bh.blackhole.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bh.blackhole.base.BH_DBManager;
import com.common.base.util.JsonUtils;

import com.brivivio.bd.R;
import com.bh.blackhole.activity.BH_ConstellationActivity;
import com.bh.blackhole.activity.BH_GraphicActivity;
import com.bh.blackhole.activity.BH_HobbyActivity;
import com.bh.blackhole.activity.BH_VideoActivity;
import com.bh.blackhole.activity.BH_VoiceActivity;
import com.bh.blackhole.adapter.BH_MatchAdapter;
import com.bh.blackhole.databinding.BhFragmentMatchBinding;
import com.bh.blackhole.db.BH_Index;
import com.bh.blackhole.dialog.BH_MatchSuccessDialog;
import com.bh.blackhole.dialog.BH_ProgressDialog;
import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.bh.blackhole.tools.BH_RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

import java.util.List;
import java.util.Random;

public class BH_MatchFragment extends Fragment {

    /**
     * This is the top of the activity parent chain, not necessarily getActivity(); the dialogs are
     * attached to it.
     */
    public Activity rootActivity;

    public BhFragmentMatchBinding binding;

    public final void init(){

        // Reads every stored BH_Index row with no filter or ordering, and the click positions
        // below depend on the order this query returns.
        List<BH_Index> bh_indices = BH_DBManager.getINSTANCE().getDaoSession().getBH_IndexDao().queryBuilder().list();
        BaseQuickAdapter matchAdapter = new BH_MatchAdapter(R.layout.bh_recyclerview_match_item, bh_indices);
        binding.recyclerView.setAdapter(matchAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(rootActivity));
        binding.recyclerView.addItemDecoration(new BH_RecyclerViewItemDecoration(20, 20));

        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The mapping is by row position, not by the row's data: row 0 opens video with
                // code 2002, row 1 opens graphic with 2001, and so on; any position past 4 does
                // nothing.
                switch (position){
                    case 0:
                        Intent intent_video = new Intent(getContext(), BH_VideoActivity.class);
                        startActivityForResult(intent_video, 2002);
                        break;

                    case 1:
                        Intent intent_graphic = new Intent(getContext(), BH_GraphicActivity.class);
                        startActivityForResult(intent_graphic, 2001);
                        break;

                    case 2:
                        Intent intent_voice = new Intent(getContext(), BH_VoiceActivity.class);
                        startActivityForResult(intent_voice, 2003);
                        break;

                    case 3:
                        Intent intent_constellation = new Intent(getContext(), BH_ConstellationActivity.class);
                        startActivityForResult(intent_constellation, 2005);
                        break;

                    case 4:
                        Intent intent_hobby = new Intent(getContext(), BH_HobbyActivity.class);
                        startActivityForResult(intent_hobby, 2004);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from any of the five activities starts the
        // same match request.
        if (resultCode == Activity.RESULT_OK){
            final BH_ProgressDialog progressDialog = new BH_ProgressDialog(rootActivity, R.style.NoTitleDialogTheme, true);
            progressDialog.show();
            NetWorkRequest.getCircleList(0,20,0,0, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onSuccess(NetWordResult data) {
                    // Both callbacks dismiss the dialog only while it is still showing, so a
                    // second dismissal is skipped.
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }

                    // 1000 is the code treated as success; any other code shows the server's
                    // message instead of a match.
                    if (data.getCode() == 1000){
                        List<BH_TotalCircleEntity> bh_totalCircleEntities = JsonUtils.jsonToList(data.getData(), BH_TotalCircleEntity.class);
                        // An empty list ends the flow quietly, with no dialog and no toast.
                        if (bh_totalCircleEntities.size() > 0){
                            // The pick is uniform: with 5 entries, nextInt(5) returns 0 to 4, one
                            // of the five circles.
                            BH_TotalCircleEntity bh_totalCircleEntity = bh_totalCircleEntities.get(new Random().nextInt(bh_totalCircleEntities.size()));
                            BH_MatchSuccessDialog matchSuccessDialog = new BH_MatchSuccessDialog(rootActivity, bh_totalCircleEntity);
                            matchSuccessDialog.show();
                        }
                    } else {
                        Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(NetWordResult data, String error) {
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }

                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.bh_fragment_match, container, false);
        rootActivity = getActivity();
        // getParent() is non-null when the activity is embedded in another, so the loop climbs to
        // the outermost one; for a stand-alone activity it stays getActivity().
        while (rootActivity.getParent() != null){
            rootActivity = rootActivity.getParent();
        }
        // init needs both binding and rootActivity, so it comes after both are set.
        init();
        return binding.getRoot();
    }
}
