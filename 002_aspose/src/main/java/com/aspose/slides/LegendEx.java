package com.aspose.slides;

/**
 * Represents a legend of a chart element.
 */
public class LegendEx
{
	/**
	 * NaN is the initial value for all four. fillModel writes each of them only when its check
	 * passes, so x can be written while width is not.
	 */
	private float x = Float.NaN;
	private float y = Float.NaN;
	private float width = Float.NaN;
	private float height = Float.NaN;
	private boolean overlay;
	/**
	 * Default Right matches LegendPositionTypeEx.Right (2).
	 */
	int position = LegendPositionTypeEx.Right;
	FormatEx format;
	TextFrameEx textProperties;

	/**
	 * Every path leaves textProperties with at least one paragraph, which fillModel reads as
	 * paragraph 0.
	 */
	LegendEx(amr l, ChartEx parent)
	{
		format = new FormatEx(null, parent);

		if (l != null)
		{
			// A missing overlay element leaves overlay false.
			if (l.new_ != null)
			{
				overlay = l.new_.do__2;
			}
			if (l.if__2 != null && l.if__2.if__2 != null)
			{
				// All four layout values come from the same manual layout element, so they are
				// read together or not at all.
				width = l.if__2.if__2.int_.if__2;
				height = l.if__2.if__2.new_.if__2;

				x = l.if__2.if__2.if__2.if__2;
				y = l.if__2.if__2.for_.if__2;
			}

			if (l.for_ != null)
			{
				position = l.for_.do__2;
			}

			format = new FormatEx(l.try_, parent);

			if (l.byte_ != null)
			{
				textProperties = l.byte_;
				// The shared text frame is reattached to this chart.
				textProperties.return_ = parent;
			}
			else
			{
				textProperties = new TextFrameEx(parent);
				textProperties.getParagraphs().add(new ParagraphEx());
			}
		}
		else
		{
			textProperties = new TextFrameEx(parent);
			textProperties.getParagraphs().add(new ParagraphEx());
		}
	}

	void fillModel(amr l, ChartEx parent)
	{
		// Only a false overlay gets a new element. When overlay is true, an existing l.new_ is
		// updated to true.
		if (!overlay)
		{
			l.new_ = new com.aspose.slides.aue();
			l.new_.do__2 = false;
		}
		else if (l.new_ != null)
		{
			l.new_.do__2 = true;
		}

		l.if__2 = new com.aspose.slides.alh();

		// The layout element is created once if any of the four values passes the check.
		if (!com.aspose.ms.System.SingleExtensions.for_(x) || !com.aspose.ms.System.SingleExtensions.for_(y) || !com.aspose.ms.System.SingleExtensions.for_(width) || !com.aspose.ms.System.SingleExtensions.for_(height))
		{
			l.if__2.if__2 = new com.aspose.slides.aql();
			l.if__2.if__2.try_ = 1; //instruction property - manual layout;
			l.if__2.if__2.byte_ = 1; //target property - inner;
		}
		if (!com.aspose.ms.System.SingleExtensions.for_(x))
		{
			l.if__2.if__2.if__2.if__2 = x;
		}
		if (!com.aspose.ms.System.SingleExtensions.for_(y))
		{
			l.if__2.if__2.for_.if__2 = y;
		}
		if (!com.aspose.ms.System.SingleExtensions.for_(width))
		{
			l.if__2.if__2.int_.if__2 = width;
		}
		if (!com.aspose.ms.System.SingleExtensions.for_(height))
		{
			l.if__2.if__2.new_.if__2 = height;
		}
		// -1 (NotDefined) writes no position element.
		if (position != -1)
		{
			l.for_ = new com.aspose.slides.anb();
			l.for_.do__2 = position;
		}

		if (format.do__2())
		{
			String defaultNS = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			String prefix = parent.float_.else_().getPrefixOfNamespace(defaultNS);
			// A new spPr element in the chart namespace, using whatever prefix the document
			// already binds to it.
			l.try_ = (bfj)parent.float_.createElement(prefix, "spPr", defaultNS);
			l.try_.v_();

			format.do__3(l.try_);
		}
		else
		{
			l.try_ = null;
		}

		if (textProperties != null)
		{
			// Needs at least one paragraph; a frame passed to setTextProperties without any makes
			// this fail.
			PortionFormatEx defPf = textProperties.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat();

			// Text properties are written only when something differs from the defaults
			if (!com.aspose.ms.System.SingleExtensions.for_(defPf.getFontHeight()) || defPf.getFontBold() == 1 || defPf.getFontItalic() == 1 || defPf.getLatinFont() != null || defPf.getEastAsianFont() != null)
			{
				// When nothing differs from the defaults, l.byte_ is left unchanged rather than
				// cleared.
				l.byte_ = textProperties;
			}
		}
		else
		{
			l.byte_ = null;
		}
	}

	/**
	 * Gets the width of the legend as a factor of the chart area.
	 */
	public float getWidth()
	{
		return width;
	}

	/**
	 * Sets the width of the legend as a factor of the chart area.
	 */
	public void setWidth(float value)
	{
		width = value;
	}

	/**
	 * Gets the height of the legend as a factor of the chart area.
	 */
	public float getHeight()
	{
		return height;
	}

	/**
	 * Sets the height of the legend as a factor of the chart area.
	 */
	public void setHeight(float value)
	{
		height = value;
	}

	/**
	 * Gets the x position of the legend as a factor of the chart area.
	 */
	public float getX()
	{
		return x;
	}

	/**
	 * Sets the x position of the legend as a factor of the chart area.
	 */
	public void setX(float value)
	{
		x = value;
	}

	/**
	 * Gets the y position of the legend as a factor of the chart area.
	 */
	public float getY()
	{
		return y;
	}

	/**
	 * Sets the y position of the legend as a factor of the chart area.
	 */
	public void setY(float value)
	{
		y = value;
	}

	/**
	 * True if the legend should overlay the chart without resizing.
	 */
	public boolean getOverlay()
	{
		return overlay;
	}

	/**
	 * True if the legend should overlay the chart without resizing.
	 */
	public void setOverlay(boolean value)
	{
		overlay = value;
	}

	/**
	 * Gets a LegendPositionTypeEx value that specifies the position of the legend on the chart.
	 */
	public int getPosition()
	{
		return position;
	}

	/**
	 * Sets a LegendPositionTypeEx value that specifies the position of the legend on the chart.
	 */
	public void setPosition(int value)
	{
		position = value;
	}

	/**
	 * Gets the formatting of the legend.
	 */
	public FormatEx getFormat()
	{
		return format;
	}

	/**
	 * Gets the text properties for the legend.
	 */
	public TextFrameEx getTextProperties()
	{
		return textProperties;
	}

	/**
	 * Sets the text properties for the legend.
	 */
	public void setTextProperties(TextFrameEx value)
	{
		textProperties = value;
	}
}
