package com.sellatec.com.widget.vlayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The vlayout DelegateAdapter the lists use; sub-adapters extend JCDelegateAdapter.Adapter.
 */
public class JCDelegateAdapter extends DelegateAdapter {

    public JCDelegateAdapter(VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }
}
