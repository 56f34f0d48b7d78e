/*
 * Feeds a ViewPager one page per drawable resource ID in the list. instantiateItem inflates the
 * card layout, sets its image from the ID at that position, adds the view to the container and
 * returns that view as the page key. isViewFromObject matches the key by identity, and destroyItem
 * removes that same view from the container.
 */
package com.tordenex.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tordenex.bus.R;
import com.tordenex.bus.utils.LogUtils;

import java.util.List;

public class cardViewAdapter extends PagerAdapter {
    private List<Integer> list;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Overwritten by each instantiateItem call, so it refers only to the image of the most
     * recently created page.
     */
    private ImageView iv;
    public cardViewAdapter(Context context, List<Integer> list) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        container.removeView((View) object);
        LogUtils.i(position + "");
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below;
        // without that addView call the pager would have nothing to display.
        final View view = inflater.inflate(R.layout.cardview, container, false);
        iv = view.findViewById(R.id.image_card);
        iv.setImageResource(list.get(position));
        LogUtils.i(list.get(position) + "");
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
