/*
 * Holds the user-info screen's views, each found once by id on the inflated root in the
 * constructor, and sends clicks on the cancel, report and call views to a single handler through
 * setClick.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bh.blackhole.activity.BH_UserInfoActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_user_info. */
public abstract class BhActivityUserInfoBinding extends BhBinding {
    public final ImageView headPhoto;
    public final TextView nick;
    public final ImageView sex;
    public final TextView sign;
    public final TextView countText;
    public final TextView compatibility;
    public final TextView compatibilityLabel;
    public final View photoLayout;
    public final ImageView photoOne;
    public final ImageView photoTwo;
    public final ImageView photoThree;
    public final RecyclerView recyclerView;
    protected BH_UserInfoActivity.UserInfoClickHandler mClick;

    /**
     * Each id must exist in the layout: find returns null for a missing one, and that null stays
     * in the final field.
     */
    protected BhActivityUserInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        headPhoto = find(R.id.headPhoto);
        nick = find(R.id.nick);
        sex = find(R.id.sex);
        sign = find(R.id.sign);
        countText = find(R.id.countText);
        compatibility = find(R.id.compatibility);
        compatibilityLabel = find(R.id.compatibilityLabel);
        photoLayout = find(R.id.photoLayout);
        photoOne = find(R.id.photoOne);
        photoTwo = find(R.id.photoTwo);
        photoThree = find(R.id.photoThree);
        recyclerView = find(R.id.recyclerView);
    }

    /**
     * One listener serves all three views, so the handler's onClick gets the clicked view to tell
     * them apart; a null handler throws when the method reference is made, after mClick has
     * already been set.
     */
    public void setClick(BH_UserInfoActivity.UserInfoClickHandler handler) {
        mClick = handler;
        click(handler::onClick, R.id.cancel, R.id.report, R.id.call);
    }
}
