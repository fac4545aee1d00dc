package com.aspose.ms.System.Drawing.Printing;

import com.aspose.ms.System.StringExtensions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Horizontal and vertical resolution of a printer, in dots per inch, with its kind (0 for custom,
 * negative values for the draft to high presets).
 */
public class PrinterResolution {
	private int x;
	private int y;
	private int kind;

	public PrinterResolution(int x, int y, int kind) {
		this.x = x;
		this.y = y;
		this.kind = kind;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getKind() {
		return kind;
	}

	@Override
	public String toString() {
		return StringExtensions.format("[PrinterResolution X={0} Y={1}]", x, y);
	}

	/**
	 * Parses the dpi options of a printer's capabilities. Returns null for a null or empty array; a
	 * row that fails to parse leaves a null slot.
	 */
	protected static DefaultPrinterResolution[] parseResolutions(JSONArray jsonDpiArray) {
		if (jsonDpiArray == null || jsonDpiArray.length() <= 0)
			return null;

		DefaultPrinterResolution[] result = new DefaultPrinterResolution[jsonDpiArray.length()];
		for (int i = 0; i < jsonDpiArray.length(); i++) {
			try {
				JSONObject row = (JSONObject) jsonDpiArray.get(i);
				boolean isDefault = !row.isNull("is_default") && row.getBoolean("is_default");
				result[i] = new DefaultPrinterResolution(row.getInt("horizontal_dpi"), row.getInt("vertical_dpi"), i, isDefault);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
