package com.aspose.xps.export;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.xps.XmlWriter;
import com.aspose.xps.drawing.ColorValue;
import com.aspose.xps.drawing.Matrix;

/**
 * The XML writer of a FixedPage: numbers, matrices and colours in XPS attribute form; buffer is
 * a scratch builder shared by the page's writing code.
 */
public class XmlElementWriter extends XmlWriter
{
	public final msStringBuilder buffer = new msStringBuilder();

	public XmlElementWriter(Stream stream, boolean declaration)
	{
		super(stream, declaration);
	}

	public void writeFloatAttribute(String name, float value)
	{
		writeAttribute(name, HtmlWeb.floatToStr9Decimals(value));
	}

	/** "m11,m12,m21,m22,dx,dy". */
	public void writeMatrixAttribute(String name, Matrix matrix)
	{
		float[] e = matrix.getElements();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 6; i++)
		{
			if (i > 0)
				sb.append(',');
			sb.append(HtmlWeb.floatToStr9Decimals(e[i]));
		}
		writeAttribute(name, sb.toString());
	}

	/** "#AARRGGBB". */
	public void writeColorAttribute(String name, ColorValue color)
	{
		writeAttribute(name, String.format("#%08X", color.getArgb()));
	}
}
