/*
 * Holds the "my" fragment's avatar, nick, sex icon, signature, VIP entrance and VIP status views,
 * found once by id on the root, and sends clicks on four menu views to one listener through
 * setClick.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.fragment.BH_MyFragment;
import com.brivivio.bd.R;

/** Binding of bh_fragment_my. */
public abstract class BhFragmentMyBinding extends BhBinding {
    public final ImageView avatar;
    public final TextView nickName;
    public final ImageView sexIcon;
    public final TextView signature;
    public final View vipEntrance;
    public final TextView vipStatus;
    protected BH_MyFragment.MenuClickListener mClick;

    protected BhFragmentMyBinding(DataBindingComponent component, View root) {
        super(component, root);
        avatar = find(R.id.avatar);
        nickName = find(R.id.nickName);
        sexIcon = find(R.id.sexIcon);
        signature = find(R.id.signature);
        vipEntrance = find(R.id.vipEntrance);
        vipStatus = find(R.id.vipStatus);
    }

    /**
     * The sendTo, vipCenter, myTopic and setting views share one listener that receives the
     * clicked view; none of them is a field, and calling this again replaces all four listeners.
     */
    public void setClick(BH_MyFragment.MenuClickListener handler) {
        mClick = handler;
        click(handler::onClick, R.id.sendTo, R.id.vipCenter, R.id.myTopic, R.id.setting);
    }
}
