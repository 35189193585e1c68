/*
 * Shows a two-tab screen: a ViewPager holds two child fragments, and each tab has an indicator
 * view and a title whose look follows the current page. Tab clicks go through TabClickListener to
 * setCurrentItem. The pager then calls onPageSelected, and selectTab restyles both tabs, so clicks
 * and swipes share one path. The three lists are filled in parallel in init, which must run after
 * the binding is inflated.
 */
package com.bh.blackhole.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivio.bd.R;
import com.bh.blackhole.adapter.BH_ViewPagerAdapter;
import com.bh.blackhole.databinding.BhFragmentForumBinding;
import com.bh.blackhole.view.BH_JoinPeopleView;
import com.bh.blackhole.view.BH_TopicView;

import java.util.ArrayList;
import java.util.List;

public class BH_ForumFragment extends Fragment implements ViewPager.OnPageChangeListener {

    public BhFragmentForumBinding binding;

    public List<Fragment> fragments = new ArrayList<>();
    public List<View> tabViews = new ArrayList<>();
    public List<TextView> tabTitles = new ArrayList<>();

    /**
     * Must run after binding is set. The add order matters: index i in tabViews, tabTitles and
     * fragments must all refer to the same tab. The lists start again with each new view.
     */
    public final void init(){
        tabViews.clear();
        tabTitles.clear();
        fragments.clear();
        tabViews.add(binding.tabOneIndicator);
        tabViews.add(binding.tabTwoIndicator);
        tabTitles.add(binding.tabOneText);
        tabTitles.add(binding.tabTwoText);

        fragments.add(new BH_TopicView());
        fragments.add(new BH_JoinPeopleView());

        // getChildFragmentManager nests the pages under this fragment rather than under the
        // activity; the adapter gets the same list that init has just refilled.
        BH_ViewPagerAdapter viewPagerAdapter = new BH_ViewPagerAdapter(getChildFragmentManager(), fragments, 0);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.bh_fragment_forum, container,false);
        binding.setClick(new TabClickListener());
        init();
        return binding.getRoot();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void selectTab(int index){
        // The bound of 2 assumes init added exactly two entries to each list; adding a third tab
        // needs both the lists and this bound changed.
        for (int i=0; i<2; i++){
            // INVISIBLE rather than GONE keeps the unselected indicator's space, so the tab row
            // does not shift when the selection moves.
            tabViews.get(i).setVisibility(index == i ? View.VISIBLE : View.INVISIBLE);
            tabTitles.get(i).setTextColor(Color.parseColor(index == i ? "#F95F3A" : "#FFFFFF"));
        }
    }


    public class TabClickListener{

        public void onClick(View v){
            switch (v.getId()){
                case R.id.tabOne:
                    // Only the pager moves here; the tab styling follows when the pager reports
                    // the new page through onPageSelected.
                    binding.viewPager.setCurrentItem(0);
                    break;

                case R.id.tabTwo:
                    binding.viewPager.setCurrentItem(1);
                    break;
            }
        }
    }
}
