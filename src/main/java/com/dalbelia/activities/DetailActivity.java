/*
 * Shows either a JPEG from a file path or HTML text, both handed over through static fields of
 * DetailComm. When JpgPath is set, any bitmap left in DetailComm.Jpg from an earlier visit is
 * recycled, the file is decoded into that field, and the image view replaces the text view.
 * Otherwise TextDetail, if set, is rendered as HTML in the text view. JpgPath wins when both are
 * set; when both are null, neither view's visibility is changed.
 */
package com.dalbelia.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.R;
import com.dalbelia.communication.DetailComm;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DetailActivity extends DalbeliaActivity {

	//Assets
	ImageView iw_pdf;
	WebView wv_pdf;
	TextView tw_detail;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_jpg);
		
		super.onCreate(savedInstanceState);
		iw_pdf = (ImageView)findViewById(R.id.iw_pdf);
		
		tw_detail = (TextView)findViewById(R.id.tw_detail);
		
		// The old bitmap is freed before the new one is decoded, so the two are not held in memory
		// at the same time.
		if (DetailComm.Jpg != null) {
			System.gc();
			DetailComm.Jpg.recycle();
			DetailComm.Jpg = null;
			System.gc();
		}
		
		if(DetailComm.JpgPath != null) {
			InputStream is = null;
			BitmapFactory.Options bfo = new BitmapFactory.Options();
	        try {
	        	is = new FileInputStream(DetailComm.JpgPath);
	        	
	        	bfo.inDither = false;
	        	bfo.inPurgeable = true;
	        	bfo.inInputShareable = true;
	            bfo.inJustDecodeBounds = false;
	            bfo.inPreferredConfig = Bitmap.Config.ARGB_8888; 
	            // Size 1 keeps every pixel. At 4 bytes per pixel in ARGB_8888, a 2000x1500 image
	            // needs 12,000,000 bytes; size 2 cuts this to 3,000,000 and size 4 to 750,000.
	            bfo.inSampleSize = 1;
	            DetailComm.Jpg = BitmapFactory.decodeStream(is, null, bfo);
	            is.close();
	            
	        } catch (IOException e) {
	        	e.printStackTrace();
	        } catch(OutOfMemoryError ex){
	        	// Retry with a smaller sample size when memory runs out
	        	ex.printStackTrace();
	        	try {
	        		// The failed decode has already read from the stream, so the stream is closed
	        		// and reopened at the start of the file before each retry.
	        		is.close();
					is = new FileInputStream(DetailComm.JpgPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
	        	
	        	try {
	        		bfo.inSampleSize = 2;
	        		DetailComm.Jpg = BitmapFactory.decodeStream(is, null, bfo);
				} catch (OutOfMemoryError ex2) {
					try {
						is.close();
						is = new FileInputStream(DetailComm.JpgPath);
					} catch (IOException ex3) {
						ex3.printStackTrace();
					}
					
		        	bfo.inSampleSize = 4;
		        	try {
		        		DetailComm.Jpg = BitmapFactory.decodeStream(is, null, bfo);
		        	} catch (OutOfMemoryError ex4) {
		        		// Then no bitmap is set, as when decoding returns null.
		        		ex4.printStackTrace();
		        	}
				}
	        	try {
	        		is.close();
	        	} catch (IOException e) {
	        		e.printStackTrace();
	        	}
	        }
	        
	        // decodeStream returns null for data it cannot decode, and the view then gets no new
	        // image.
	        if(DetailComm.Jpg != null) {
		        iw_pdf.setImageBitmap(DetailComm.Jpg);
		        System.gc();
	        }
	        
	        // Also runs when the file could not be opened or decoded, so an empty image view is
	        // shown with the text hidden.
	        iw_pdf.setVisibility(View.VISIBLE);
	        tw_detail.setVisibility(View.GONE);
		} else if(DetailComm.TextDetail != null){
			tw_detail.setText(Html.fromHtml(DetailComm.TextDetail));
			tw_detail.setVisibility(View.VISIBLE);
	        iw_pdf.setVisibility(View.GONE);
		}
	}
}
