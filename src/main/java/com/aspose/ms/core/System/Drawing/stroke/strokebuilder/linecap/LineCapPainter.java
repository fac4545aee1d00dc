/*
 * Anchor implementations read in adjustCurve and paintCap what initialize sets.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

public interface LineCapPainter
{
	void initialize();

	void adjustCurve();

	void paintCap();
}
