/*
 * Supplies tutorial pages to a ViewPager, inflating one layout per page and filling it by
 * position: page 0 shows the scrolling view, while pages 1 to 3 show a message over a background
 * image. Each created view is stored by position in mHolderArray so destroyItem can remove that
 * same view from the container. The page count lives in mSize, and addItem and removeItem change
 * it and notify the pager.
 */
package com.drarorex.transparent.shadow.camera.tut;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarorex.transparent.shadow.camera.R;

public class TutorialAdapter extends PagerAdapter {

    private Context mContext;
    private int mSize;
    /**
     * Maps each position to the page view last created for it; re-instantiating a position
     * overwrites its entry.
     */
    private final SparseArray<View> mHolderArray = new SparseArray<>();


    public TutorialAdapter(Context context, int count) {
        mContext = context;
        this.mSize = count;
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView(mHolderArray.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        final LayoutInflater inflater = (LayoutInflater) view.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_tutorial, null);

        ScrollView mScrollView = (ScrollView) v.findViewById(R.id.id_tut_scrollview);
        RelativeLayout mRelativeLayout = (RelativeLayout) v.findViewById(R.id.id_tut_group);
        TextView mTextView = (TextView) v.findViewById(R.id.id_tut_msg);

        // Positions above 3 match no branch and keep the layout's inflated visibility and
        // background.
        if (position == 0) {
            mScrollView.setVisibility(View.VISIBLE);
            mTextView.setVisibility(View.GONE);
        } else if (position == 1) {
            mScrollView.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(mContext.getString(R.string.txt_tut1));
            mRelativeLayout.setBackgroundResource(R.drawable.img_tut1);
        } else if (position == 2) {
            mScrollView.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(mContext.getString(R.string.txt_tut2));
            mRelativeLayout.setBackgroundResource(R.drawable.img_tut2);
        } else if (position == 3) {
            mScrollView.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(mContext.getString(R.string.txt_tut3));
            mRelativeLayout.setBackgroundResource(R.drawable.img_tut3);
        }

        // Remember the page view so destroyItem can remove it again
        mHolderArray.put(position, v);
        view.addView(v, 0);

        return v;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged, so count changes from addItem and removeItem show at once.
        return POSITION_NONE;
    }

    public void addItem() {
        mSize += 1;
        notifyDataSetChanged();
    }

    public void removeItem() {
        mSize -= 1;
        // Clamps at zero, so calling this on an empty adapter keeps the count at 0 rather than -1.
        mSize = mSize < 0 ? 0 : mSize;
        notifyDataSetChanged();
    }
}
