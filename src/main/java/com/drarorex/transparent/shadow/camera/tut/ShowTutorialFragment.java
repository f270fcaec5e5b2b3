/*
 * Shows a four-page swipeable tutorial inside a dialog, with a dot indicator, a Skip button that
 * closes the dialog and a Next button that moves forward one page. onCreate builds the pager on a
 * TutorialAdapter, wires the buttons and a page listener, then sets the content view. The Next
 * button is hidden whenever the last page (index 3) is selected.
 */
package com.drarorex.transparent.shadow.camera.tut;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import me.relex.circleindicator.CircleIndicator;
import com.drarorex.transparent.shadow.camera.R;

public class ShowTutorialFragment extends Dialog {
    /**
     * Index Next last moved to; nextPage re-reads it from the pager on every press, so swipes and
     * button presses stay in step.
     */
    private int mCurrentItem;
    private Button mNextBtn;
    private Activity mContext;

    public ShowTutorialFragment(Activity context) {
        super(context);
        mContext = context;
        mCurrentItem = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.dialog_tutorial, null);
        final ViewPager viewpager = (ViewPager) view.findViewById(R.id.viewpager);

        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        // Four pages, indices 0 to 3; the literal 3 in the page listener and in nextPage must stay
        // one less than this count.
        viewpager.setAdapter(new TutorialAdapter(getContext(), 4));
        indicator.setViewPager(viewpager);

        Button mSkipBtn = (Button) view.findViewById(R.id.id_tutorial_skip);
        mNextBtn = (Button) view.findViewById(R.id.id_tutorial_next);

        mSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage(viewpager);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 3) {
                    mNextBtn.setVisibility(View.GONE);
                } else {
                    mNextBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setTitle(mContext.getString(R.string.txt_title_tutorial));
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    private void nextPage(ViewPager viewpager) {
        if (viewpager == null) {
            return;
        }
        this.mCurrentItem = viewpager.getCurrentItem();
        // Stops at the last page: from index 2 it moves to 3, and from 3 it does nothing.
        if (mCurrentItem < 3) {
            mCurrentItem += 1;
            viewpager.setCurrentItem(mCurrentItem);
        }
    }
}
