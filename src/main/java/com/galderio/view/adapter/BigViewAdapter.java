/*
 * Pages through a fixed list of prebuilt views. Each page adds the list's view at that position to
 * the container and removes that view again when the page is destroyed.
 */
package com.galderio.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BigViewAdapter extends PagerAdapter {
    private List<View> datas ;
    public BigViewAdapter(List<View> datas) {
        this.datas=datas;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v=datas.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(datas.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is the view itself, so an identity comparison matches a page to its view.
        return view==object;
    }
}
