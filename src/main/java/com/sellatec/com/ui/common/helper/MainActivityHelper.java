/*
 * Prepares the three-tab bottom navigation for the home screen. It builds a list of tab models
 * (home, message, mine), each with active and inactive icons and colors. It also builds a
 * SparseArray of fragment models keyed 0, 1 and 2 that hold a HomeFragment, a MessageFragment and
 * a FragmentMine. bindBottomBarModels attaches the tab model at list index i to the fragment model
 * with key i, and setupBottomBar turns each bound model into a BottomNavigationItem. The binding
 * step must run before setupBottomBar, which reads each fragment model's tab model without a null
 * check.
 */
package com.sellatec.com.ui.common.helper;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.home.HomeFragment;
import com.sellatec.com.ui.message.MessageFragment;
import com.sellatec.com.ui.mine.fragment.FragmentMine;

import java.util.ArrayList;
import java.util.List;

public class MainActivityHelper {

    /**
     * Held as ActivityHome because the constructor casts its argument, so passing any other
     * ActivityBaseBusiness throws ClassCastException.
     */
    private ActivityHome activity;

    public MainActivityHelper(ActivityBaseBusiness activity) {
        this.activity = (ActivityHome) activity;
    }

    /**
     * Wraps the fragment in a model whose key matches its SparseArray slot; a second call with the
     * same key replaces the earlier entry.
     */
    private void addFragmentModel(SparseArray fragmentModels, int key, Fragment fragment) {
        BottomBarFragmentModel fragmentModel = new BottomBarFragmentModel(key);
        fragmentModel.setFragment(fragment);
        fragmentModels.put(key, fragmentModel);
    }

    public List createBottomBarModels(Context context) {
        // Entries are added in tab order, and that order is the index bindBottomBarModels uses to
        // pair each entry with a fragment key.
        List bottomBarList = new ArrayList(3);
        BottomBarModel b;
        b = new BottomBarModel(R.drawable.icon_home_pro, context.getString(R.string.home));
        b.setActiveColor(R.color.c_28DBAE);
        b.setInactiveIcon(R.drawable.icon_home_nor);
        b.setInactiveColor(R.color.c_A5A6A8);
        bottomBarList.add(b);
        b = new BottomBarModel(R.drawable.icon_message_pro, context.getString(R.string.message));
        b.setActiveColor(R.color.c_28DBAE);
        b.setInactiveIcon(R.drawable.icon_message_nor);
        b.setInactiveColor(R.color.c_A5A6A8);
        bottomBarList.add(b);
        b = new BottomBarModel(R.drawable.icon_mine_pro, context.getString(R.string.mine));
        b.setActiveColor(R.color.c_28DBAE);
        b.setInactiveIcon(R.drawable.icon_mine_nor);
        b.setInactiveColor(R.color.c_A5A6A8);
        bottomBarList.add(b);
        return bottomBarList;
    }

    public SparseArray createFragmentModels() {
        // The initial capacity of 5 only sizes the array; three entries are stored under the
        // contiguous keys 0 to 2.
        final SparseArray<BottomBarFragmentModel> fragmentModels = new SparseArray(5);
        addFragmentModel(fragmentModels, 0, new HomeFragment());
        addFragmentModel(fragmentModels, 1, new MessageFragment());
        addFragmentModel(fragmentModels, 2, new FragmentMine());
        return fragmentModels;
    }

    public boolean hasFragmentModel(SparseArray fragmentModels, int position) {
        // False when the array is null or holds nothing under that key.
        return (fragmentModels != null)
                && (fragmentModels.get(position) != null);
    }

    public void ensureArguments(Fragment fragment) {
        if (fragment != null) {
            // Attaches an empty Bundle only when none is set, so later getArguments() calls on
            // this fragment return non-null; a null fragment is ignored.
            if (fragment.getArguments() == null) {
                fragment.setArguments(new Bundle());
            }
        }
    }

    public void bindBottomBarModels(SparseArray fragmentModels, List modelList) {
        if (modelList != null) {
            for (int i = 0; i < modelList.size(); i++) {
                BottomBarModel model = (BottomBarModel) modelList.get(i);
                // Index i of the list is used as the SparseArray key. List entries with no
                // matching key are skipped, and fragment models with no list entry keep whatever
                // tab model they had.
                BottomBarFragmentModel fragmentModel = (BottomBarFragmentModel) fragmentModels.get(i);
                if (fragmentModel != null) {
                    fragmentModel.setBottomBarModel(model);
                }
            }
        }
    }

    public void setupBottomBar(BottomNavigationBar navigationBar, SparseArray fragmentModels) {
        if ((fragmentModels != null) && (fragmentModels.size() > 0)) {
            // Keys are looked up as 0 to size()-1, so this relies on contiguous keys starting at
            // 0, as createFragmentModels produces. For example, with keys 0 and 2 only i = 0 and 1
            // are tried and key 2 is never reached.
            for (int i = 0; i < fragmentModels.size(); i++) {
                if (fragmentModels.get(i) != null) {
                    BottomBarModel model =
                            ((BottomBarFragmentModel) fragmentModels.get(i)).getBottomBarModel();
                    BottomNavigationItem item =
                            new BottomNavigationItem(model.getIcon(), model.getTitle());
                    item.setInactiveIconResource(model.getInactiveIcon());
                    item.setActiveColorResource(model.getActiveColor()).setInActiveColorResource(model.getInactiveColor());
                    navigationBar.addItem(item);
                }
            }
            // initialise() runs once, after all items are added; a null or empty array adds
            // nothing and skips it.
            navigationBar.initialise();
        }
    }
}
