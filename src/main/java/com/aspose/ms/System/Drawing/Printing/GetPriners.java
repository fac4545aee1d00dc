/*
 * Fetches the printer list and the xsrf token from the cloud print search endpoint using a login
 * cookie, and publishes both to PrinterService. postData stores the token and builds one Printer
 * per JSON entry. It sets service status 2 on success, or 3 when the request or JSON parsing
 * fails, and the client's connections are shut down either way.
 */
package com.aspose.ms.System.Drawing.Printing;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Cloud Print のプリンターリストを取得する。<br>
 * <p>
 * Google Cloud Print にprintsearchのためのリクエストを送信し、
 * そのレスポンスを処理する。
 * </p>
 * <p>
 * xsrf_tokenとプリンターリストの取得をする。<br>
 * xsrf_tokenはprintするときに必要となる。
 * </p>
 *
 */

public class GetPriners {
	static public void postData(String Cookie) {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost postData = new HttpPost(PrinterService.url("/search"));
		postData.addHeader("Cookie", Cookie);
		try {
			HttpResponse httpResp = httpclient.execute(postData);
			HttpEntity resEntity = httpResp.getEntity();
			String resMsg = EntityUtils.toString(resEntity);
			JSONObject result = new JSONObject(resMsg);
			JSONObject request = (JSONObject) result.get("request");
			// The value is unused, but a reply without request.user throws JSONException here,
			// giving status 3 before the token is stored.
			request.get("user");
			String xsrfToken = (String) result.get("xsrf_token");
			PrinterService.setXsrfToken(xsrfToken);
			JSONArray jsonArrayPriners = result.getJSONArray("printers");
			// An empty printers array leaves the previously stored list in place while still
			// setting status 2.
			if (jsonArrayPriners.length() > 0) {
				Printer listPrinter[] = new Printer[jsonArrayPriners.length()];
				for (int printerCount = 0; printerCount < jsonArrayPriners.length(); printerCount++) {
					JSONObject jsonPriner = (JSONObject) jsonArrayPriners.get(printerCount);
					listPrinter[printerCount] = new Printer(jsonPriner);
				}
				PrinterService.setPrinters(listPrinter);
			}
			PrinterService.setStatus(2);
		} catch (ClientProtocolException e1) {
			PrinterService.setStatus(3);
			Log.e("ASPOSE", "AsyncGetPriners", e1);
			e1.printStackTrace();
		} catch (IOException e1) {
			PrinterService.setStatus(3);
			Log.e("ASPOSE", "AsyncGetPriners", e1);
			e1.printStackTrace();
		} catch (JSONException e1) {
			PrinterService.setStatus(3);
			Log.e("ASPOSE", "AsyncGetPriners", e1);
			e1.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}
}
