/*
 * Grid adapter that shows one image per path, decoding each file off the UI thread at a quarter of
 * its width and height. getView hides the image, shows a spinner, tags the ImageView with the
 * path, and starts an ImageAsyncTask with no loading dialog. When that task finishes, it shows the
 * bitmap only if the view's tag still matches the path. The check is needed because a recycled
 * cell may by then belong to another path.
 */
package com.dalbelia.extensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalbelia.R;

public class ImageAdapter extends BaseAdapter {
	private Context context;
	private String[] imagePaths;

	public ImageAdapter(Context context, String[] imagePaths) {
		this.context = context;
		this.imagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		return imagePaths.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a path or a bitmap.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.griditem_image, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iw_griditem);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.progressBar);
			// The spinner's tint is set only once, when the cell is first inflated.
			holder.progress.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final String path = imagePaths[position];
		// The tag records which path this view now wants; OnPostExecuteMethod compares against it.
		holder.image.setTag(path);
		holder.image.setVisibility(View.INVISIBLE);
		holder.progress.setVisibility(View.VISIBLE);

		// A new decode starts on every getView call, including for recycled views and for repeated
		// scrolls past the same cell.
		new ImageAsyncTask(context, false, holder, position, path).execute();

		return convertView;
	}

	public class ViewHolder {
		public ImageView image;
		public ProgressBar progress;
	}

	public class ImageAsyncTask extends DalbeliaAsyncTask {

		Bitmap bmp;
		int position;
		private String path;
		private ViewHolder holder;

		public ImageAsyncTask(Context context, Boolean hasLoading, ViewHolder holder, int position, String path) {
			super(context, hasLoading);
			this.position = position;
			this.path = path;
			this.holder = holder;
		}

		@Override
		public void DoInBackgroundMethod() {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A value of 4 keeps every fourth pixel on each axis, so a 2000x1600 file decodes to
			// 500x400, a sixteenth of the pixels.
			options.inSampleSize = 4;
			bmp = BitmapFactory.decodeFile(imagePaths[position], options);
		}

		@Override
		public void OnPostExecuteMethod() {
			if (path.equals(holder.image.getTag())) {
				holder.progress.setVisibility(View.INVISIBLE);
				holder.image.setImageBitmap(bmp);
				holder.image.setVisibility(View.VISIBLE);
			}
		}
	}
}
