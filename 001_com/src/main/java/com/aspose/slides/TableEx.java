package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A table: a graphic frame whose graphic data holds an a:tbl. Its cells' text bodies are read
 * row by row (a:tr/a:tc); a cell merged away (hMerge/vMerge) keeps its own, usually empty, text.
 */
public class TableEx extends ShapeEx
{
	private final List<List<TextFrameEx>> rows = new ArrayList<List<TextFrameEx>>();
	private int columnCount;

	TableEx(BaseSlideEx slide, XmlElement graphicFrame)
	{
		super(slide, graphicFrame);
		XmlElement tbl = findTable(graphicFrame);
		XmlElement grid = PresentationEx.child(tbl, "tblGrid", PresentationEx.DML_NS);
		columnCount = grid == null ? 0 : PresentationEx.children(grid, "gridCol", PresentationEx.DML_NS).size();
		for (XmlElement tr : PresentationEx.children(tbl, "tr", PresentationEx.DML_NS))
		{
			List<TextFrameEx> cells = new ArrayList<TextFrameEx>();
			for (XmlElement tc : PresentationEx.children(tr, "tc", PresentationEx.DML_NS))
			{
				XmlElement txBody = PresentationEx.child(tc, "txBody", PresentationEx.DML_NS);
				cells.add(txBody == null ? null : new TextFrameEx(this, txBody));
			}
			rows.add(cells);
		}
	}

	/**
	 * p:graphicFrame/a:graphic/a:graphicData/a:tbl, or null when the frame holds something else.
	 */
	static XmlElement findTable(XmlElement graphicFrame)
	{
		XmlElement graphic = PresentationEx.child(graphicFrame, "graphic", PresentationEx.DML_NS);
		XmlElement data = graphic == null ? null : PresentationEx.child(graphic, "graphicData", PresentationEx.DML_NS);
		return data == null ? null : PresentationEx.child(data, "tbl", PresentationEx.DML_NS);
	}

	int getColumnCount()
	{
		return columnCount;
	}

	int getRowCount()
	{
		return rows.size();
	}

	/**
	 * The text frame of the cell in this column and row (null for a cell without text body).
	 */
	TextFrameEx getCellTextFrame(int column, int row)
	{
		return rows.get(row).get(column);
	}
}
