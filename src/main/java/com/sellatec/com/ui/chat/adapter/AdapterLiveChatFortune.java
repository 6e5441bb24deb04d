/*
 * A recycler adapter where each entry is a list of chat users. Each entry is shown as one row with
 * up to three avatar heads, a title, an entry button and a horizontal list of the same users.
 * Binding decides what is visible. An empty list hides the title, the entry button and the inner
 * list, and makes the divider invisible. A non-empty list shows them and builds a fresh horizontal
 * adapter, whose item clicks are forwarded to the holder's item click listener. A static flag,
 * settable through any instance, controls whether the empty-list notice is visible.
 */
package com.sellatec.com.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.List;

public class AdapterLiveChatFortune extends AdapterBase<AdapterLiveChatFortune.ChatFortuneVH, List<ChatListBean>> {

    private Context adapterContext;
    /**
     * This is static, so a value set on one adapter instance applies to holders of every instance.
     * It is read at bind time, so rows already bound change only when they are rebound.
     */
    private static boolean showNullList;


    public AdapterLiveChatFortune(Context context) {
        super(context, (List<ChatListBean>) null);
        this.adapterContext=context;
    }

    /**
     * This takes effect only when rows are next bound.
     */
    public void setShowNullList(boolean isShow) {
        showNullList = isShow;
    }

    @Override
    public void onBindViewHolder(ChatFortuneVH holder, int position) {
        super.onBindViewHolder(holder, position);
        List<ChatListBean> data = getDataList().get(position);
        if (data != null) {
            // The holder receives the list at the bound position, the one checked for null above.
            holder.bindHeads(adapterContext,data);
        }
    }

    @Override
    public ChatFortuneVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_recycler_chat_live_fortune_layout, parent, false);
        return new ChatFortuneVH(inflate);
    }

    public static class ChatFortuneVH extends BaseViewHolder {
        private RecyclerView recyclerView;
        private RelativeLayout enterLayout;
        /**
         * These are three fixed avatar slots, filled from list indexes 0, 1 and 2.
         */
        private CustomRoundView headView1,headView2,headView3;
        private View newbeeTitle;
        private TextView newbeeTitleText;
        private LinearLayout nullListLayout;
        private ImageView arrowView;
        private View depLine;


        ChatFortuneVH(View itemView) {
            super(itemView);
            initViews(itemView);

        }

        private void initViews(View itemView) {
            recyclerView = itemView.findViewById(R.id.rv_horizon_new);
            enterLayout = itemView.findViewById(R.id.rl_newhose_enter);
             headView1= itemView.findViewById(R.id.iv_head1);
             headView2= itemView.findViewById(R.id.iv_head2);
             headView3= itemView.findViewById(R.id.iv_head3);
            newbeeTitle = itemView.findViewById(R.id.v_newbeetitle);
            newbeeTitleText = itemView.findViewById(R.id.tv_newbee_title);
            arrowView = itemView.findViewById(R.id.iv_arrow_new);
            depLine=itemView.findViewById(R.id.v_dep_line);
            nullListLayout=itemView.findViewById(R.id.ll_fortune_null_list);
            // Only the entry layout is wired to the holder's click handling here. Clicks in the
            // inner list come through dispatchItemClick instead.
            bindClickListener(enterLayout);
        }

        private void bindHeads(Context context,List<ChatListBean> list) {
            // The empty-list notice follows the static flag alone, not this list's size, so it can
            // show next to a non-empty list.
            if (showNullList){
                nullListLayout.setVisibility(View.VISIBLE);
            }else{
                nullListLayout.setVisibility(View.GONE);
            }
            // Each avatar slot is filled when the list has an entry for it. Slots past the end of
            // the list keep their previous image.
            if (list.size()>0){
                ImageLoader.getInstance().createConfig(list.get(0).getHead()).error(R.drawable.icon_nor_avatar).placeholder(R.drawable.icon_nor_avatar).with(context).into(headView1);
            }
            if (list.size()>1){
                ImageLoader.getInstance().createConfig(list.get(1).getHead()).error(R.drawable.icon_nor_avatar).placeholder(R.drawable.icon_nor_avatar).with(context).into(headView2);
            }
            if (list.size()>2){
                ImageLoader.getInstance().createConfig(list.get(2).getHead()).error(R.drawable.icon_nor_avatar).placeholder(R.drawable.icon_nor_avatar) .with(context).into(headView3);
            }
            // An empty list hides the whole section. The divider becomes INVISIBLE rather than
            // GONE, so it still keeps its space.
            if (list.size()<1){
                newbeeTitle.setVisibility(View.GONE);
                newbeeTitleText.setVisibility(View.GONE);
                enterLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                depLine.setVisibility(View.INVISIBLE);
            }else {
                newbeeTitle.setVisibility(View.VISIBLE);
                newbeeTitleText.setVisibility(View.VISIBLE);
                enterLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                depLine.setVisibility(View.VISIBLE);
                String language = UserConfig.getInstance().getLanguageCode();
                // The arrow is flipped 180 degrees for Arabic. The rotation is never reset in this
                // method, so a reused view stays flipped.
                if (language.equals("ar")){
                    arrowView.setRotation(180f);
                }
                // A new layout manager and adapter are built on every bind, replacing those from
                // the previous bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // The inner list's clicks are forwarded through this holder, not handled by the
                // inner adapter.
                NewRecyclerViewAdapter.OnItemClickListener onItemClickListener = this::dispatchItemClick;
                NewRecyclerViewAdapter newRecyclerViewAdapter= new NewRecyclerViewAdapter(context, list,onItemClickListener);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(newRecyclerViewAdapter);
            }
        }
        private  void dispatchItemClick(View view, int position) {
           // The inner list's view and position are passed straight on. Position therefore indexes
           // this row's user list, not the outer adapter's rows.
           itemClickListener.onItemClick(view,position);
        }
    }
}
