/*
 * Bottom dialog that shows one VIP privilege as a caption and a picture, chosen by an integer
 * type, with a confirm button that only closes it. The caller sets the type before showing the
 * dialog. onAttach saves the context, and initViews later uses that context to load the caption
 * strings.
 */
package com.sellatec.com.ui.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;

public class CheckVipPriviDialog extends BaseDialogFragment {

    private ImageView privilegeImage;
    private TextView privilegeText;

    /**
     * Selects the privilege. A value of 0, or any value outside 1 to 6, matches no case and leaves
     * the text and image as the layout defines them.
     */
    private int type = 0;
    private Context context;

    @Override
    public void initViews(View view) {

        privilegeImage = view.findViewById(R.id.iv_privilege_content);
        privilegeText = view.findViewById(R.id.tv_privilege);
        TextView confirmBtn = view.findViewById(R.id.tv_confirm_btn);

        // The type is read only once, while the views are built, so calling setType after that
        // point does not change what is shown.
        switch (type) {
            case 1:
                privilegeText.setText(context.getString(R.string.exclusive_badge));
                privilegeImage.setImageResource(R.mipmap.exclusivebadge);
                break;
            case 2:
                privilegeText.setText(context.getString(R.string.entry_effect));
                privilegeImage.setImageResource(R.mipmap.entryeffect);
                break;
            case 3:
                privilegeText.setText(context.getString(R.string.colorful_message));
                privilegeImage.setImageResource(R.mipmap.colourfulmessage);
                break;
            case 4:
                privilegeText.setText(context.getString(R.string.fly_comment));
                privilegeImage.setImageResource(R.mipmap.flycomment);
                break;
            case 5:
                privilegeText.setText(context.getString(R.string.exclusive_namecard));
                privilegeImage.setImageResource(R.mipmap.exclusivenamecard);
                break;
            case 6:
                privilegeText.setText(context.getString(R.string.top_on_room_list));
                privilegeImage.setImageResource(R.mipmap.topontheuserlisnroom);
                break;

        }

        confirmBtn.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View view) {
        // Dismissing with state loss allowed means closing after the host has saved its state does
        // not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_check_vip_privilege;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        // Stored because initViews loads its strings through this context rather than through the
        // fragment.
        super.onAttach(context);
        this.context = context;
    }
}
