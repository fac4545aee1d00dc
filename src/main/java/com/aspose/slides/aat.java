package com.aspose.slides;

/**
 * Writes a fill of the presentation model as the ODF fill attributes (draw:fill, draw:fill-color).
 */
class aat
{
	private final FillFormatEx fill;

	/**
	 * fill may be null: a background or shape without a fill of its own.
	 */
	aat(FillFormatEx fill)
	{
		this.fill = fill;
	}

	/**
	 * Sets the fill attributes of target: none for no fill, solid with the colour for a solid fill
	 * of an RGB colour. A fill the model holds no own value for (none given, a theme or scheme
	 * colour, gradient, pattern or picture fills) writes nothing, so the page or shape shows the
	 * reader's default.
	 */
	void do__4(OdfGraphicProperties target, BaseSlideEx slide, ati context, jj offset)
	{
		if (fill == null)
			return;
		switch (fill.getFillType())
		{
			case FillTypeEx.NoFill:
				target.setValue("fill", "none");
				break;
			case FillTypeEx.Solid:
				java.awt.Color color = fill.getSolidFillColor().getColor();
				if (color != null)
				{
					target.setValue("fill", "solid");
					target.setValue("fill-color", String.format("#%06x", color.getRGB() & 0xFFFFFF));
				}
				break;
			default:
				break;
		}
	}
}
