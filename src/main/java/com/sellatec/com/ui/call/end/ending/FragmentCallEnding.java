/*
 * Shows the other party of a finished call. newInstance stores a UserBaseInfoBean under
 * "key_call_user", and initView reads that key back from the bundle it receives. It then loads the
 * head image circle-cropped into the avatar view and sets the nickname. When no user is found,
 * both views keep their layout defaults.
 */
package com.sellatec.com.ui.call.end.ending;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.sellatec.com.R;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.common.glide.ImageLoader;

public class FragmentCallEnding extends FragmentBaseBusiness {
    private UserBaseInfoBean userInfo;

    public static FragmentCallEnding newInstance(final UserBaseInfoBean userBaseInfo) {
        FragmentCallEnding fragmentCallEnding = new FragmentCallEnding();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_call_user", userBaseInfo);
        fragmentCallEnding.setArguments(bundle);
        return fragmentCallEnding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.userInfo = savedInstanceState.getParcelable("key_call_user");
        if (this.userInfo == null) {
            return;
        }
        // CenterCrop runs before CircleCrop, so the image first fills a square and the circle is
        // cut from that square; the default avatar shows while the head image loads.
        ImageLoader.getInstance()
                .createConfig(this.userInfo.getHead()).fragment(this)
                .transforms(new CenterCrop(), new CircleCrop())
                .placeholder(R.drawable.ic_avatar_default)
                .into((ImageView) findView(R.id.iv_user_pic));
        ((TextView) findView(R.id.tv_user_name)).setText(this.userInfo.getNick());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_call_ending;
    }
}
