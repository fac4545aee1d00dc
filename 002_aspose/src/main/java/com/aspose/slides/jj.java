package com.aspose.slides;

/**
 * What an exported fill is written for (aat.do__4).
 */
final class jj
{
	/**
	 * The background of a drawing page (a master page's style).
	 */
	static final byte new_ = 0;

	/**
	 * The fill of a shape (its graphic style).
	 */
	static final byte int_ = 1;

	private jj()
	{
	}
}
