/*
 * Gives empty default bodies for the download and unzip progress callbacks. Subclasses then only
 * need to implement onUnzipResult and skipDownLoad.
 */
package com.renvenix.feedback.listener;

public abstract class SimpleOnDownloadListener implements OnDownloadListener {

	@Override
	public void onStartDownLoad(String s) {

	}

	@Override
	public void onDownloading(String s, int pro) {

	}

	@Override
	public void onDownloadResult(String s, int status) {

	}

	@Override
	public void onStartUnZip(String s) {

	}

	@Override
	public void onUnzipping(String s, int pro) {
	}

	@Override
	public abstract void onUnzipResult(String s, int status);

	public abstract void skipDownLoad();

}
