package com.alvania.smsauto.util.wheel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical number picker: it shows the current value and its neighbours, each item twice TEXT_SIZE high.
 * A vertical drag moves the current item one step per item height (dragging up brings the next value),
 * wrapping round when cyclic; a disabled wheel does not move.
 */
public class WheelView extends View {
	public int TEXT_SIZE = 24;
	private NumericWheelAdapter adapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private float lastY;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	/**
	 * An index outside the adapter's range leaves the current item
	 */
	public void setCurrentItem(int index) {
		if (index >= 0 && index < adapter.getItemsCount()) {
			currentItem = index;
			invalidate();
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int itemHeight() {
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight() * 3, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		paint.setTextSize(TEXT_SIZE);
		for (int step = -1; step <= 1; step++) {
			int index = currentItem + step;
			if (isCyclic) {
				index = (index + count) % count;
			}
			if (index >= 0 && index < count) {
				paint.setColor(step == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(adapter.getItem(index), getWidth() / 2f,
						getHeight() / 2f + step * itemHeight() + TEXT_SIZE / 3f, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int steps = (int) ((lastY - event.getY()) / itemHeight());
			if (steps != 0) {
				int count = adapter.getItemsCount();
				int index = currentItem + steps;
				currentItem = isCyclic ? (index % count + count) % count
						: Math.max(0, Math.min(count - 1, index));
				lastY -= steps * itemHeight();
				invalidate();
			}
		}
		return true;
	}
}
