package com.aspose.css.properties.style.values;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A computed display value: kind is its keyword's number (CSS 2's order: inline 0, block 1,
 * list-item 2, run-in 3, compact 4, marker 5, table 6, inline-table 7, table-row-group 8,
 * table-header-group 9, table-footer-group 10, table-row 11, table-column-group 12, table-column 13,
 * table-cell 14, table-caption 15, none 16; then inline-block 17, flex 18, inline-flex 19).
 */
public class DisplayValue
{
	private static final List<String> KEYWORDS = Arrays.asList("inline", "block", "list-item", "run-in", "compact",
		"marker", "table", "inline-table", "table-row-group", "table-header-group", "table-footer-group", "table-row",
		"table-column-group", "table-column", "table-cell", "table-caption", "none", "inline-block", "flex",
		"inline-flex");

	public final int kind;

	/** The value of keyword (an unknown keyword is inline, display's initial value). */
	public DisplayValue(String keyword)
	{
		int index = KEYWORDS.indexOf(keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT));
		this.kind = index < 0 ? 0 : index;
	}

	@Override
	public String toString()
	{
		return KEYWORDS.get(kind);
	}
}
