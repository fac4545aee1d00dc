/*
 * Fetches one printer's capabilities from the print service and keeps its color, resolution, paper
 * source and paper size options, each parsed by that option type's own parser.
 * getPrinterCapabilities posts the printer id, picks the matching entry from the returned printers
 * list and hands its capabilities object to the constructor. The find methods scan the stored
 * arrays in order and return the first match, or null when nothing matches or the array was never
 * filled.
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

/**
 * Provide printer capabilities
 */
public class PrinterCapabilities {
	/**
	 * Null when there is no color section, its option array is empty, or parsing failed before
	 * reaching it.
	 */
	private ColorOption[] colors;

	private DefaultPrinterResolution[] resolutions;

	private PaperSource[] paperSources;

	private PaperSize[] paperSizes;

	/**
	 * Initializes a new instance of the <see cref="PrinterCapabilities" />
	 * class.
	 * 
	 * @param jsonObject
	 *            Json object with printer capabilities.
	 */
	private PrinterCapabilities(final JSONObject jsonObject) {
		try {

			// The sections are read in the order color, dpi, media_size; a JSONException in one
			// skips all later ones, which stay null.
			JSONObject jsonPrinter = (JSONObject) jsonObject.get("printer");

			if (!jsonPrinter.isNull("color")) {
				JSONObject jsonColor = (JSONObject) jsonPrinter.get("color");
				final JSONArray jsonColorArray = (JSONArray) jsonColor.get("option");
				this.colors = ColorOption.parseColorOptions(jsonColorArray);
			}

			if (!jsonPrinter.isNull("dpi")) {
				JSONObject jsonDpi = (JSONObject) jsonPrinter.get("dpi");
				final JSONArray jsonDpiArray = (JSONArray) jsonDpi.get("option");
				this.resolutions = PrinterResolution.parseResolutions(jsonDpiArray);
			}

			if (!jsonPrinter.isNull("media_size")) {
				JSONObject jsonMediaSize = (JSONObject) jsonPrinter.get("media_size");
				final JSONArray jsonMediaSizeArray = (JSONArray) jsonMediaSize.get("option");
				// Both paper sources and paper sizes are parsed from the same media_size option
				// array.
				this.paperSources = PaperSource.parseSources(jsonMediaSizeArray);
				this.paperSizes = PaperSize.parseSizes(jsonMediaSizeArray);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets the colors.
	 */
	public ColorOption[] getColors() {
		return colors;
	}

	/**
	 * Find the color.
	 * 
	 * @param type
	 *            The type.
	 */
	public ColorOption findColor(String type) {
		if (this.colors != null)
			for (ColorOption colorOption : colors) {
				// Returns the first option whose type equals the argument exactly; a null argument
				// matches nothing.
				if (colorOption.getType().equals(type))
					return colorOption;
			}
		return null;
	}

	/**
	 * Gets the resolutions.
	 */
	public PrinterResolution[] getResolutions() {
		return resolutions;
	}

	/**
	 * Find the resolutions with provided horizontal (x) and vertical (y)
	 * resolutions.
	 * 
	 * @param x
	 *            The horizontal resolution, in dots per inch.
	 * @param y
	 *            The vertical resolution, in dots per inch.
	 */
	public PrinterResolution findResolutions(int x, int y) {
		if (this.resolutions != null)
			for (PrinterResolution printerResolutions : resolutions) {
				// Both axes must match, so findResolutions(300, 600) does not return a 600 by 300
				// entry.
				if (printerResolutions.getX() == x && printerResolutions.getY() == y)
					return printerResolutions;
			}
		return null;
	}

	/**
	 * Find the default paper size.
	 */
	public PaperSize findDefaultPaperSize() {
		if (this.paperSizes != null)
			for (PaperSize item : paperSizes) {
				// Only the first default is returned if several options carry the flag.
				if (item.isDefault)
					return item;
			}
		return null;
	}

	/**
	 * Find the default resolutions.
	 */
	public PrinterResolution findDefaultResolutions() {
		if (this.resolutions != null)
			for (DefaultPrinterResolution item : resolutions) {
				if (item.isDefault())
					return item;
			}
		return null;
	}

	/**
	 * Find the default paper source.
	 */
	public PaperSource findDefaultPaperSource() {
		if (this.paperSources != null)
			for (PaperSource item : paperSources) {
				if (item.isDefault)
					return item;
			}
		return null;
	}

	/**
	 * Get printer capabilities.
	 * 
	 * @param printer
	 *            The printer.
	 * @return Printer capabilities.
	 */
	public static PrinterCapabilities getPrinterCapabilities(Printer printer) {
		HttpResponse response = null;
		HttpClient httpClient = SSLSocket.sslClient((new DefaultHttpClient()));
		HttpPost postRequest = new HttpPost(PrinterService.url("/printer"));
		// Sends the session cookie and only the printerid form field; no XSRF token is added to
		// this request.
		postRequest.addHeader("Cookie", OAuth.getCookie2());

		try {
			MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			reqEntity.addPart("printerid", new StringBody(printer.getId()));
			postRequest.setEntity(reqEntity);
			response = httpClient.execute(postRequest);
			HttpEntity resEntity = response.getEntity();

			String jString = EntityUtils.toString(resEntity);
			JSONObject parent = new JSONObject(jString);
			JSONArray printersArray = (JSONArray) parent.get("printers");
			if (printersArray == null || printersArray.length() == 0)
				return null;
			for (int i = 0; i < printersArray.length(); i++) {
				JSONObject currentPrinter = (JSONObject) printersArray.get(i);
				// The response can list several printers, so the entry is chosen by id rather than
				// by position.
				if (currentPrinter.get("id").equals(printer.getId())) {
					JSONObject capabilities = (JSONObject) currentPrinter.get("capabilities");
					return new PrinterCapabilities(capabilities);
				}
			}
		} catch (ClientProtocolException e) {
			// Network and JSON failures are logged and fall through to return null, the same
			// result as no matching printer.
			Log.e("PRINTING", "PrinterCapabilities", e);
		} catch (IOException e) {
			Log.e("PRINTING", "PrinterCapabilities", e);
		} catch (JSONException e) {
			Log.e("PRINTING", "PrinterCapabilities", e);
		} finally {
			// Runs before either return value reaches the caller, including the early null for an
			// empty printers array.
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}
}
