/*
 * Shows system messages whose bodies are Base64-encoded protobuf data. Each bind decodes the body
 * and parses it as a notice (type 1) or a tip (type 2), then fills the icon, title, content and
 * renew views from it. When nothing throws, the message time is formatted and its sequence number
 * is added to a static set shared by every adapter instance, which is exposed through getSeqSet. A
 * decoding or parsing failure is caught inside bind, so that row skips the time and sequence
 * steps.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.utils.Base64Utils;
import com.sellatec.com.ui.mine.bean.MessageListBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import pbim.Im;

public class MsgListAdapter extends AdapterBase<MsgListAdapter.MsgListVH, MessageListBean.RspBean.MsgListBean> {

    /**
     * Because the set is static, sequence numbers collected through any instance are seen by all
     * of them. Being a HashSet, it keeps each sequence once even when a row is bound again while
     * scrolling.
     */
    private static Set<Long> seqSet = new HashSet<>();

    /**
     * Returns the field itself, so callers see later additions and can change the set.
     */
    public static Set<Long> getSeqSet() {
        return seqSet;
    }


    public MsgListAdapter(Context context) {
        super(context, null);
    }


    @Override
    public void onBindViewHolder(MsgListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        MessageListBean.RspBean.MsgListBean data = getDataList().get(position);
        if (data != null) {
            holder.bind(getContext(), data);
        }
    }

    @Override
    public MsgListAdapter.MsgListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = getInflater().inflate(R.layout.item_recycler_msglist_layout, parent, false);
        return new MsgListAdapter.MsgListVH(contentView);
    }


    static class MsgListVH extends BaseViewHolder {

        // 布局
        private ConstraintLayout parentLayout;

        // 视图
        private ImageView imageView;    // 图片
        private TextView titleView;// 标题
        private TextView contentView;// 正文
        private TextView timeView; //时间
        private TextView renewView; // 续费

        MsgListVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * 初始化视图
         *
         * @param v 视图父布局
         */
        private void initViews(View v) {
            parentLayout = (ConstraintLayout) v.findViewById(R.id.cl_msg_item_parent);// 布局
            imageView = (ImageView) v.findViewById(R.id.iv_msg_img);
            titleView = (TextView) v.findViewById(R.id.tv_msg_title);
            contentView = (TextView) v.findViewById(R.id.tv_msg_content);
            timeView = (TextView) v.findViewById(R.id.tv_msg_time);
            renewView = (TextView) v.findViewById(R.id.tv_msg_renew);
            // Only the renew text is registered as a click target; the row itself is not.
            bindClickListener(renewView);


        }

        /**
         * Takes seconds since the epoch and multiplies by 1000 to get the milliseconds Date
         * expects, so 90 becomes 90000. The result is rendered in the default time zone as
         * hour:minute followed by month-day-year.
         */
        public static String formatTime(long unixTime) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm MM-dd-yyyy");

            Long convertTime = new Long(unixTime * 1000);

            Date date = new Date(convertTime);
            return simpleDateFormat.format(date);
        }


        public void bind(Context context, MessageListBean.RspBean.MsgListBean msg) {

            // The body is Base64 text. The decoded bytes are parsed below as the protobuf message
            // chosen by type.
            byte[] s = Base64Utils.base64Decode(msg.getBody());


            try {



                // A notice gets a circle-cropped icon and hides the renew button. A null or empty
                // title or content hides that view instead of showing blank text.
                if (msg.getType() == 1) {

                    Im.MsgBodyNotice msgBodyNotice = Im.MsgBodyNotice.parseFrom(s);

                    ImageLoader.getInstance().createConfig(msgBodyNotice.getIcon()).with(context)
                            .placeholder(R.drawable.icon_nor_avatar)
                            .transforms(new CenterCrop(), new CircleCrop()).error(R.drawable.icon_nor_avatar).into(imageView);
                    renewView.setVisibility(View.GONE);

                    if (msgBodyNotice.getTitle() == null || msgBodyNotice.getTitle().equals("")) {
                        titleView.setVisibility(View.GONE);
                    } else {

                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(msgBodyNotice.getTitle());
                    }
                    if (msgBodyNotice.getContent() == null || msgBodyNotice.getContent().equals("")) {
                        contentView.setVisibility(View.GONE);
                    } else {
                        contentView.setVisibility(View.VISIBLE);
                        contentView.setText(msgBodyNotice.getContent());
                    }


                } else if (msg.getType() == 2) {
                    // A tip always shows the renew button and its content, and never a title. Its
                    // icon is not cropped to a circle.
                    renewView.setVisibility(View.VISIBLE);

                    Im.MsgBodyTip msgBodyTip = Im.MsgBodyTip.parseFrom(s);

                    ImageLoader.getInstance().createConfig(msgBodyTip.getIcon()).with(context)
                            .placeholder(R.drawable.icon_nor_avatar).error(R.drawable.icon_nor_avatar).into(imageView);

                    titleView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setText(msgBodyTip.getContent());

                }

                // This also runs for types other than 1 and 2. For those types the icon, title,
                // content and renew views are left as they were, but the time is still set.
                timeView.setText(formatTime(msg.getTimeUnixUtc()));

                // Reached only when nothing above has thrown.
                seqSet.add(msg.getSeq());

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }
}
