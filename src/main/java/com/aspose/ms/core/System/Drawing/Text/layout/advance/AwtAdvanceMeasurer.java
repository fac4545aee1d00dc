/*
 * Adapts an AWT TextMeasurer to the advance-measuring interface, passing calls straight through,
 * except that an empty or reversed range measures zero and never reaches the AWT measurer.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.advance;

import java.awt.font.TextMeasurer;

public class AwtAdvanceMeasurer implements AdvanceMeasurer {

	private final TextMeasurer awtMeasurer;

	public AwtAdvanceMeasurer(TextMeasurer awtMeasurer) {
		this.awtMeasurer = awtMeasurer;
	}

	public float getAdvanceBetween(int beginInd, int endInd) {
		if (beginInd < endInd) {
			return awtMeasurer.getAdvanceBetween(beginInd, endInd);
		} else {
			return 0.0f;
		}
	}

	public int getLineBreakIndex(int beginInd, float maxAdvance) {
		return awtMeasurer.getLineBreakIndex(beginInd, maxAdvance);
	}

}
