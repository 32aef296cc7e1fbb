/*
 * Shows one picture from the static GaleryComm path list, starting at clickedImage. The prev and
 * next areas move that shared index and redraw, and a tap on the picture shows or hides the top
 * and bottom bars. Play runs a MyCount timer that steps a separate index, start, through the list
 * once a second. SetGalleryImage decodes each picture with the shared options, falling back to
 * smaller sample sizes when memory runs out.
 */
package com.dalbelia.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalbelia.R;
import com.dalbelia.communication.GaleryComm;

public class GaleryDetailActivity extends Activity implements View.OnClickListener {

	//Assets
	ImageView iw_detail;
	LinearLayout ll_galerytop, ll_galerybottom;
	RelativeLayout rl_closepic, rl_playpic, rl_prevpic, rl_nextpic;

	//Variables
	MyCount count;
	Bitmap bmp;
	BitmapFactory.Options options;
	int start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_galery_detail);
		super.onCreate(savedInstanceState);

		iw_detail = (ImageView)findViewById(R.id.iw_detail);
		ll_galerytop = (LinearLayout)findViewById(R.id.ll_galerytop);
		ll_galerybottom = (LinearLayout)findViewById(R.id.ll_galerybottom);
		
		rl_closepic = (RelativeLayout)findViewById(R.id.rl_closepic);
		rl_playpic = (RelativeLayout)findViewById(R.id.rl_playpic);
		rl_prevpic = (RelativeLayout)findViewById(R.id.rl_prevpic);
		rl_nextpic = (RelativeLayout)findViewById(R.id.rl_nextpic);

		// The timer lasts one second per image and ticks every second; with 5 images it runs 5000
		// ms, and then onFinish starts it again.
		count = new MyCount(GaleryComm.imagePaths.length * 1000, 1000);

		// Alpha runs from 0 to 255, so 100 leaves the bars about 39% opaque over the picture.
		ll_galerytop.getBackground().setAlpha(100);
		ll_galerybottom.getBackground().setAlpha(100);

		rl_closepic.setOnClickListener(this);
		rl_playpic.setOnClickListener(this);
		rl_prevpic.setOnClickListener(this);
		rl_nextpic.setOnClickListener(this);
		iw_detail.setOnClickListener(this);
		
		options = new BitmapFactory.Options();
    	options.inDither = false;
    	options.inPurgeable = true;
    	options.inInputShareable = true;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888; 

		SetGalleryImage(GaleryComm.imagePaths[GaleryComm.clickedImage]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_closepic:
			count.cancel();
			GaleryDetailActivity.this.finish();
			GaleryDetailActivity.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			break;
		case R.id.rl_playpic:
			// The slideshow starts from the picture now shown; cancel first, so that a running
			// timer begins again from the start.
			start = GaleryComm.clickedImage;
			count.cancel();
			count.start();
			break;
		case R.id.rl_prevpic:
			count.cancel();
			// The bounds checks keep clickedImage between 0 and length-1; at either end the button
			// only stops the slideshow.
			if (GaleryComm.clickedImage > 0) {
				GaleryComm.clickedImage--;
				SetGalleryImage(GaleryComm.imagePaths[GaleryComm.clickedImage]);
			}
			break;
		case R.id.rl_nextpic:
			count.cancel();
			if (GaleryComm.clickedImage < GaleryComm.imagePaths.length - 1) {
				GaleryComm.clickedImage++;
				SetGalleryImage(GaleryComm.imagePaths[GaleryComm.clickedImage]);
			}
			break;
		case R.id.iw_detail:
			if(ll_galerytop.getVisibility() == View.VISIBLE) {
				ll_galerytop.setVisibility(View.GONE);
				ll_galerybottom.setVisibility(View.GONE);
			} else {
				ll_galerytop.setVisibility(View.VISIBLE);
				ll_galerybottom.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Stops the slideshow when the screen goes by any way, the back key too.
		count.cancel();
		super.onDestroy();
	}

	// Decodes the image, falling back to smaller sample sizes when memory runs out
	public void SetGalleryImage(String path){
		try{
			// Reset on each call, because an earlier fallback may have left the shared options at
			// 2 or 4.
			options.inSampleSize = 1;
			bmp = BitmapFactory.decodeFile(path, options);
			iw_detail.setImageBitmap(bmp);
		}catch(OutOfMemoryError ex){
			ex.printStackTrace();
			try {
				options.inSampleSize = 2;
	        	bmp = BitmapFactory.decodeFile(path, options);
				iw_detail.setImageBitmap(bmp);
			} catch (OutOfMemoryError ex2) {
				options.inSampleSize = 4;
				try {
		        	bmp = BitmapFactory.decodeFile(path, options);
					iw_detail.setImageBitmap(bmp);
				} catch (OutOfMemoryError ex3) {
					// Then the image shown before stays.
					ex3.printStackTrace();
				}
			}
		}	
	}

	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// The slideshow never changes clickedImage, so each new round starts again at the
			// picture picked by play, prev or next.
			start = GaleryComm.clickedImage;
			count.start();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// With 3 images and start 1, ticks show images 1 and 2. Start then reaches 3, so the
			// next tick only resets it to 0 and shows nothing, and image 0 comes one tick later.
			if(start < GaleryComm.imagePaths.length) {
				SetGalleryImage(GaleryComm.imagePaths[start]);
				start++;
			} else {
				start = 0;
			}
		}
	}
}
