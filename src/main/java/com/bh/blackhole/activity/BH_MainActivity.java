/*
 * Builds the main screen as a three-page ViewPager and maps three tab views onto those pages by
 * position.
 */
package com.bh.blackhole.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bh.blackhole.adapter.BH_ViewPagerAdapter;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.fragment.BH_ForumFragment;
import com.bh.blackhole.fragment.BH_MatchFragment;
import com.bh.blackhole.fragment.BH_MyFragment;
import com.brivivio.bd.R;

import java.util.Arrays;
import java.util.List;

/**
 * 主界面：匹配、论坛、我的
 */
@Route(path = "/app/main")
public class BH_MainActivity extends BH_BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_activity_main);
        final ViewPager pager = findViewById(R.id.main_pager);
        // List order sets page order: match is page 0, forum 1 and my 2, and it must stay aligned
        // with the tabs array below.
        List<Fragment> fragments = Arrays.<Fragment>asList(new BH_MatchFragment(), new BH_ForumFragment(), new BH_MyFragment());
        // With this behavior only the visible page is resumed, and off-screen pages stay at most
        // started.
        pager.setAdapter(new BH_ViewPagerAdapter(getSupportFragmentManager(), fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        int[] tabs = {R.id.main_tab_match, R.id.main_tab_forum, R.id.main_tab_my};
        for (int i = 0; i < tabs.length; i++) {
            // The loop variable is not effectively final, so a copy is taken for the listener.
            // Tapping the second tab calls setCurrentItem(1).
            final int index = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
        }
    }
}
