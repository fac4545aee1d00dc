/*
 * Builds the JSON print ticket sent with each print job. buildJsonTicket copies color,
 * orientation, paper kind, copies, duplex, collate, margins, page range and resolution from
 * PrinterSettings and PageSettings into fields. toJSON wraps getPrintJSON under a version key, and
 * getPrintJSON assembles one sub-object per setting from the private getters. Fields that are not
 * set keep their defaults: 200 dpi each way, one copy and duplex mode 0.
 */
package com.aspose.ms.System.Drawing.Printing;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Google Cloud Print に送るJSONチケットを作成する。
 * </p>
 *
 */
public class JsonTicket {

	private boolean color;
	private boolean landscape;
	/**
	 * Sent only as the media size vendor_id; the physical size in the ticket is fixed regardless
	 * of this value.
	 */
	private int paperKind = 9;
	private short copies = 1;
	private boolean duplex;
	/**
	 * Written to the ticket as the duplex type; setDuplex only changes it for incoming modes 2 and
	 * 3.
	 */
	private int duplexMode = 0;
	/**
	 * Only the value 2 is ever stored here, by setPrintRange; otherwise it stays 0 and no page
	 * range is sent.
	 */
	private int printRange;
	private int fromPage;
	private int toPage;
	private boolean collate;
	private int verticalDpi = 200;
	private int horizontalDpi = 200;
	/**
	 * Must be set before getPrintJSON runs, because getMarginsTicket dereferences it and only
	 * JSONException is caught there.
	 */
	private Margins margins;

	public JsonTicket() { }

	/**
	 * @param color boolean
	 * @param landscape boolean
	 * @param duplex boolean
	 * @param duplexMode int
	 * @param collate boolean
	 * @param paperKind int
	 * @param copies short
	 */
	public JsonTicket(boolean color, boolean landscape, boolean duplex,
			int duplexMode, boolean collate, int paperKind, short copies) {
		super();
		this.color = color;
		this.landscape = landscape;
		this.duplex = duplex;
		this.duplexMode = duplexMode;
		this.collate = collate;
		this.paperKind = paperKind;
		this.copies = copies;
	}

	/**
	 * @param color boolean
	 */
	public void setColor(boolean color) {
		this.color = color;
	}

	/**
	 * 印刷向き
	 * @param landscape boolean true = 横, false = 縦
	 */
	public void setLandscape(boolean landscape) {
		this.landscape = landscape;
	}

	/**
	 * 用紙サイズ
	 * @param paperKind int {@link PaperKind}
	 */
	public void setPaperKind(int paperKind) {
		this.paperKind = paperKind;
	}

	/**
	 * 印刷部数
	 * @param copies short
	 */
	public void setCopies(short copies) {
		this.copies = copies;
	}

	/**
	 * 両面印刷(短辺、長辺)
	 * @param duplex boolean true =両面印刷 / false = 片面印刷
	 * @param duplexMode int {@link Duplex}
	 */
	public void setDuplex(boolean duplex, int duplexMode) {
		// When duplex is on, mode 2 maps to 1 and mode 3 maps to 2, so setDuplex(true, 3) sends
		// type 2. Other modes, or duplex off, leave the current duplexMode unchanged (0 by
		// default).
		if(duplex) {
			if(2 ==duplexMode) this.duplexMode = 1;
			if(3 ==duplexMode) this.duplexMode = 2;
		}
		this.duplex = duplex;
	}

	/**
	 * @param collate boolean
	 */
	public void setCollate(boolean collate) {
		this.collate = collate;
	}

	/**
	 * @return JSONObject
	 */
	@SuppressWarnings("boxing")
	private JSONObject getColorTicket() {

		JSONObject colorTicket = new JSONObject();

		try {
			colorTicket.put("vendor_id", "1");
			// Color on gives type 0 and color off gives type 1, always with vendor_id "1".
			if(color) {
				colorTicket.put("type", 0);
			} else {
				colorTicket.put("type", 1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return colorTicket;
	}

	/**
	 * @return JSONObject
	 */
	@SuppressWarnings("boxing")
	private JSONObject getOrientationTicket() {

		JSONObject orientationTicket = new JSONObject();

		try {
			// Portrait gives type 0 and landscape gives type 1.
			if(!landscape) {
				orientationTicket.put("type", 0);
			} else {
				orientationTicket.put("type", 1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return orientationTicket;
	}

	/**
	 * @return JSONObject
	 */
	@SuppressWarnings("boxing")
	private JSONObject getMediaSizeTicket() {
		// 用紙サイズは判定せずA4の寸法にする。

		JSONObject mediaSizeTicket = new JSONObject();
		try {
			// Width and height are constant, so only vendor_id varies with paperKind.
			mediaSizeTicket.put("height_microns", 297000);
			mediaSizeTicket.put("width_microns", 210000);
			mediaSizeTicket.put("vendor_id", paperKind + "");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return mediaSizeTicket;
	}

	/**
	 * @return JSONObject
	 */
	@SuppressWarnings("boxing")
	private JSONObject getCopiesTicket() {

		JSONObject copiesTicket = new JSONObject();

		try {
			copiesTicket.put("copies", copies);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return copiesTicket;
	}

	/**
	 * @return JSONObject
	 */
	@SuppressWarnings("boxing")
	private JSONObject getDuplexTicket() {

		JSONObject duplexTicket = new JSONObject();

		try {
			if(!duplex) {
				duplexTicket.put("type", duplexMode);
			} else {
				duplexTicket.put("type", duplexMode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return duplexTicket;
	}

	/**
	 * @return JSONObject
	 */
	private JSONObject getCollateTicket() {

		JSONObject collateTicket = new JSONObject();

		try {
			collateTicket.put("collate", collate);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return collateTicket;
	}

	/**
	 * @return JSONObject
	 */
	private JSONObject getMarginsTicket() {

		JSONObject marginsTicket = new JSONObject();

		try {
			marginsTicket.put("top_microns", margins.getTop());
			marginsTicket.put("right_microns", margins.getRight());
			marginsTicket.put("bottom_microns", margins.getBottom());
			marginsTicket.put("left_microns", margins.getLeft());
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return marginsTicket;
	}

	/**
	 * @param margins Margins
	 */
	public void setMargins(Margins margins) {
		this.margins = margins;
	}

	/**
	 * 印刷ページ
	 * @return JSONObject
	 */
	@SuppressWarnings("boxing")
	private JSONObject getPageRangeTicket() {

		// Produces {"interval":[{"start":from,"end":to}]}; for example, pages 3 to 5 give one
		// interval with start 3 and end 5. Any other range value returns null.
		if(2 ==printRange) {

			try {
				JSONObject interval = new JSONObject();
				interval.put("start", fromPage);
				interval.put("end", toPage);

				JSONArray array = new JSONArray(Arrays.asList(interval));

				JSONObject pageRange = new JSONObject();
				pageRange.put("interval", array);

				return pageRange;
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}

		} else {

			return null;
		}
	}

	/**
	 * @return JSONObject
	 */
	private JSONObject getDpiTicket() {

		JSONObject dpiTicket = new JSONObject();
		try {
			dpiTicket.put("vertical_dpi", verticalDpi);
			dpiTicket.put("horizontal_dpi", horizontalDpi);
			dpiTicket.put("vendor_id", "");
		} catch (JSONException e) {
			// Unlike the other getters, a failure here still returns the partly filled object
			// rather than null.
			e.printStackTrace();
		}

		return dpiTicket;
	}

	/**
	 * 印刷ページ
	 * @param fromPage int
	 * @param toPage int
	 * @param printRange int {@link PrintRange}
	 *
	 */
	public void setPrintRange(int fromPage, int toPage, int printRange) {
		// Ranges other than 2 are ignored entirely, so the earlier from, to and range values are
		// kept as they were.
		if(2 ==printRange) {
			this.fromPage = fromPage;
			this.toPage = toPage;
			this.printRange = printRange;
		}
	}

	/**
	 * JSON形式を文字列に変換する。
	 * @return String
	 */
	@Override
	public String toString() {
		return toJSON();
	}

	/**
	 * @return JSONObject
	 */
	public JSONObject getPrintJSON() {

		JSONObject printTicket = new JSONObject();

		try {
			// When a getter returns null after a JSONException, org.json drops that key, so the
			// ticket simply lacks that section.
			printTicket.put("color", getColorTicket());
			printTicket.put("page_orientation", getOrientationTicket());
			printTicket.put("copies", getCopiesTicket());
			printTicket.put("media_size", getMediaSizeTicket());
			printTicket.put("collate", getCollateTicket());
			printTicket.put("duplex", getDuplexTicket());
			printTicket.put("margins", getMarginsTicket());
			printTicket.put("dpi", getDpiTicket());

			// The page_range key is added only for range 2, matching getPageRangeTicket, which
			// returns null otherwise.
			if(2 ==printRange) {
				printTicket.put("page_range", getPageRangeTicket());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return printTicket;
	}

	/**
	 * @return String
	 */
	public String toJSON() {

		JSONObject jsonTicket = new JSONObject();

		try {
			jsonTicket.put("version", "1.0");
			jsonTicket.put("print", getPrintJSON());
		} catch (JSONException e) {
			e.printStackTrace();
			// On failure the ticket string is empty, and DoPrint sends that empty string as the
			// ticket part.
			return "";
		}

		return jsonTicket.toString();
	}

	/**
	 * @param printerSettings {@link PrinterSettings}
	 * @param pageSettings {@link PageSettings}
	 * @return JsonTicket
	 */
	public static JsonTicket buildJsonTicket(PrinterSettings printerSettings, PageSettings pageSettings) {
		JsonTicket jsonTicket = new JsonTicket();

		jsonTicket.setColor(pageSettings.getColor());
		jsonTicket.setLandscape(pageSettings.getLandscape());
		// Without a paper source, the default paper kind stays in place.
		if(pageSettings.getPaperSource()!=null) jsonTicket.setPaperKind(pageSettings.getPaperSource().getKind());
		jsonTicket.setCopies(printerSettings.getCopies());
		jsonTicket.setDuplex(printerSettings.canDuplex(), printerSettings.getDuplex());
		jsonTicket.setCollate(printerSettings.getCollate());
		jsonTicket.setMargins(pageSettings.getMargins());
		jsonTicket.setPrintRange(printerSettings.getFromPage(), printerSettings.getToPage(), printerSettings.getPrintRange());

		PrinterResolution printerResolution = pageSettings.getPrinterResolution();
		// Without a printer resolution, the ticket keeps 200 dpi both ways; x maps to horizontal
		// and y to vertical.
		if(printerResolution != null) {
			int horizontal_dpi = printerResolution.getX();
			int vertical_dpi = printerResolution.getY();
			jsonTicket.horizontalDpi = horizontal_dpi;
			jsonTicket.verticalDpi = vertical_dpi;
		}


		return jsonTicket;
	}
}
