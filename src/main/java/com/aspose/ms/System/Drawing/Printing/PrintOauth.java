/*
 * Completes the OAuth flow for one PrintDocument: finish requires the entry check to pass and a
 * session cookie to exist, then starts that document's asynchronous print.
 */
package com.aspose.ms.System.Drawing.Printing;

import android.webkit.WebView;

import com.aspose.ms.System.ArgumentException;

public class PrintOauth extends OAuth {
	private PrintDocument document;

	public PrintOauth(PrintDocument tmpDocument, WebView webView) {
		super(webView);
		document = tmpDocument;
	}

	@Override
	public void finish() {
		if (!isEntry())
			throw new OAuthException();

		String cookie2 = getCookie2();
		if (document == null || cookie2 == null) {
			throw new ArgumentException("cookies");
		}

		document.startAsyncPrint();
	}
}
