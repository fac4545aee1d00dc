package com.aspose.ms.System.Drawing.Printing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A printer as reported by the print service, built from its JSON entry. Capabilities are fetched
 * on first use, not at construction.
 */
public class Printer {
	private String name;
	private String displayName;
	private String id;
	private String connectionStatus;
	private PrinterCapabilities capabilities;

	/**
	 * Initializes a new instance of the <see cref="Printer" /> class.
	 * 
	 * @param jsonObject
	 *            Json object with printer data.
	 */
	public Printer(final JSONObject jsonObject) {
		// org.json get throws when a key is missing, which skips the remaining setters. Fields
		// after the failing key stay null, and the exception is printed, not rethrown. A value
		// that is not a string throws ClassCastException, which this does not catch.
		try {
			setDisplayName((String) jsonObject.get("displayName"));
			setConnectionStatus((String) jsonObject.get("connectionStatus"));
			setId((String) jsonObject.get("id"));
			setName((String) jsonObject.get("name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Gets the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 * 
	 * @param value
	 *            The value to set.
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the display name.
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the display name.
	 * 
	 * @param value
	 *            The value to set.
	 */
	public void setDisplayName(String value) {
		this.displayName = value;
	}

	/**
	 * Gets the id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the id.
	 * 
	 * @param value
	 *            The value to set.
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the connection status.
	 */
	public String getConnectionStatus() {
		return connectionStatus;
	}

	/**
	 * Sets the connection status.
	 * 
	 * @param value
	 *            The value to set.
	 */
	public void setConnectionStatus(String value) {
		this.connectionStatus = value;
	}

	/**
	 * Gets the printer capabilities.
	 */
	public PrinterCapabilities getPrinterCapabilities() {
		// The first call makes a network request. A null result is not cached, so every later call
		// repeats the request until one succeeds.
		if (capabilities == null) {
			capabilities = PrinterCapabilities.getPrinterCapabilities(this);
		}
		return capabilities;
	}

}
