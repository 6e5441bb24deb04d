/*
 * Pager adapter that passes each call on to another adapter, so it can stand in for that adapter
 * while keeping its pages, titles, widths, saved state and observers. Observer registration is
 * forwarded, so listeners live on the delegate rather than on this object. Data-change notices go
 * to both this adapter's own base logic and the delegate.
 */
package com.sellatec.com.widget.viewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

class PagerAdapterWrapper extends PagerAdapter {
    /**
     * The adapter doing all real work; a null delegate makes every forwarded call fail.
     */
    private PagerAdapter delegate;

    PagerAdapterWrapper(PagerAdapter delegate) {
        this.delegate = delegate;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        delegate.destroyItem(container, position, object);
    }

    @Override public void finishUpdate(ViewGroup container) {
        delegate.finishUpdate(container);
    }

    /**
     * The page count is the delegate's, so any looping padding it adds is kept.
     */
    @Override public int getCount() {
        return delegate.getCount();
    }

    @Override public int getItemPosition(Object object) {
        return delegate.getItemPosition(object);
    }

    @Override public CharSequence getPageTitle(int position) {
        return delegate.getPageTitle(position);
    }

    @Override public float getPageWidth(int position) {
        return delegate.getPageWidth(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        return delegate.instantiateItem(container, position);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    /**
     * The base call runs first, then the delegate notifies the observers registered through
     * registerDataSetObserver, which were stored on the delegate.
     */
    @Override public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        delegate.notifyDataSetChanged();
    }

    /**
     * Stored on the delegate, so a change notice from the delegate reaches this observer.
     */
    @Override public void registerDataSetObserver(DataSetObserver observer) {
        delegate.registerDataSetObserver(observer);
    }

    @Override public void restoreState(Parcelable state, ClassLoader loader) {
        delegate.restoreState(state, loader);
    }

    @Override public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Override public void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
