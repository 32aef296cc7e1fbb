/*
 * Stand-in for the android-wheel library's WheelView, which no registry here serves. It holds
 * only what the app calls: it shows the current item's text, and a tap on its upper half steps
 * back one item, on its lower half on one, within the items.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends TextView {

	private ArrayWheelAdapter<?> adapter;
	private int currentItem;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		setCurrentItem(0);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// Out-of-range indexes clamp to the ends here; the library's WheelView ignores them unless
		// cyclic.
		currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		setText(adapter.getItemText(currentItem));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			setCurrentItem(currentItem + (event.getY() < getHeight() / 2f ? -1 : 1));
		}
		return true;
	}
}
