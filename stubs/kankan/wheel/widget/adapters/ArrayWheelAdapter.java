/*
 * Stand-in for the android-wheel library's ArrayWheelAdapter, which no registry here serves:
 * the items a WheelView steps through, shown as their text.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		// A bad index throws here, where the library returns null.
		return items[index].toString();
	}
}
