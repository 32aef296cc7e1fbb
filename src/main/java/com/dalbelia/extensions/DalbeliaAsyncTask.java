/*
 * Wraps AsyncTask in two hooks for subclasses: DoInBackgroundMethod runs on the worker thread, and
 * OnPostExecuteMethod runs on the UI thread afterwards. When hasLoadingMessage is true, a "please
 * wait" dialog is shown before the work starts. It is dismissed after OnPostExecuteMethod, or when
 * the task is cancelled.
 */
package com.dalbelia.extensions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class DalbeliaAsyncTask extends AsyncTask<Context, Void, Void> {

	public void DoInBackgroundMethod() {

	};

	public void OnPostExecuteMethod() {

	};

	public Context context;
	public Activity activity;

	/**
	 * yüklenme sürerken kullanıcıya uyarı verip vermemek için
	 */
	private Boolean hasLoadingMessage = true;
	private final ProgressDialog dialog;
	
	public DalbeliaAsyncTask(Context context) {
		this.context = context;
		dialog = new ProgressDialog(context);
	}
	
	/**
	 * 
	 * @param context
	 * @param hasLoadingMessage true verilirse ekranda yükleniyor mesajı gösterilir, false verilirse gösterilmez.
	 */
	public DalbeliaAsyncTask(Context context, Boolean hasLoadingMessage) {
		this.hasLoadingMessage = hasLoadingMessage;
		dialog = new ProgressDialog(context);
		 dialog.setCanceledOnTouchOutside(false);
	}
	
	
	@Override
	protected Void doInBackground(Context... params) {
		this.DoInBackgroundMethod();
		return null;
	}

	@Override
	protected void onCancelled() {
		if (hasLoadingMessage && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onPostExecute(final Void unused) {
		// The subclass hook runs before the dismissal, so the dialog stays up while results are
		// bound to views.
		this.OnPostExecuteMethod();
		if (hasLoadingMessage && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onPreExecute() {
		if (hasLoadingMessage) {
			dialog.setMessage("Lütfen Bekleyiniz..");
			dialog.show();
		}
	}
}
