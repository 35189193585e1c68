/*
 * Holds the forum fragment's two tab indicators, two tab labels and the view pager, found once by
 * id on the root, and sends clicks on the two tab containers to one listener through setClick.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.bh.blackhole.fragment.BH_ForumFragment;
import com.brivivio.bd.R;

/** Binding of bh_fragment_forum. */
public abstract class BhFragmentForumBinding extends BhBinding {
    public final View tabOneIndicator;
    public final View tabTwoIndicator;
    public final TextView tabOneText;
    public final TextView tabTwoText;
    public final ViewPager viewPager;
    protected BH_ForumFragment.TabClickListener mClick;

    protected BhFragmentForumBinding(DataBindingComponent component, View root) {
        super(component, root);
        tabOneIndicator = find(R.id.tabOneIndicator);
        tabTwoIndicator = find(R.id.tabTwoIndicator);
        tabOneText = find(R.id.tabOneText);
        tabTwoText = find(R.id.tabTwoText);
        viewPager = find(R.id.viewPager);
    }

    /**
     * Both tabs share one listener, which receives the clicked view; the tab containers are wired
     * by id only and kept in no field, and a second call replaces both listeners.
     */
    public void setClick(BH_ForumFragment.TabClickListener handler) {
        mClick = handler;
        click(handler::onClick, R.id.tabOne, R.id.tabTwo);
    }
}
