/*
 * Lets the user pick up to two "occ" tags and two "eval" tags from two grids and saves them to the
 * profile. initView first seeds the selection lists from a JSON "tags" intent extra. It then loads
 * the tag catalogue, either from the cached config in UserConfig or from a per-language remote
 * request whose listener calls back into loadTags. loadTags parses the "occ" and "eval" maps into
 * index-aligned key and label lists and binds one MyPayAdapter per grid. Item clicks toggle cells
 * and edit the selection lists, which hold keys rather than labels; Save sends those keys through
 * SubmitUserInfoHelper and, on success, closes the screen and posts a refresh event.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.GetTagConfigManager;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.mine.bean.UserInfoBean;
import com.sellatec.com.ui.mine.event.FragmentMineRefresh;
import com.sellatec.com.ui.mine.helper.SubmitUserInfoHelper;
import com.sellatec.com.ui.mine.inf.OnSubmitData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class TagChooseActivity extends ActivityBaseBusiness {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_incenter)
    TextView tvTitleIncenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;
    @BindView(R.id.fl_title_right)
    FrameLayout flTitleRight;
    @BindView(R.id.gv_tag_occup)
    GridView gvTagOccup;
    @BindView(R.id.gv_tag_like)
    GridView gvTagLike;
    private Context context;
    /**
     * Labels (values) and ids (keys) of the two catalogue maps. Both lists of a pair come from the
     * same TreeMap, so index i in the values list and index i in the keys list name the same tag,
     * and grid position i is resolved through the keys list.
     */
    private List occValues, evalValues,occKeys,evalKeys;
    /**
     * Chosen tag keys per grid, capped at two each by the click handlers; they are seeded from the
     * intent extra and are exactly what Save sends.
     */
    private List selectedOcc,selectedEval;
    private TreeMap evalMap, occMap;
    /**
     * JSON of the user's current tags from the "tags" intent extra; when it is null or empty,
     * nothing starts selected.
     */
    private String tagsExtra = "";
    private UserInfoBean.DataBean.TagsBean tagsBean;
    /**
     * Read once when the activity object is created; getView uses it to mirror the check icon for
     * "ar".
     */
    private String language = UserConfig.getInstance().getLanguageCode();
    private SubmitUserInfoHelper submitHelper;
    /**
     * Holds the last submit result; only submitListener writes it.
     */
    private boolean saveSucceeded = false;

    private void loadTags(Map tagsMap) {
        // unbind() in the binding class sets these grids to null, so a tag map delivered after
        // teardown stops here.
        if (null == gvTagOccup || null == gvTagLike) {
            return;
        }
        // Both entries must be present, since a missing "occ" or "eval" key makes toString throw.
        // Each entry's string form is parsed as JSON into a TreeMap, which orders keys:
        // {"b":"Banker","a":"Artist"} gives keys [a, b] and labels [Artist, Banker].
        String evalStr = tagsMap.get("eval").toString();
        String occStr = tagsMap.get("occ").toString();
        evalMap = JSON.parseObject(evalStr, TreeMap.class);
        occMap = JSON.parseObject(occStr, TreeMap.class);
        evalValues = valueList(evalMap);
        occValues = valueList(occMap);
        evalKeys = keyList(evalMap);
        occKeys = keyList(occMap);
        bindAdapters();
    }

    /**
     * The adapters do not read tagsExtra. Which cells show checked comes from the current
     * selection lists. The transparent selector removes the default press highlight, so only the red
     * background marks a chosen cell.
     */
    private void bindAdapters() {
        MyPayAdapter occTagAdapter = new MyPayAdapter(this, occValues,tagsExtra,0);
        MyPayAdapter evalTagAdapter = new MyPayAdapter(this,evalValues,tagsExtra,1);
        gvTagOccup.setAdapter(occTagAdapter);
        gvTagLike.setAdapter(evalTagAdapter);
        gvTagOccup.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvTagLike.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Target of the config listener set in initView; forwards the delivered map unchanged.
     */
    private void onTagMapLoaded(Map tagsMap) {
        loadTags(tagsMap);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        // Binding has to come before any use of the title views and grids below.
        ButterKnife.bind(this);
        tagsExtra = getIntent().getStringExtra("tags");
        submitHelper = new SubmitUserInfoHelper(this);
        occValues = new ArrayList();
        evalValues = new ArrayList();
        occKeys = new ArrayList();
        evalKeys = new ArrayList();
        selectedOcc = new ArrayList();
        selectedEval = new ArrayList();
        // Duplicates are dropped while copying, so one key cannot fill both slots. Malformed JSON
        // or a missing eval array is logged, and whatever was copied before the failure is kept.
        if (null!=tagsExtra&&!tagsExtra.equals("")){
            try {
                Gson gson = new Gson();
                tagsBean = gson.fromJson(tagsExtra,UserInfoBean.DataBean.TagsBean.class);
                if (null != tagsBean.getOcc()) {
                    for (String sOcc : tagsBean.getOcc()) {
                        if (!selectedOcc.contains(sOcc))selectedOcc.add(sOcc);
                    }
                }
                for (String sEval : tagsBean.getEval()) {
                    if (!selectedEval.contains(sEval))selectedEval.add(sEval);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The selection lists are already filled at this point, so whichever path supplies the
        // catalogue, the adapters render the saved checks.
        String tagConfig = UserConfig.getInstance().getTagContent();
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            // Turns the left title view half a turn for the right-to-left Arabic layout.
            tvTitleLeft.setRotation(180.0f);
        }
        if (tagConfig.equals("")) {
            //config not locally stored, read from cloud
            //pick the tag map for the current language
            if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
                GetTagConfigManager.getInstance(this).requestConfig("https://cdn.example/conf/ar/tag_map.json", true);
            } else if (UserConfig.getInstance().getLanguageCode().equals("zh")) {
                GetTagConfigManager.getInstance(this).requestConfig("https://cdn.example/conf/zh/tag_map.json", true);
            } else {
                GetTagConfigManager.getInstance(this).requestConfig("https://cdn.example/conf/en/tag_map.json", true);
            }
            // The listener is attached after the request call; when the map arrives it reaches
            // loadTags through onTagMapLoaded.
            GetTagConfigManager.getInstance(this).setListener(tagsMap -> onTagMapLoaded(tagsMap));
        } else {
            loadTags(JSON.parseObject(UserConfig.getInstance().getTagContent(), Map.class));
        }
        tvTitleCenter.setText(getString(R.string.my_tag));
        tvTitleRight.setText(getString(R.string.save));
    }

    /**
     * finish() only schedules teardown, so the FragmentMineRefresh event is still posted from here
     * to EventBus subscribers.
     */
    private void savaDateAndFinish() {
        finish();
        EventBus.getDefault().post(new FragmentMineRefresh());
    }

    @OnClick({R.id.fl_title_left, R.id.fl_title_right})
    @Override
    protected void onViewClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.fl_title_left:
                // Back closes without submitting, so changes made on this screen are dropped.
                this.finish();
                break;
            case R.id.fl_title_right:
                // Keys, not labels, are saved, in the order they were chosen: picking "b" and then
                // "a" sends ["b", "a"] for that list.
                UserInfoBean.DataBean.TagsBean tagsBeans = new UserInfoBean.DataBean.TagsBean();
                tagsBeans.setOcc(selectedOcc);
                tagsBeans.setEval(selectedEval);
                String jsonSave = new Gson().toJson(tagsBeans);
                // Only the third argument carries data; the screen stays open until submitListener
                // reports success.
                submitHelper.submitUserInfo("", "", jsonSave, "", 0, "", "", "", submitListener);
                break;
        }
    }

    private OnSubmitData submitListener = new OnSubmitData() {
        @Override
        public void onSubmitCompleted(boolean success) {
            // On failure nothing else runs, so the user stays on the screen and can tap Save
            // again.
            saveSucceeded = success;
            if (success) {
                savaDateAndFinish();
            }
        }
        @Override
        public void onSubmitCompletedWithCode(boolean success, int resCode) {}
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_tagchoose;
    }

    @Override
    protected void onDestroy() {
        // Swaps in a no-op listener so the listener set in initView, which calls back into this
        // activity, is replaced before it goes away.
        GetTagConfigManager.getInstance(this).setListener(tagsMap -> { });
        super.onDestroy();
    }

    @Override
    public void initListener() {
        // A cell's checked state is read from the visibility of its check icon, which getView and
        // these handlers keep in step with the selection list.
        gvTagOccup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                View itemView = view;
                ViewGroup tagParentRl = itemView.findViewById(R.id.rl_tag_item_parent);
                ImageView ivItemCheck = itemView.findViewById(R.id.iv_img_choose);
                if (ivItemCheck.getVisibility() == View.GONE) {
                    // At most two per grid: with two keys already chosen, tapping a third
                    // unchecked cell shows a toast and changes nothing.
                    if (selectedOcc.size()<2){
                        tagParentRl.setBackground(context.getResources().getDrawable(R.drawable.grid_tag_item_red_shape));
                        ivItemCheck.setVisibility(View.VISIBLE);
                        // position indexes occKeys, which lines up with the labels the adapter
                        // shows.
                        selectedOcc.add((String)occKeys.get(position));
                    }else {
                        ToastUtils.showTaost(context,getString(R.string.me_tag_great_two));
                    }
                } else {
                    tagParentRl.setBackground(context.getResources().getDrawable(R.drawable.bg_countries_circle));
                    ivItemCheck.setVisibility(View.GONE);
                    // Finds this cell's key in the list by string equality and removes it by
                    // value.
                    for (int i = 0; i < selectedOcc.size(); i++) {
                        if (((String)occKeys.get(position)).equals(selectedOcc.get(i))) {
                            selectedOcc.remove(selectedOcc.get(i));
                        }
                    }
                }
            }
        });

        // Same toggle as the "occ" grid, applied to evalKeys and selectedEval with the same
        // two-item cap.
        gvTagLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                View itemView = view;
                ViewGroup tagParentRl = itemView.findViewById(R.id.rl_tag_item_parent);
                ImageView ivItemCheck = itemView.findViewById(R.id.iv_img_choose);
                if (ivItemCheck.getVisibility() == View.GONE) {
                    if (selectedEval.size()<2){
                        tagParentRl.setBackground(context.getResources().getDrawable(R.drawable.grid_tag_item_red_shape));
                        ivItemCheck.setVisibility(View.VISIBLE);
                        selectedEval.add((String)evalKeys.get(position));
                    }else {
                        ToastUtils.showTaost(context,getString(R.string.me_tag_great_two));
                    }
                } else {
                    tagParentRl.setBackground(context.getResources().getDrawable(R.drawable.bg_countries_circle));
                    ivItemCheck.setVisibility(View.GONE);
                    for (int i = 0; i < selectedEval.size(); i++) {
                        if (((String)evalKeys.get(position)).equals(selectedEval.get(i))) {
                            selectedEval.remove(selectedEval.get(i));
                        }
                    }
                }
            }
        });
    }

    /**
     * Cell adapter for one grid. tagType 0 matches cells against occKeys and selectedOcc; any other
     * value uses evalKeys and selectedEval.
     */
    private class MyPayAdapter extends BaseAdapter {
        List items;
        Context context;
        private LayoutInflater inflater;
        boolean selectable = true;
        String tagsText;
        int tagType;

        public MyPayAdapter(Context context, List items,String tagsText,int tagType) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.tagsText = tagsText;
            this.tagType = tagType;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new cell and ignores convertView. The checked look is rebuilt
            // from the current selection lists.
            View rootView = inflater.inflate(R.layout.gv_tag_item, null);
            TextView tag = rootView.findViewById(R.id.tv_gv);
            tag.setText((CharSequence) items.get(position));
            ImageView ivChoose = rootView.findViewById(R.id.iv_img_choose);
            // Mirrors the check icon horizontally for Arabic.
            if (language.equals("ar")){
                ivChoose.setScaleX(-1);
            }
            ViewGroup tagParentRl = rootView.findViewById(R.id.rl_tag_item_parent);
            // A cell is checked when its key is in the selection list; each stored key's string
            // form is compared with the key at this position.
            if (0==tagType) {
                if (null!=selectedOcc){
                    for (Object selectedOccKey: selectedOcc) {
                        if (selectedOccKey.toString().equals(occKeys.get(position))){
                            tagParentRl.setBackground(context.getResources().getDrawable(R.drawable.grid_tag_item_red_shape));
                            ivChoose.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else if (null!=selectedEval){
                for (Object selectedEvalKey: selectedEval) {
                    if (selectedEvalKey.toString().equals(evalKeys.get(position))){
                        tagParentRl.setBackground(context.getResources().getDrawable(R.drawable.grid_tag_item_red_shape));
                        ivChoose.setVisibility(View.VISIBLE);
                    }
                }
            }
            return rootView;
        }
    }

    /**
     * Copies the map's values in ascending key order, so they match keyList index for index. Any
     * exception, such as a null map, is logged and null is returned.
     */
    private List valueList(TreeMap map) {
        List list = null;
        try {
            Collection collection = map.values();
            int length = collection.size();
            list = new ArrayList(collection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Copies the keys in ascending order; on any exception it logs and returns null, like
     * valueList.
     */
    private List keyList(TreeMap map) {
        List list = null;
        try {
            Collection collection = map.keySet();
            int length = collection.size();
            list = new ArrayList(collection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
