package com.aspose.ms.System.Drawing.Printing;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Sends a document to the print service off the calling thread; a runtime failure marks the
 * document's print as failed.
 */
class AsyncDoPrint extends AsyncTask<PrintDocument, Void, Void> {
	@Override
	protected Void doInBackground(PrintDocument... documents) {
		for (PrintDocument document : documents) {
			try {
				DoPrint.postData(document);
			} catch (RuntimeException e) {
				document.setPrintStatus(PrintDocument.PrintStatus.Failure);
				Log.w("ASPOSE", "AsyncDoPrint", e);
			}
		}
		return null;
	}
}
