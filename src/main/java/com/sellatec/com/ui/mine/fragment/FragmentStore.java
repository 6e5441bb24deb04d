/*
 * Runs one store tab. A store type string from the arguments ("store_headwear", "store_rider" or
 * "store_uniqueid") decides which products are requested and how they are shown. Banners and
 * products load in parallel into a two-column grid, with the banner as a full-width first row.
 * Tapping a product opens a detail dialog, then createStoreOrder creates an order, and a confirm
 * dialog leads to payOrder, which either pays the order or cancels it. After a successful payment
 * the dialogs close, the list reloads, a finish dialog offers the backpack, and user info is
 * reloaded.
 */
package com.sellatec.com.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.home.params.GetBannerReqParams;
import com.sellatec.com.base.api.home.params.GetRoomInfoParams;
import com.sellatec.com.base.api.user.request.GetStoreInfoParams;
import com.sellatec.com.base.api.user.request.RiderOrderParams;
import com.sellatec.com.base.api.user.request.RiderPayOrderParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.chat.adapter.AdapterChatFortune;
import com.sellatec.com.ui.chat.bean.BannerListBean;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.mine.activity.BackpackActivity;
import com.sellatec.com.ui.mine.activity.GooglePayActivit;
import com.sellatec.com.ui.mine.activity.WebBrowserActivity;
import com.sellatec.com.ui.mine.adapter.StoreListAdapter;
import com.sellatec.com.ui.mine.adapter.UniqueIdListAdapter;
import com.sellatec.com.ui.mine.bean.RiderOrderBean;
import com.sellatec.com.ui.mine.bean.RiderPayBean;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.dialog.FragmentDialogBuyIdInfo;
import com.sellatec.com.ui.mine.dialog.FragmentDialogRiderInfo;
import com.sellatec.com.ui.mine.dialog.PayIdFinishDialog;
import com.sellatec.com.ui.mine.dialog.PayRideFinishDialog;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;
import com.sellatec.com.widget.vlayout.JCDelegateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentStore extends FragmentBaseBusiness {

    /**
     * Read from the "fragmentsaction" argument in onCreateView. Loading, adapter setup and click
     * handling all call equals on it directly, so it must be set before the delegate adapter is
     * built.
     */
    private String storeType;
    private RecyclerViewLoadMore recyclerView;
    private JCDelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    private StoreListAdapter storeAdapter;
    private AdapterChatFortune fortuneAdapter;
    /**
     * Holds at most one element: the whole parsed BannerListBean, shared with the fortune adapter.
     * It stays null until banners load, and handleBannerClick checks it before acting.
     */
    private List bannerList;
    /**
     * Created lazily and reused for every rider or headwear tap; payOrder dismisses it after a
     * successful payment.
     */
    private FragmentDialogRiderInfo riderInfoDialog;

    private PayRideFinishDialog payRideFinishDialog;


    private UniqueIdListAdapter uniqueIdAdapter;
    /**
     * Unique-id counterpart of riderInfoDialog, also reused and dismissed by payOrder on success.
     */
    private FragmentDialogBuyIdInfo buyIdInfoDialog;

    private PayIdFinishDialog payIdFinishDialog;

    private CustomSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Visible unique-id products after sorting; showItemDetail indexes into this list rather than
     * the adapter's list.
     */
    private List<StoreListBean> uniqueIdList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Shows the final price before paying for a unique id. hasdiscount only picks between two text
     * templates, and each is filled with the server price as a string.
     */
    private void showRepayDialog(int prodpriceid, int orderid, int price, boolean hasdiscount) {
        // The order is paid only when the user confirms; any other dismissal cancels it
        final boolean[] mcancel = {true};
        CustomDialog dialog = new CustomDialog();
        if (hasdiscount) {
            dialog.setTitleAndContent(getString(R.string.tip), String.format(getString(R.string.repay_id_tips), price + ""));
        } else {
            dialog.setTitleAndContent(getString(R.string.tip), String.format(getString(R.string.repay_id_tips_orgin), price + ""));
        }
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onCancel() {
                mcancel[0] = true;
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onEnsure() {
                mcancel[0] = false;
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");
        // The listener is attached after show and fires on any dismissal, so a pay or cancel
        // request for orderid, with type 1, follows the button press or any other close.
        dialog.setDismissListener(new BaseDialogFragment.OnDialogFragmentDismissListener() {
            @Override
            public void onDismissed() {
                payOrder(orderid, 1, mcancel[0]);
            }
        });
    }

    /**
     * Opens the live room as audience; the room bean travels inside a nested Bundle under
     * "infobundle", not directly in the intent extras.
     */
    private void openLiveRoom(ChatListBean data) {
        Intent intent = new Intent(getActivity(), LiveActivity.class);
        intent.putExtra("livetype", "auidence");
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", data);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    /**
     * Category 0 opens the banner URL in the in-app browser. Category 1 opens a live room, but
     * only for a positive room id. Any other category does nothing.
     */
    private void onBannerClick(BannerListBean.DataBean data) {
        if (data.getCategory() == 0) {
            Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
            intent.putExtra("key_browser_url", data.getUrl());
            intent.putExtra("key_browser_title", data.getTitle());
            startActivity(intent);
        } else if (data.getCategory() == 1) {
            if (data.getRoomid() > 0) {
                loadRoomAndOpen(data.getRoomid());
            }
        }
    }

    /**
     * Fetches the room's details first and opens it only when the request succeeds; an exception
     * while opening is printed, not rethrown.
     */
    private void loadRoomAndOpen(int roomId) {
        GetRoomInfoParams params = new GetRoomInfoParams();
        params.setRid(roomId);
        params.setMethod("get_room_info");
        RetrofitServiceManager.getInstance()
                .getHomeService()
                .getRoomInfo(CustomRequestBody.toRequestBody(params))
                .compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<ChatListBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<ChatListBean> result) {
                        if (!isSuccess) {
                            return;
                        }
                        try {
                            openLiveRoom(result.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The observer is typed as String, so the body is parsed here with Gson. The whole bean is
     * wrapped as a single list element, giving the fortune adapter exactly one row, which is grid
     * position 0.
     */
    private void loadBanners() {

        GetBannerReqParams params = new GetBannerReqParams();
        params.setArea("0");
        params.setBanner_type(1);
        params.setMethod("get_banner_list");
        RetrofitServiceManager.getInstance()
                .getHomeService()
                .getBannerList(CustomRequestBody.toRequestBody(params))
                .compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean isSuccess, String result) {
                        if (!isSuccess) {
                            return;
                        }
                        BannerListBean banner = new Gson().fromJson(result, BannerListBean.class);
                        bannerList = new ArrayList(1);
                        bannerList.add(banner);
                        getFortuneAdapter().setDataList(bannerList);
                        // The store adapter is notified too, since the banner row's arrival shifts
                        // the positions of the section after it.
                        getStoreAdapter().notifyDataSetChanged();
                        getFortuneAdapter().notifyDataSetChanged();
                    }
                });

    }

    /**
     * Maps the store type to a product type id: headwear 2, rider 1, unique id 3. Any other type
     * sends no product type id.
     */
    private void loadStoreList() {
        GetStoreInfoParams params = new GetStoreInfoParams();
        params.setLang(UserConfig.getInstance().getLanguageCode());
        if (storeType.equals("store_headwear")) {
            params.setProd_type_id(2);
        } else if (storeType.equals("store_rider")) {
            params.setProd_type_id(1);


        } else if (storeType.equals("store_uniqueid")) {
            params.setProd_type_id(3);

        }

        RetrofitServiceManager.getInstance()
                .getHomeService()
                .getStoreInfo(CustomRequestBody.toRequestBody(params))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<StoreListBean>>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<List<StoreListBean>> result) {
                        try {
                            // The spinner is stopped before the error code is checked, so it stops
                            // even when the server reports an error; in that case the shown data
                            // is left unchanged.
                            swipeRefreshLayout.setRefreshing(false);
                            if (result.getErrcode() == 0) {
                                List<StoreListBean> list = result.getData();
                                // Sorts in place using StoreListBean's own ordering, so both
                                // stores show items in that order.
                                Collections.sort(list);
                                // Cleared on every successful response, whatever the store type.
                                uniqueIdList.clear();
                                if (storeType.equals("store_uniqueid")) {

                                    // Hidden items are dropped. For example, 5 items with 2 hidden
                                    // give 3 rows, and row indexes then refer to the filtered
                                    // list.
                                    for (StoreListBean item : list) {
                                        if (item.isVisible()) {
                                            uniqueIdList.add(item);
                                        }
                                    }

                                    getUniqueIdAdapter().setDataList(uniqueIdList);
                                    getUniqueIdAdapter().notifyDataSetChanged();


                                } else {


                                    // Non-unique stores show the full sorted list, hidden flag
                                    // ignored.
                                    getStoreAdapter().setDataList(list);
                                    getStoreAdapter().notifyDataSetChanged();


                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void initListener() {
        // All three adapters get listeners, even though only one product adapter is placed in the
        // delegate.
        getStoreAdapter().setOnItemClickListener((view, pos) -> onStoreItemEvent(view, pos));
        getUniqueIdAdapter().setOnItemClickListener((view, pos) -> onUniqueIdItemEvent(view, pos));
        getFortuneAdapter().setOnItemClickListener((view, pos) -> onBannerItemEvent(view, pos));
    }

    /**
     * Created on first use with an empty list and a linear helper, so data and listeners can be
     * set before any response arrives; the next two getters follow the same pattern.
     */
    public StoreListAdapter getStoreAdapter() {
        if (storeAdapter == null) {
            storeAdapter = new StoreListAdapter(getActivity());
            storeAdapter.setDataList(new ArrayList<StoreListBean>());
            storeAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return storeAdapter;
    }

    public UniqueIdListAdapter getUniqueIdAdapter() {
        if (uniqueIdAdapter == null) {
            uniqueIdAdapter = new UniqueIdListAdapter(getActivity());
            uniqueIdAdapter.setDataList(new ArrayList<StoreListBean>());
            uniqueIdAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return uniqueIdAdapter;
    }

    public AdapterChatFortune getFortuneAdapter() {
        if (fortuneAdapter == null) {
            fortuneAdapter = new AdapterChatFortune(getActivity());
            fortuneAdapter.setDataList(new ArrayList<BannerListBean>());
            fortuneAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return fortuneAdapter;
    }

    public VirtualLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new VirtualLayoutManager(getActivity());
        }
        return layoutManager;
    }

    /**
     * Section 0 is always the banner; section 1 is the unique-id adapter or the store adapter,
     * chosen once on first call, so a later change to storeType does not swap sections.
     */
    public JCDelegateAdapter getDelegateAdapter() {
        if (delegateAdapter == null) {
            delegateAdapter = new JCDelegateAdapter(getLayoutManager());
            delegateAdapter.addAdapter(0, getFortuneAdapter());
            if (storeType.equals("store_uniqueid")) {
                delegateAdapter.addAdapter(1, getUniqueIdAdapter());
            } else {
                delegateAdapter.addAdapter(1, getStoreAdapter());
            }
        }
        return delegateAdapter;
    }

    // Maps a position in the combined list to an index in the adapter's data, or 0 if out of range
    private int resolveUniqueIdPosition(int position) {
        int realPos = 0;
        if (ToolList.isNotEmpty(getUniqueIdAdapter().getDataList())
                && ToolList.getSize(getUniqueIdAdapter().getDataList()) > position - getUniqueIdAdapter().getStartPosition()) {
            realPos = position - getUniqueIdAdapter().getStartPosition();
        }
        return realPos;
    }

    /**
     * Converts a grid position to a data index by subtracting the adapter's start position. With
     * the banner at position 0 and the store section starting at 1, a tap at position 3 gives
     * index 2. An index at or past the list size falls back to 0.
     */
    private int resolveStorePosition(int position) {
        int realPos = 0;
        if (ToolList.isNotEmpty(getStoreAdapter().getDataList())
                && ToolList.getSize(getStoreAdapter().getDataList()) > position - getStoreAdapter().getStartPosition()) {
            realPos = position - getStoreAdapter().getStartPosition();
        }
        return realPos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Must run before the span lookup and getDelegateAdapter below, which both read
            // storeType.
            storeType = bundle.getString("fragmentsaction");
        }

        recyclerView = (RecyclerViewLoadMore) findView(R.id.rv_store_list);
        swipeRefreshLayout = (CustomSwipeRefreshLayout) findView(R.id.csrl_storelist_refresh);
        recyclerView.setLayoutManager(new VirtualLayoutManager(getActivity()));
        // Two columns. The span lookup makes position 0 (the banner) span both, unique-id rows
        // span both, and other products take one column each, so rider position 3 sits beside
        // position 4.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i == 0) {
                    return 2;
                }
                if (storeType.equals("store_uniqueid")) {
                    return 2;
                } else {
                    return 1;
                }

            }
        });
        // This grid manager replaces the one set above and is the one that lays out the list.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(getDelegateAdapter());
        // Banners load once here; pull-to-refresh reloads only the product list.
        loadBanners();
        loadStoreList();
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        return rootView;
    }

    private void onStoreItemEvent(View v, int pos) {
        handleItemClick(v, pos);
    }


    private void onUniqueIdItemEvent(View v, int pos) {
        handleItemClick(v, pos);
    }


    private void onBannerItemEvent(View v, int pos) {
        handleBannerClick(v, pos);
    }

    /**
     * The spinner is switched on here and off again in loadStoreList's response handler.
     */
    private void onRefresh() {


        swipeRefreshLayout.setRefreshing(true);
        loadStoreList();


    }

    /**
     * Cancel only closes the dialog; confirm opens GooglePayActivit before closing it.
     */
    private void showBalanceNotEnough() {
        CustomDialog dialog = new CustomDialog();
        dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.balance_not_enough));
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onCancel() {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onEnsure() {
                startActivity(new Intent(getActivity(), GooglePayActivit.class));
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");
    }

    /**
     * Asks for confirmation only when the user already has a unique product id above zero. Here
     * the flag is true only after confirm, and only then is a type 1 order created; with no
     * existing id the order is created at once.
     */
    private void confirmCoverAndBuy(int ppid, int prodid, boolean discount, int price) {


        if (UserConfig.getInstance().getUnqueProdId() > 0) {
            final boolean[] mcancel = {false};


            CustomDialog dialog = new CustomDialog();
            dialog.setTitleAndContent(getActivity().getString(R.string.tip), getActivity().getString(R.string.cover_unqueid_tips));
            dialog.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onCancel() {
                    mcancel[0] = false;
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onEnsure() {
                    mcancel[0] = true;
                    dialog.dismissAllowingStateLoss();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "CustomDialogCover");
            dialog.setDismissListener(new BaseDialogFragment.OnDialogFragmentDismissListener() {
                @Override
                public void onDismissed() {


                    if (mcancel[0]) {
                        createStoreOrder(ppid, prodid, 1);
                    }


                }
            });


        } else {
            createStoreOrder(ppid, prodid, 1);
        }
    }

    /**
     * Rider and headwear purchases always order by price id, type 1.
     */
    private void purchaseStoreItem(int ppid, int prodid) {
        createStoreOrder(ppid, prodid, 1);
    }

    /**
     * Type 1 sends the price id and type 2 sends the product id; other types send neither. Every
     * call in this fragment passes 1.
     */
    final void createStoreOrder(int ppid, int prodid, int type) {
        RiderOrderParams params = new RiderOrderParams();

        params.setType(type);

        if (type == 1) {
            params.setProd_price_id(ppid);
        } else if (type == 2) {
            params.setProd_id(prodid);
        }

        RetrofitServiceManager.getInstance()
                .getHomeService()
                .getStoreOrder(CustomRequestBody.toRequestBody(params))
                .compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean isSuccess, String result) {
                        if (!isSuccess) {
                            return;
                        }
                        RiderOrderBean orderBean = new Gson().fromJson(result, RiderOrderBean.class);
                        if (orderBean.getErrcode() == 0) {
                            // Unique ids go through showRepayDialog with the server's price and
                            // discount flag; other stores get a plain confirm dialog below.
                            if (storeType.equals("store_uniqueid")) {
                                if (orderBean.getData().isHas_discount()) {//有折扣
                                    showRepayDialog(ppid, orderBean.getData().getOrder_id(), orderBean.getData().getPrice(), true);
                                } else {
                                    showRepayDialog(ppid, orderBean.getData().getOrder_id(), orderBean.getData().getPrice(), false);
                                }
                            } else {
                                CustomDialog dialog = new CustomDialog();
                                dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.confirm_to_buy_order));
                                dialog.setClickListener(new CustomDialog.ClickListener() {
                                    @Override
                                    public void onCancel() {
                                        // Cancelling here still sends a request, so the server
                                        // cancels the order it just created; confirm sends the
                                        // payment instead.
                                        payOrder(orderBean.getData().getOrder_id(), 1, true);
                                        dialog.dismissAllowingStateLoss();
                                    }

                                    @Override
                                    public void onEnsure() {
                                        payOrder(orderBean.getData().getOrder_id(), 1, false);
                                        dialog.dismissAllowingStateLoss();
                                    }
                                });
                                dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");
                            }
                        } else if (orderBean.getErrcode() == 534) {
                            if (payIdFinishDialog == null) {
                                payIdFinishDialog = new PayIdFinishDialog();
                            }
                            payIdFinishDialog.setClickListener(() -> {
                                payIdFinishDialog.dismissAllowingStateLoss();

                            });
                            // Showing a DialogFragment that is already added throws
                            // IllegalStateException, so a repeat response while it is visible does
                            // not show it again.
                            if (!payIdFinishDialog.isAdded()) {
                                payIdFinishDialog.show(getActivity().getSupportFragmentManager(), "PayRideFinishDialog");
                            }
                        } else {
                            // Any other code shows only the numeric error code in a toast.
                            ToastUtils.getshortToast(getActivity(), "errorcode " + orderBean.getErrcode());
                        }
                    }
                });
    }

    /**
     * Only views with the item_banner id react. The banner data comes from that view's tag, and a
     * click before banners have loaded is ignored.
     */
    private void handleBannerClick(View v, int pos) {
        switch (v.getId()) {
            case R.id.item_banner:
                if (bannerList != null && bannerList.size() > 0) {
                    onBannerClick((BannerListBean.DataBean) v.getTag(R.id.item_banner));
                }
                break;

            default:
                break;
        }
    }

    /**
     * The clicked view's id picks the mapping: cl_id_list_parent rows go through the unique-id
     * offset, and v_rider_list_parent rows through the store offset.
     */
    private void handleItemClick(View v, int pos) {

        switch (v.getId()) {
            case R.id.cl_id_list_parent:
                showItemDetail(resolveUniqueIdPosition(pos));
                break;
            case R.id.v_rider_list_parent:
                showItemDetail(resolveStorePosition(pos));
                break;
            default:
                break;


        }
    }

    /**
     * pos is already a data index produced by one of the resolve methods, not a grid position.
     */
    private void showItemDetail(int pos) {
        if (storeType.equals("store_uniqueid")) {
            if (buyIdInfoDialog == null) {
                buyIdInfoDialog = new FragmentDialogBuyIdInfo();
            }
            // The dialog may already have been created above, but nothing is shown while the
            // filtered list is empty.
            if (uniqueIdList.size() < 1)
                return;
            StoreListBean data = uniqueIdList.get(pos);
            // Items without price entries are skipped, since the check below reads the first
            // entry.
            if (data == null || data.getProd_price_list().isEmpty()) {
                return;
            }
            // Only the first price entry is checked. When it is sold out, no dialog opens.
            if (!data.getProd_price_list().get(0).isIs_sold_out()) {
                buyIdInfoDialog.setStoreData(data, storeType);
            } else {
                return;
            }


            buyIdInfoDialog.showDialog(getActivity().getSupportFragmentManager());
            // The order listener is set after showing and replaced on each tap, so it always
            // refers to the current dialog use.
            buyIdInfoDialog.setOrderListener((ppid, productid, discount, price) -> confirmCoverAndBuy(ppid, productid, discount, price));


        } else {
            if (riderInfoDialog == null) {
                riderInfoDialog = new FragmentDialogRiderInfo();
            }
            // Indexes the adapter's own list, which for these stores is the full sorted list.
            StoreListBean data = getStoreAdapter().getDataList().get(pos);
            if (data == null) {
                return;
            }
            riderInfoDialog.setStoreData(data, storeType);
            riderInfoDialog.showDialog(getActivity().getSupportFragmentManager());
            riderInfoDialog.setOrderListener((ppid, productid) -> purchaseStoreItem(ppid, productid));
        }

    }

    /**
     * Sends the order id, type and cancel flag. On cancel, any successful response is ignored;
     * errors are reported only for payment requests.
     */
    private void payOrder(int orderid, int type, boolean cancel) {
        RiderPayOrderParams params = new RiderPayOrderParams();
        params.setOrder_id(orderid);
        params.setType(type);
        params.setCancel(cancel);
        RetrofitServiceManager.getInstance()
                .getHomeService()
                .payStoreOrder(CustomRequestBody.toRequestBody(params))
                .compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean isSuccess, String result) {
                        if (!isSuccess) {
                            return;
                        }
                        if (cancel) {
                            return;
                        }
                        RiderPayBean payBean = new Gson().fromJson(result, RiderPayBean.class);
                        if (payBean.getErrcode() == 0) {
                            // Both detail dialogs are closed, because at this point it is not
                            // known which flow led here.
                            if (riderInfoDialog != null) {
                                riderInfoDialog.dismissAllowingStateLoss();
                            }
                            if (buyIdInfoDialog != null) {
                                buyIdInfoDialog.dismissAllowingStateLoss();
                            }
                            // Reloads the product list so it shows the state after the purchase.
                            loadStoreList();
                            if (payRideFinishDialog == null) {
                                payRideFinishDialog = new PayRideFinishDialog();
                            }
                            // The finish dialog's button closes it and opens the current user's
                            // backpack, passing the user id as a long.
                            payRideFinishDialog.setClickListener(() -> {
                                payRideFinishDialog.dismissAllowingStateLoss();

                                Intent intent = new Intent(getActivity(), BackpackActivity.class);
                                intent.putExtra("aimuserid", ToolNumber.toLong(UserConfig.getInstance().getUserId()));
                                startActivity(intent);
                            });
                            if (!payRideFinishDialog.isAdded()) {
                                payRideFinishDialog.show(getActivity().getSupportFragmentManager(), "PayRideFinishDialog");
                            }
                            // Reloads the current user's info with the stored id and token;
                            // Long.parseLong here needs a numeric id string.
                            new GetUserInfoHelper(getActivity(), null).loadUserInfo(Long.parseLong(UserConfig.getInstance().getUserId()), UserConfig.getInstance().getUserToken());
                        } else if (payBean.getErrcode() == 1004) {
                            showBalanceNotEnough();
                        } else {
                            ToastUtils.getshortToast(getActivity(), "errorcode " + payBean.getErrcode());
                        }

                    }
                });
    }
}
