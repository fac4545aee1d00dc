package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * The outline of a shape (a:ln in its p:spPr): its width in points and its fill. The a:ln element
 * is made when a change needs it.
 */
public class LineFormatEx
{
	private static final double EMU_PER_POINT = 12700.0;

	private final XmlElement spPr;

	LineFormatEx(XmlElement spPr)
	{
		this.spPr = spPr;
	}

	private XmlElement getLine(boolean create)
	{
		XmlElement ln = PresentationEx.child(spPr, "ln", PresentationEx.DML_NS);
		if (ln == null && create)
		{
			ln = spPr.getOwnerDocument().createElement("a", "ln", PresentationEx.DML_NS);
			// a:ln follows the fill; only effects, scene, shape 3D and extensions come after it.
			XmlElement after = null;
			for (String name : new String[] { "effectLst", "effectDag", "scene3d", "sp3d", "extLst" })
			{
				after = PresentationEx.child(spPr, name, PresentationEx.DML_NS);
				if (after != null)
					break;
			}
			if (after != null)
				spPr.insertBefore(ln, after);
			else
				spPr.appendChild(ln);
		}
		return ln;
	}

	/**
	 * The width in points; NaN when the line sets none (it comes from the style).
	 */
	public double getWidth()
	{
		XmlElement ln = getLine(false);
		String w = ln == null ? "" : ln.getAttribute("w");
		return w.length() == 0 ? Double.NaN : Long.parseLong(w) / EMU_PER_POINT;
	}

	public void setWidth(double value)
	{
		getLine(true).setAttribute("w", Long.toString(Math.round(value * EMU_PER_POINT)));
	}

	public FillFormatEx getFillFormat()
	{
		return new FillFormatEx(getLine(true));
	}
}
