/*
 * Measures text advance over index ranges and finds where lines break.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.advance;

public interface AdvanceMeasurer {
	float getAdvanceBetween(int start, int limit);
	int getLineBreakIndex(int pos, float maxAdvance);
}
