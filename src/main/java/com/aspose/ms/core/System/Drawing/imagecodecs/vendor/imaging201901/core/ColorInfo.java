/*
 * Pairs a color buffer with the rectangle it covers; the constructor copies the rectangle into its
 * own field, while the array is kept and returned as passed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;

class ColorInfo {
	private final Rectangle rectangle = new Rectangle();
	private final int[] colors;

	public ColorInfo(Rectangle rectangle, int[] colors) {
		rectangle.CloneTo(this.rectangle);
		this.colors = colors;
	}

	public final Rectangle getRectangle() {
		return rectangle;
	}

	public final int[] getColors() {
		return colors;
	}
}
