package com.aspose.bitstream;

/**
 * Provides common interface to control text painters.
 */
public interface TextPainter
{
	/**
	 * Gets text painter tag.
	 */
	public PainterTag getTag();

	/**
	 * Sets text painter tag
	 */
	public void setTag(PainterTag tag);

	/**
	 * Creates text painter copy.
	 */
	public TextPainter copy();

	/**
	 * Translates text painter location.
	 */
	public void translate(double dx, double dy);
}
