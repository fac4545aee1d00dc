package com.aspose.slides;

/**
 * A cell of a chart series' data: a value of the series' cache (c:pt/c:v), which a change
 * writes into.
 */
public class ChartDataCell
{
	private final XmlElement value;

	ChartDataCell(XmlElement value)
	{
		this.value = value;
	}

	/** The cell's text. */
	String new_()
	{
		return value.getInnerText();
	}

	/**
	 * The cell's value, as the cache holds it.
	 */
	public String getValue()
	{
		return value.getInnerText();
	}

	public void setValue(Object value)
	{
		this.value.setInnerText(String.valueOf(value));
	}
}
