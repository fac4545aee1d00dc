/*
 * Holds the options for one print job and the printer they target, either a javax.print service or
 * a cloud printer found by name through PrinterService. Most properties are plain fields with
 * range checks in their setters. isValid and getSupportsColor look the printer up through
 * PrinterService, which can make network requests, and setPrinterName clears the cached printer so
 * those answers are looked up again. Three nested collections wrap arrays of paper sizes, paper
 * sources and resolutions for enumeration.
 */
package com.aspose.ms.System.Drawing.Printing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.ComponentModel.EditorBrowsableAttribute;
import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.ReservedForInternalUse;

import javax.print.PrintService;

/**
 * <p>
 * Specifies information about how a document is printed, including the
 * printer that prints it.
 * </p>
 */
@SerializableAttribute
public class PrinterSettings implements ICloneable, Cloneable {
	/**
	 * Created on the first call to getDefaultPageSettings and then reused.
	 */
	private PageSettings defaultPageSettings = null;

	private int maximumPage = 9999;

	private int minimumPage;

	private String printFileName;

	/**
	 * Default name; getSupportsColor answers true for it without any lookup.
	 */
	private String printerName = "Save to Google Docs";

	private short copies = 1;

	private boolean collate = true;

	private int duplex;

	private int fromPage;

	private int toPage;

	private int printRange;

	private boolean printToFile;

	private boolean supportsColor;

	/**
	 * Cached cloud printer for printerName; filled by resolvePrinter and cleared when the name
	 * changes.
	 */
	protected Printer printer;

	/**
	 * The javax.print service these settings were loaded from; null for a cloud printer.
	 */
	private PrintService printService;

	private int maximumCopies;

	private boolean can_duplex;

	private PaperSizeCollection paperSizes;

	private PaperSourceCollection paperSources;

	private PrinterResolutionCollection printerResolutions;

	public PrinterSettings() {
	}

	public boolean canDuplex() {
		return can_duplex;
	}

	public void setCan_duplex(boolean value) {
		can_duplex = value;
	}

	public boolean getCollate() {
		return collate;
	}

	public void setCollate(boolean value) {
		collate = value;
	}

	public short getCopies() {
		return copies;
	}

	public void setCopies(short value) {
		// Zero is accepted; only negative counts are rejected.
		if (value < (short) 0)
			throw new ArgumentException("The value of the Copies property is less than zero.");

		copies = value;
	}

	public PageSettings getDefaultPageSettings() {
		// The default page settings take getSupportsColor at creation time, so building them may
		// trigger a printer lookup.
		if (defaultPageSettings == null) {
			defaultPageSettings = new PageSettings(this, getSupportsColor(), false, new PaperSize("A4", 827, 1169,
					9, true), new PaperSource("Tray", 7),
					new PrinterResolution(200, 200, -3));
		}

		// These three flags are set back to true on every call, so a caller that clears one sees
		// it restored the next time the settings are fetched.
		defaultPageSettings.printerResolutionDefault = true;
		defaultPageSettings.paperSourceDefault = true;
		defaultPageSettings.paperSizeDefault = true;

		return defaultPageSettings;
	}

	public int getDuplex() {
		return duplex;
	}

	public void setDuplex(int value) {
		duplex = value;
	}

	public int getFromPage() {
		return fromPage;
	}

	public void setFromPage(int value) {
		if (value < 0)
			throw new ArgumentException("The value of the FromPage property is less than zero");

		fromPage = value;
	}

	public boolean isPlotter() {
		return false;
	}

	/**
	 * Gets a value indicating whether the printer is a valid device.
	 * 
	 * @return true if the printer is found by the printer service,
	 *         otherwise - false
	 */
	public boolean isValid() {
		// Settings bound to a javax.print service count as valid without checking the name.
		if (printService != null)
			return true;
		// Unlike getSupportsColor this does not store the found printer;
		// PrinterService.findPrinter may start a fetch of the printer list when none is cached.
		Printer prnt = PrinterService.findPrinter(printerName);
		if (prnt != null)
			return true;
		else
			return false;
	}

	public int getLandscapeAngle() {
		return 0;
	}

	public int getMaximumCopies() {
		return maximumCopies;
	}

	public void setMaximumCopies(int value) {
		maximumCopies = value;
	}

	public int getMaximumPage() {
		return maximumPage;
	}

	public void setMaximumPage(int value) {
		if (value < 0)
			throw new ArgumentException("The value of the MaximumPage property is less than zero");

		maximumPage = value;
	}

	public int getMinimumPage() {
		return minimumPage;
	}

	public void setMinimumPage(int value) {
		if (value < 0)
			throw new ArgumentException("The value of the MaximumPage property is less than zero");

		minimumPage = value;
	}

	public String getPrintFileName() {
		return printFileName;
	}

	public void setPrintFileName(String value) {
		printFileName = value;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String value) {
		// An unchanged name returns early. A changed name drops the printer and the javax.print
		// service found for the old name, so the next use looks the new one up.
		if (StringExtensions.equals(printerName, value))
			return;

		printerName = value;
		printer = null;
		printService = null;
	}

	public int getPrintRange() {
		return printRange;
	}

	public void setPrintRange(int value) {
		// Only 0, 1 and 2 pass; any other int throws InvalidEnumArgumentException and keeps the
		// previous range.
		if (value != 0 && value != 1
				&& value != 2) {
			throw new InvalidEnumArgumentException("The value of the PrintRange property is not one of the PrintRange values");
		}

		printRange = value;
	}

	public boolean getPrintToFile() {
		return printToFile;
	}

	public void setPrintToFile(boolean value) {
		printToFile = value;
	}

	public boolean isPrintToFile() {
		return getPrintToFile();
	}

	public boolean getSupportsColor() {
		// With a javax.print service the stored flag is returned as set by setSupportsColor, with
		// no lookup.
		if (printService != null)
			return supportsColor;
		if("Save to Google Docs".equals(printerName)){
			supportsColor = true;
			return supportsColor;
		}
		// If no printer matches the name after resolvePrinter's two lookups, the flag is stored as
		// false.
		resolvePrinter();
		if (printer == null) {
			supportsColor = false;
			return false;
		}

		// Capabilities are cached on the Printer once fetched, so later calls for the same printer
		// object make no further request.
		PrinterCapabilities printerCapabilities = printer.getPrinterCapabilities();
		// The stored value is true only when a STANDARD_COLOR option is found.
		supportsColor = printerCapabilities != null
				&& printerCapabilities.findColor("STANDARD_COLOR") != null;
		return supportsColor;
	}

	public void setSupportsColor(boolean value) {
		supportsColor = value;
	}

	public PrintService getPrintService() {
		return printService;
	}

	public void setPrintService(PrintService value) {
		printService = value;
	}

	public PaperSizeCollection getPaperSizes() {
		return paperSizes;
	}

	public void setPaperSizes(PaperSizeCollection value) {
		paperSizes = value;
	}

	public PaperSourceCollection getPaperSources() {
		return paperSources;
	}

	public void setPaperSources(PaperSourceCollection value) {
		paperSources = value;
	}

	public PrinterResolutionCollection getPrinterResolutions() {
		return printerResolutions;
	}

	public void setPrinterResolutions(PrinterResolutionCollection value) {
		printerResolutions = value;
	}

	public int getToPage() {
		return toPage;
	}

	public void setToPage(int value) {
		if (value < 0)
			throw new ArgumentException("The value of the ToPage property is less than zero");

		toPage = value;
	}

	@Override
	public Object deepClone() {
		try {
			// Object.clone makes a shallow copy, so the clone shares the default page settings,
			// printer, service and the three collections with this instance.
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * The page settings as this printer takes them for a job: the paper size.
	 */
	public com.aspose.imaging.internal.driver.DriverGrid createDriverGrid(PageSettings pageSettings) {
		return new com.aspose.imaging.internal.driver.DriverGrid(pageSettings.getPaperSize());
	}

	public Graphics createMeasurementGraphics() {
		throw new NotImplementedException();
	}

	public Graphics createMeasurementGraphics(boolean honorOriginAtMargins) {
		throw new NotImplementedException();
	}

	public Graphics createMeasurementGraphics(PageSettings pageSettings) {
		throw new NotImplementedException();
	}

	public Graphics createMeasurementGraphics(PageSettings pageSettings, boolean honorOriginAtMargins) {
		throw new NotImplementedException();
	}

	public boolean isDirectPrintingSupported(Image image) {
		throw new NotImplementedException();
	}

	public boolean isDirectPrintingSupported(ImageFormat imageFormat) {
		throw new NotImplementedException();
	}

	@Override
	public String toString() {
		// LandscapeAngle is written as 0, matching getLandscapeAngle.
		return StringExtensions.concat("Printer [PrinterSettings ", printerName,
				" Copies=", copies, " Collate=", collate, " Duplex=", duplex,
				" FromPage=", fromPage, " LandscapeAngle=", 0,
				" MaximumCopies=", maximumCopies, " OutputPort=", " ToPage=", toPage, "]");
	}

	/**
	 * Copies the given array's elements into its own list, so later changes to that array do not
	 * affect the collection; a null array throws NullPointerException in the constructor's loop.
	 */
	public static class PaperSizeCollection implements ICollection, IEnumerable {
		private ArrayList items = new ArrayList();

		public PaperSizeCollection(PaperSize[] array) {
			for (PaperSize item : array) {
				items.addItem(item);
			}
		}

		@Override
		public int size() {
			return items.size();
		}

		@Override
		@ReservedForInternalUse
		public boolean isSynchronized() {
			return false;
		}

		@Override
		@ReservedForInternalUse
		public Object getSyncRoot() {
			return this;
		}

		@EditorBrowsableAttribute(state = 1)
		public int add(PaperSize value) {
			return items.addItem(value);
		}

		public void copyTo(PaperSize[] paperSizes, int index) {
			throw new NotImplementedException();
		}

		public PaperSize get_Item(int index) {
			Object obj = items.get_Item(index);
			// Non-PaperSize elements, including a null added through add, come back as null rather
			// than causing a ClassCastException.
			return (obj instanceof PaperSize ? (PaperSize) obj : null);
		}

		@Override
		public IEnumerator iterator() {
			return items.iterator();
		}

		@Override
		@ReservedForInternalUse
		public void copyTo(Array array, int index) {
			items.copyTo(array, index);
		}

	}

	/**
	 * Keeps the caller's array itself rather than copying it, so changes to that array show
	 * through until add replaces it.
	 */
	public static class StringCollection implements ICollection, IEnumerable {
		private String[] strings;

		public StringCollection(String[] array) {
			strings = array;
		}

		@Override
		public int size() {
			return strings.length;
		}

		@Override
		public boolean isSynchronized() {
			return false;
		}

		@Override
		public Object getSyncRoot() {
			return this;
		}

		public String get_Item(int index) {
			return strings[index];
		}

		public int add(String value) {
			// Grows by one per add: with two strings the new array has length 3, copyTo is asked
			// to fill it with the old entries, the value goes to index 2 because size() still
			// reads the old array, and 3 is returned.
			String[] newStrings = new String[size() + 1];
			copyTo(Array.boxing(newStrings), 0);
			newStrings[size()] = value;
			strings = newStrings;

			return size();
		}

		public void copyTo(String[] array, int index) {
			// index is used as the start position in this collection's strings, and the copy
			// always writes from position 0 of the target array.
			Array.copy(Array.boxing(strings), index, Array.boxing(array), 0, strings.length);
		}

		@Override
		public IEnumerator iterator() {
			return Array.boxing(strings).iterator();
		}

		@Override
		public void copyTo(Array array, int index) {
			Array.boxing(strings).copyTo(array, index);
		}

	}

	public static class PrinterResolutionCollection implements ICollection,
			IEnumerable {
		private ArrayList items = new ArrayList();

		/**
		 * Like PaperSizeCollection, elements are copied into an internal list at construction.
		 */
		public PrinterResolutionCollection(PrinterResolution[] array) {
			for (PrinterResolution item : array) {
				items.addItem(item);
			}
		}

		@Override
		public int size() {
			return items.size();
		}

		@Override
		@ReservedForInternalUse
		public boolean isSynchronized() {
			return false;
		}

		@Override
		@ReservedForInternalUse
		public Object getSyncRoot() {
			return this;
		}

		@EditorBrowsableAttribute(state = 1)
		public int add(PrinterResolution value) {
			return items.addItem(value);
		}

		public void copyTo(PrinterResolution[] paperSources, int index) {
			throw new NotImplementedException();
		}

		public PrinterResolution get_Item(int index) {
			Object obj = items.get_Item(index);
			return (obj instanceof PrinterResolution ? (PrinterResolution) obj
					: null);
		}

		@Override
		public IEnumerator iterator() {
			return items.iterator();
		}

		@Override
		@ReservedForInternalUse
		public void copyTo(Array array, int index) {
			items.copyTo(array, index);
		}

	}

	public static class PaperSourceCollection implements ICollection,
			IEnumerable {
		private ArrayList items = new ArrayList();

		/**
		 * Copies each source into its own list; a null array throws NullPointerException.
		 */
		public PaperSourceCollection(PaperSource[] array) {
			for (PaperSource item : array) {
				items.addItem(item);
			}
		}

		@Override
		public int size() {
			return items.size();
		}

		@Override
		@ReservedForInternalUse
		public boolean isSynchronized() {
			return false;
		}

		@Override
		@ReservedForInternalUse
		public Object getSyncRoot() {
			return this;
		}

		@EditorBrowsableAttribute(state = 1)
		public int add(PaperSource value) {
			return items.addItem(value);
		}

		public void copyTo(PaperSource[] paperSources, int destIndex) {
			throw new NotImplementedException();
		}

		public PaperSource get_Item(int index) {
			Object obj = items.get_Item(index);
			return (obj instanceof PaperSource ? (PaperSource) obj : null);
		}

		@Override
		public IEnumerator iterator() {
			return items.iterator();
		}

		@Override
		@ReservedForInternalUse
		public void copyTo(Array array, int index) {
			items.copyTo(array, index);
		}

	}

	/**
	 * Makes two attempts: first a lookup in the cached list, then connect and look up again.
	 * printer stays null if the name is still not found. connect does nothing while a fetch is
	 * already marked Connection. Settings loaded from a javax.print service look up no cloud printer.
	 */
	protected final void resolvePrinter() {
		if (printService != null)
			return;
		// A printer already cached for this name is kept without a new lookup.
		if (printer == null) {
			printer = PrinterService.findPrinter(printerName);
		}

		if (printer == null) {
			// connect only starts a fetch when the status is not Connection; the second
			// findPrinter then calls getPrinters, which marks the status Failure if the list is
			// still null.
			PrinterService.connect();
			printer = PrinterService.findPrinter(printerName);
		}
	}
}
