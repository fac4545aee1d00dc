package com.aspose.flow.binary.records;

import com.aspose.ms.System.IO.BinaryWriter;

/**
 * The flags of a table cell (TCGRF): horizontal merge, text flow, vertical merge, vertical
 * alignment, width unit (3 = twips), fit text, no wrap, hide mark.
 */
public class CellFormat
{
	private final byte horzMerge;
	private final int textFlow;
	private final int vertMerge;
	private final int vertAlign;
	private final int widthUnit;
	private final boolean fitText;
	private final boolean noWrap;
	private final boolean hideMark;

	public CellFormat(byte horzMerge, int textFlow, int vertMerge, int vertAlign, int widthUnit, boolean fitText,
			boolean noWrap, boolean hideMark)
	{
		this.horzMerge = horzMerge;
		this.textFlow = textFlow;
		this.vertMerge = vertMerge;
		this.vertAlign = vertAlign;
		this.widthUnit = widthUnit;
		this.fitText = fitText;
		this.noWrap = noWrap;
		this.hideMark = hideMark;
	}

	public void write(BinaryWriter writer)
	{
		int bits = (horzMerge & 3) | ((textFlow & 7) << 2) | ((vertMerge & 3) << 5) | ((vertAlign & 3) << 7)
				| ((widthUnit & 7) << 9) | (fitText ? 0x1000 : 0) | (noWrap ? 0x2000 : 0) | (hideMark ? 0x4000 : 0);
		writer.writeInt16((short)bits);
	}
}
