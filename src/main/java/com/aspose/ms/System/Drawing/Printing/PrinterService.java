package com.aspose.ms.System.Drawing.Printing;

/**
 * Process-wide static state: the cached printer list, the xsrf token and the fetch status, shared
 * by every caller.
 */
public class PrinterService {
	public class ReceivingStatus {
		public static final int NotYetReceived = 0;
		public static final int Connection = 1;
		public static final int Received = 2;
		public static final int Failure = 3;
	}

	private static Printer[] printers = null;

	/**
	 * Address of a print service endpoint: the system property "cloudprint.url" (the service's base
	 * address) followed by the path, e.g. "/submit".
	 */
	static String url(String path) {
		return System.getProperty("cloudprint.url", "https://www.google.com/cloudprint") + path;
	}

	private static String xsrfToken;

	/**
	 * A missing token triggers a printer fetch first. If that fetch does not set the token, this
	 * still returns null.
	 */
	protected static String getXsrfToken() {
		if (xsrfToken == null)
			getPrinters();
		return xsrfToken;
	}

	protected static void setXsrfToken(String xsrfToken) {
		PrinterService.xsrfToken = xsrfToken;
	}

	/**
	 * Find printer by name.
	 * 
	 * @param printers
	 *            printers array
	 * @param name
	 *            printer name
	 * @return result printer
	 */
	public static Printer findPrinter(Printer[] printers, String name) {
		// Returns the first printer in array order whose display name or name equals the given
		// name. A null name or a null array throws NullPointerException.
		for (Printer printer : printers) {
			if (name.equals(printer.getDisplayName()) || name.equals(printer.getName()))
				return printer;
		}
		return null;
	}

	private static Integer status = ReceivingStatus.NotYetReceived;;

	private static final Object statusLock = new Object();

	/**
	 * Skips the request while the status is already Connection, so repeated calls during a fetch
	 * do not post again.
	 */
	public static void connect() {
		boolean post;
		synchronized (statusLock) {
			post = status != ReceivingStatus.Connection;
			if (post)
				status = ReceivingStatus.Connection;
		}
		if (post)
			GetPriners.postData(OAuth.getCookie2());
	}

	/**
	 * Get current printer receiving status.
	 * 
	 * @return current status
	 */
	public static int getStatus() {
		synchronized (statusLock) {
			return status;
		}
	}

	/**
	 * Set current printer receiving status.
	 * 
	 * @param value
	 *            current status
	 */
	public static void setStatus(int value) {
		synchronized (statusLock) {
			status = value;
		}
	}

	/**
	 * Find printer by name in the received printers.
	 * 
	 * @param name
	 *            printer name
	 * @return result printer
	 */
	public static Printer findPrinter(String name) {
		Printer[] prArray = getPrinters();
		if (prArray == null)
			return null;
		for (Printer printer : prArray) {
			if (name.equals(printer.getDisplayName()) || name.equals(printer.getName()))
				return printer;
		}
		return null;
	}

	/**
	 * Get printers collection.
	 * 
	 * @return printers array
	 */
	public static Printer[] getPrinters() {
		// When connect has not filled the list by the time it returns, status becomes Failure and
		// null is returned. Because the list stays null, the next call connects again.
		if (printers == null)
			connect();

		if (printers == null)
			setStatus(ReceivingStatus.Failure);

		return printers;
	}

	/**
	 * Set printers collection.
	 * 
	 * @param value
	 *            printers array
	 */
	protected static void setPrinters(Printer[] value) {
		printers = value;
	}

}
