/*
 * Loads the backpack of the user whose id arrives under "aimuserid" and splits it into three grid
 * sections, each replaced by its empty view when its list is null or empty. initView reads the id
 * and builds the ProdOperationHelper before calling loadBackpack, which needs both. The wear
 * callback calls loadBackpack again, so all three sections are rebuilt with fresh adapters. Wear
 * works only when the id matches the signed-in user, while renew opens the store on any backpack.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.ui.mine.adapter.BackpackListAdapter;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.helper.ProdOperationHelper;

import java.util.List;

/**
 * 背包: the headwear, riders and unique IDs a user owns ("aimuserid" in the intent). On one's own
 * backpack a tap on wear puts the item on; an empty section leads to the store.
 */
public class BackpackActivity extends ActivityBaseBusiness {

    FrameLayout flTitleLeft;
    TextView tvTitleLeft;
    View viewTopBarBottom;
    TextView tvTitleCenter;
    View vNullHeadwearBtn;
    ConstraintLayout vNullHeadwearBg;
    RecyclerView rvHeadwear;
    ConstraintLayout clHeadwearParent;
    View vNullRiderBtn;
    ConstraintLayout vNullRiderBg;
    RecyclerView rvRider;
    ConstraintLayout clRiderParent;
    View vNullIdBtn;
    ConstraintLayout vNullIdBg;
    RecyclerView rvId;
    ConstraintLayout clIdParent;

    private long aimUserId;
    private ProdOperationHelper prodOperationHelper;

    /**
     * Only the title's back area closes the screen. Any other view id passed here opens
     * StorePackActivity, not just the empty-section buttons.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fl_title_left) {
            finish();
        } else {
            // Every empty section's button leads to the store.
            startActivity(new Intent(this, StorePackActivity.class));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the extra the id defaults to 0, and that 0 is passed to loadBackpackList
        // unchanged.
        aimUserId = getIntent().getLongExtra("aimuserid", 0);
        prodOperationHelper = new ProdOperationHelper(this, "");
        loadBackpack();
    }

    /**
     * Converts the signed-in user's id with ToolNumber.toLong before comparing, because the target
     * id is a long. Only a match lets wear taps through.
     */
    private boolean isOwnBackpack() {
        return aimUserId == ToolNumber.toLong(UserConfig.getInstance().getUserId());
    }

    /**
     * Type 2 items are headwear, type 1 riders and type 3 unique IDs.
     */
    private void loadBackpack() {
        // The callback hands back its lists in type 2, 1, 3 order, which is why the first list
        // fills the headwear section.
        prodOperationHelper.loadBackpackList(aimUserId, (typeTwoProducts, typeOneProducts, typeThreeProducts) -> {
            showSection(rvHeadwear, vNullHeadwearBg, typeTwoProducts);
            showSection(rvRider, vNullRiderBg, typeOneProducts);
            showSection(rvId, vNullIdBg, typeThreeProducts);
        });
    }

    /**
     * products stays a raw List because all three sections share this method, and items are cast
     * to StoreListBean only when wear is tapped. Each call sets a new adapter and a three-column
     * GridLayoutManager, so a reload replaces the previous list.
     */
    private void showSection(RecyclerView recyclerView, View emptyView, List products) {
        if (ToolList.isNullOrEmpty(products)) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        BackpackListAdapter adapter = new BackpackListAdapter(this);
        adapter.setDataList(products);
        adapter.setOnItemClickListener((view, position) -> {
            // On another user's backpack a wear tap matches neither branch, so nothing happens.
            if (view.getId() == R.id.tv_wear && isOwnBackpack()) {
                StoreListBean product = (StoreListBean) products.get(position);
                // The reload runs from the wear callback, so the sections are refetched only after
                // wearItem hands control back.
                prodOperationHelper.wearItem(product.getProd_id(), prodId -> loadBackpack());
            } else if (view.getId() == R.id.tv_renew) {
                startActivity(new Intent(this, StorePackActivity.class));
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_backpack;
    }
}
