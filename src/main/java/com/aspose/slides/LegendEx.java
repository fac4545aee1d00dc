package com.aspose.slides;

import com.aspose.ms.System.SingleExtensions;

/**
 * {@code LegendEx} class which provides access to the chart legend,
 * such as height.
 */
public class LegendEx {

	/**
	 * NaN marks a layout value as unset. applyTo writes only the values that are not NaN.
	 */
	private float x = Float.NaN;
	private float y = Float.NaN;
	private float width = Float.NaN;
	private float height = Float.NaN;
	private boolean overlay;
	/**
	 * The default of 2 is the value that LegendPositionTypeEx names Right.
	 */
	int position = 2;

	FormatEx format;
	TextFrameEx textProperties;

	LegendEx(LegendProperties legendProps, ChartEx chart) {
		// Creates a format first so that it exists even when legendProps is null. It is replaced
		// below when legendProps is present.
		this.format = new FormatEx(null, chart);

		if (legendProps != null) {
			if (legendProps.overlay != null)
				this.overlay = legendProps.overlay.overlay;
			if (legendProps.legendLayout != null && legendProps.legendLayout.manualLayout != null) {
				this.width = legendProps.legendLayout.manualLayout.widthField.value;
				this.height = legendProps.legendLayout.manualLayout.heightField.value;
				this.x = legendProps.legendLayout.manualLayout.xField.value;
				this.y = legendProps.legendLayout.manualLayout.yField.value;
			}

			if (legendProps.legendPosition != null)
				this.position = legendProps.legendPosition.position;

			this.format = new FormatEx(legendProps.shapeProperties, chart);

			if (legendProps.textFrame != null) {
				this.textProperties = legendProps.textFrame;
				// The parsed text frame is shared with legendProps, not replaced, and is pointed
				// at this chart.
				this.textProperties.chart = chart;
			} else {
				// A new frame gets one paragraph, because applyTo reads paragraph 0.
				this.textProperties = new TextFrameEx(chart);
				this.textProperties.getParagraphs().add(new ParagraphEx());
			}
		} else {
			this.textProperties = new TextFrameEx(chart);
			this.textProperties.getParagraphs().add(new ParagraphEx());
		}
	}

	/**
	 * Writes this legend's state back into legendProps. The overlay and the layout are always
	 * replaced, while the other parts change only under the conditions below.
	 */
	void applyTo(LegendProperties legendProps, ChartEx chart)
	{
		legendProps.overlay = new ChartOverlay();
		legendProps.overlay.overlay = this.overlay;
		legendProps.legendLayout = new ChartLayout();

		// manualLayout is created only if at least one field is set. Each write below needs a
		// non-NaN field, so it runs only after this block.
		if (!SingleExtensions.isNaN(this.x) || !SingleExtensions.isNaN(this.y)
				|| !SingleExtensions.isNaN(this.width)
				|| !SingleExtensions.isNaN(this.height)) {
			legendProps.legendLayout.manualLayout = new ManualLayout();
			legendProps.legendLayout.manualLayout.xMode = 1;
			legendProps.legendLayout.manualLayout.yMode = 1;
		}

		if (!SingleExtensions.isNaN(this.x))
			legendProps.legendLayout.manualLayout.xField.value = this.x;
		if (!SingleExtensions.isNaN(this.y))
			legendProps.legendLayout.manualLayout.yField.value = this.y;
		if (!SingleExtensions.isNaN(this.width))
			legendProps.legendLayout.manualLayout.widthField.value = this.width;
		if (!SingleExtensions.isNaN(this.height))
			legendProps.legendLayout.manualLayout.heightField.value = this.height;

		// A position of -1 leaves legendPosition unchanged.
		if (this.position != -1) {
			legendProps.legendPosition = new LegendPosition();
			legendProps.legendPosition.position = this.position;
		}

		// The spPr element is created with the prefix the document uses for the chart namespace.
		// Without formatting, the shape properties are removed.
		if (this.format.hasFormatting()) {
			final String DrawingMLNs = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			String prefix = chart.document.getNamespaceResolver().getPrefixOfNamespace(DrawingMLNs);
			legendProps.shapeProperties = (ShapeProperties2)chart.document.createElement(prefix, "spPr", DrawingMLNs);
			legendProps.shapeProperties.init();
			this.format.writeFormat(legendProps.shapeProperties);
		} else
			legendProps.shapeProperties = null;

		// Reads paragraph 0, so a frame given through setTextProperties must have at least one
		// paragraph. A null frame clears the text frame.
		if (this.textProperties != null) {
			PortionFormatEx textProps = this.textProperties.getParagraphs().get_Item(0)
					.getParagraphFormat().getDefaultPortionFormat();

			float size = textProps.getFontHeight();

			// The frame is written only if it sets a size, a font, or bold or italic equal to 1.
			// Otherwise the previous textFrame is kept.
			if (!SingleExtensions.isNaN(size) || textProps.getFontBold() == 1 || textProps.getFontItalic() == 1
					|| textProps.getLatinFont() != null || textProps.getEastAsianFont() != null)
				legendProps.textFrame = this.textProperties;
		} else
			legendProps.textFrame = null;
	}

	/**
	 * Returns or sets the chart legend fractional width as a number from 0.0 to 1.0.
	 * 
	 * @return The chart legend fractional width as a number from 0.0 to 1.0.
	* */
	public float getWidth() {
		return this.width;
	}

	/**
	 * Returns or sets the chart legend fractional width as a number from 0.0 to 1.0.
	 * 
	 * @param value The chart legend fractional width as a number from 0.0 to 1.0.
	* */
	public void setWidth(float value) {
		this.width = value;
	}

	/**
	 * Returns or sets the chart legend fractional height as a number from 0.0 to 1.0.
	 * 
	 * @return The chart legend fractional height as a number from 0.0 to 1.0.
	 * */
	public float getHeight() {
		return this.height;
	}

	/**
	 * Returns or sets the chart legend fractional height as a number from 0.0 to 1.0.
	 * 
	 * @param value The chart legend fractional height as a number from 0.0 to 1.0.
	 * */
	public void setHeight(float value) {
		this.height = value;
	}

	/**
	 * Returns or sets the x position of the legend as a fraction of chart width.
	 * 
	 * @return The x position of the legend as a fraction of chart width.
	 * */
	public float getX() {
		return this.x;
	}

	/**
	 * Returns or sets the x position of the legend as a fraction of chart width.
	 * 
	 * @param value The x position of the legend as a fraction of chart width.
	 * */
	public void setX(float value) {
		this.x = value;
	}

	/**
	 * Returns or sets the y position of the legend as a fraction of chart height.
	 * 
	 * @return The y position of the legend as a fraction of chart height.
	 * */
	public float getY() {
		return this.y;
	}

	/**
	 * Returns or sets the y position of the legend as a fraction of chart height.
	 * 
	 * @param value The y position of the legend as a fraction of chart height.
	 * */
	public void setY(float value) {
		this.y = value;
	}

	/**
	 * Specifies whether the chart legend overlaps the chart.
	 * 
	 * @return Specifies whether the chart legend overlaps the chart.
	 * */
	public boolean getOverlay() {
		return this.overlay;
	}

	/**
	 * Specifies whether the chart legend overlaps the chart.
	 * 
	 * @param value Specifies whether the chart legend overlaps the chart.
	 * */
	public void setOverlay(boolean value) {
		this.overlay = value;
	}

	/**
	 * Specifies the position of the legend on the chart.
	 * 
	 * @return Specifies the position of the legend on the chart.
	 * */
	public int getPosition() {
		return this.position;
	}

	/**
	 * Specifies the position of the legend on the chart.
	 * 
	 * @param value Specifies the position of the legend on the chart.
	 * */
	public void setPosition(int value) {
		this.position = value;
	}

	/**
	 * Represents line formatting for the legend.
	 * 
	 * @return Represents line formatting for the legend.
	 * */
	public FormatEx getFormat() {
		return this.format;
	}

	/**
	 * Represents text formatting for the legend.
	 * 
	 * @return Represents text formatting for the legend.
	 * */
	public TextFrameEx getTextProperties() {
		return this.textProperties;
	}

	/**
	 * Represents text formatting for the legend.
	 * 
	 * @param value Represents text formatting for the legend.
	 * */
	public void setTextProperties(TextFrameEx value) {
		this.textProperties = value;
	}
}
