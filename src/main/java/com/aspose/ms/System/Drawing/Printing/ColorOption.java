/*
 * Turns a printer's JSON color option list into ColorOption objects and asks the print service for
 * one job's state. parseColorOptions builds one entry per array element. updateJobStatus posts the
 * job id with the shared XSRF token and session cookie to the job endpoint, then copies the
 * returned status and file URL into the given PrintJob. Any network or JSON failure sets the job
 * to FAIL_ID, and the HTTP client is shut down on every path.
 */
package com.aspose.ms.System.Drawing.Printing;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ColorOption {

	/**
	 * Initializes a new instance of the ColorOption class.
	 * 
	 * @param isDefault
	 *            Whether this option is the default one.
	 * @param type
	 *            The color type.
	 * @param vendorId
	 *            The vendor id.
	 */
	private ColorOption(boolean isDefault, String type, int vendorId) {
		this.type = type;
	}

	/**
	 * Matched by exact string equality in PrinterCapabilities.findColor, for example against
	 * STANDARD_COLOR.
	 */
	private String type;

	/**
	 * Gets the color type.
	 */
	public final String getType() {
		return type;
	}

	/**
	 * Parses the color options of a printer.
	 * 
	 * @param jsonColorArray
	 *            Json array with color options.
	 */
	public static ColorOption[] parseColorOptions(final JSONArray jsonColorArray) {
		// Null and empty arrays both give null rather than an empty array, so callers must check
		// for null.
		if (jsonColorArray == null || jsonColorArray.length() <= 0)
			return null;

		ColorOption[] resultColorArray = new ColorOption[jsonColorArray.length()];
		for (int i = 0; i < jsonColorArray.length(); i++) {
			JSONObject jsonColor;
			try {
				// A missing type or vendor_id throws JSONException; it is printed, that slot stays
				// null and the loop goes on, so the returned array can hold nulls.
				jsonColor = (JSONObject) jsonColorArray.get(i);
				boolean isDefault = false;
				// is_default is optional: a missing or null value leaves the flag false.
				if (!jsonColor.isNull("is_default"))
					isDefault = jsonColor.getBoolean("is_default");

				String type = jsonColor.getString("type");

				int vendorId = jsonColor.getInt("vendor_id");

				resultColorArray[i] = new ColorOption(isDefault, type, vendorId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resultColorArray;
	}

	/**
	 * Update print job status.
	 * 
	 * @param printJob
	 *            The print job to update.
	 */
	public static void updateJobStatus(PrintJob printJob) {
		HttpResponse response = null;
		HttpClient httpClient = SSLSocket.sslClient((new DefaultHttpClient()));
		HttpPost postRequest = new HttpPost(PrinterService.url("/job"));
		postRequest.addHeader("Cookie", OAuth.getCookie2());

		try {
			MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			// getXsrfToken calls getPrinters first when no token is stored, so this may start a
			// printer fetch.
			String xsrfToken = PrinterService.getXsrfToken();
			reqEntity.addPart("xsrf", new StringBody(xsrfToken));
			reqEntity.addPart("jobid", new StringBody(printJob.getPrintJobId()));
			postRequest.setEntity(reqEntity);
			response = httpClient.execute(postRequest);
			HttpEntity resEntity = response.getEntity();

			String jString = EntityUtils.toString(resEntity);
			JSONObject parent = new JSONObject(jString);
			String status = ((JSONObject) parent.get("job")).get("status").toString();
			// A status outside these four strings leaves the job's status as it was; for a fresh
			// PrintJob that is 0, the FAIL_ID value.
			if ("DONE".equals(status))
				printJob.setJobStatus(PrintJob.PrintJobStatus.DONE);
			else if ("ERROR".equals(status))
				printJob.setJobStatus(PrintJob.PrintJobStatus.ERROR);
			else if ("IN_PROGRESS".equals(status))
				printJob.setJobStatus(PrintJob.PrintJobStatus.IN_PROGRESS);
			else if ("QUEUED".equals(status))
				printJob.setJobStatus(PrintJob.PrintJobStatus.QUEUED);

			// This read runs after the status is set, so a response without fileUrl throws here
			// and the catch replaces the status just set with FAIL_ID.
			printJob.setFileUrl(((JSONObject) parent.get("job")).get("fileUrl").toString());
		} catch (ClientProtocolException e) {
			printJob.setJobStatus(PrintJob.PrintJobStatus.FAIL_ID);
			Log.e("PRINTING", "AsyncJobPrint", e);
		} catch (IOException e) {
			printJob.setJobStatus(PrintJob.PrintJobStatus.FAIL_ID);
			Log.e("PRINTING", "AsyncJobPrint", e);
		} catch (JSONException e) {
			printJob.setJobStatus(PrintJob.PrintJobStatus.FAIL_ID);
			Log.e("PRINTING", "AsyncJobPrint", e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

}
