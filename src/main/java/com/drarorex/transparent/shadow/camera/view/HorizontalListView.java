/*
 * Builds one child per adapter item when the adapter is set, measures the children side by side at
 * their own widths and lays them out shifted left by a scroll offset. Every touch goes to a
 * GestureDetector, which turns a sideways drag into a clamped offset and a relayout. A tap becomes
 * an item click for the child under it.
 */
package com.drarorex.transparent.shadow.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Sets its adapter's item views in one row; a sideways drag scrolls the row where it does not fit,
 * and a tap hands the item under it to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	private int mScrollX = 0;
	private int mRowWidth = 0;
	private GestureDetector mGestureDetector;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {

					@Override
					public boolean onDown(MotionEvent e) {
						// Returning true makes onTouchEvent claim the down event, so the rest of
						// the gesture reaches the detector.
						return true;
					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						// distanceX is the last x minus the new x, so dragging left raises the
						// offset. The offset is kept between 0 and row width minus view width, and
						// is 0 when the row fits: a row of 1200 in a view of 480 allows 0..720.
						mScrollX = Math.max(0, Math.min((int) (mScrollX + distanceX),
								mRowWidth - getWidth()));
						requestLayout();
						return true;
					}

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						for (int i = 0; i < getChildCount(); i++) {
							View child = getChildAt(i);
							if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
								// A child's index equals its adapter position, since setAdapter
								// adds the children in order.
								performItemClick(child, i, mAdapter.getItemId(i));
								return true;
							}
						}
						return false;
					}
				});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		mScrollX = 0;
		removeAllViewsInLayout();
		// Makes a view for every item at once, with nothing to reuse; a null adapter throws here.
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			addViewInLayout(child, i, params != null ? params
					: generateDefaultLayoutParams(), true);
		}
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mRowWidth = 0;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = child.getLayoutParams();
			// Width is unconstrained so each child keeps its own width; height follows the
			// parent's spec.
			child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, params.width),
					getChildMeasureSpec(heightMeasureSpec, 0, params.height));
			mRowWidth += child.getMeasuredWidth();
			height = Math.max(height, child.getMeasuredHeight());
		}
		// mRowWidth stays unclipped while the view's own width is limited by the parent, and that
		// difference is the room to scroll.
		setMeasuredDimension(resolveSize(mRowWidth, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int x = -mScrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}
}
