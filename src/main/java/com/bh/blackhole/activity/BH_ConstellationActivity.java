/*
 * Lets the user pick one constellation from a horizontal list loaded from the local database and
 * confirm the choice. An item click stores its position in selectedIndex, sets the select flag on
 * that entity alone and refreshes the whole list. The send button finishes with RESULT_OK only
 * once an item has been picked. onDestroy clears the flag on every loaded entity again.
 */
package com.bh.blackhole.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bh.blackhole.base.BH_DBManager;

import com.brivivio.bd.R;
import com.bh.blackhole.adapter.BH_ConstellationAdapter;
import com.bh.blackhole.databinding.BhActivityConstellationBinding;
import com.bh.blackhole.db.BH_Constellation;
import com.bh.blackhole.tools.BH_RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bh.blackhole.base.BH_BaseActivity;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class BH_ConstellationActivity extends BH_BaseActivity {

    public BhActivityConstellationBinding binding;

    public List<BH_Constellation> constellations;

    /**
     * Position of the chosen item; -1 means nothing has been chosen yet, and the send check relies
     * on that value.
     */
    public int selectedIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_constellation);
        binding.setHandler(new ConstellationActionHandler());
        loadConstellations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset the selection flags on the loaded entities
        for (int i=0;i<constellations.size();i++) {
            constellations.get(i).setIsSelect(false);
        }
    }

    public final void loadConstellations(){
        QueryBuilder<BH_Constellation> queryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_ConstellationDao().queryBuilder();
        // Every stored constellation is listed, with no filter applied.
        constellations = queryBuilder.list();
        BH_ConstellationAdapter adapter = new BH_ConstellationAdapter(R.layout.bh_recyclerview_constellation_item,constellations);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL,false);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration( new BH_RecyclerViewItemDecoration(20,0));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;
                // Every flag is rewritten, so exactly one item is selected after a click. Clicking
                // item 2 after item 5 turns 5 off and 2 on.
                for (int i=0;i<constellations.size();i++){
                    constellations.get(i).setIsSelect(i==position);
                }
                // A full refresh is used because two rows change state at once: the old selection
                // and the new one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public class ConstellationActionHandler{

        public void onClick(View view){
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.send:
                    if (selectedIndex==-1){
                        showToast("请选择星座");
                        return;
                    }
                    // Only the code RESULT_OK is returned; no data intent is attached.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
