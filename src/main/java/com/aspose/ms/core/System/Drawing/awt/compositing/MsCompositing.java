/*
 * Turns an integer compositing mode and quality into an AWT Composite and installs it on the
 * graphics' native object. The constructor and both setters reapply the current pair, so the
 * native composite always reflects the latest values. Quality 2 or 3 wraps the chosen
 * AlphaComposite in GammaCorrectedComposite.
 */
package com.aspose.ms.core.System.Drawing.awt.compositing;

import com.aspose.ms.System.Drawing.Graphics;

import java.awt.AlphaComposite;
import java.awt.Composite;

/**
 * Applies compositing mode and quality to the native graphics object.
 */
public class MsCompositing {

	private final Graphics graphics;
	private int compositingMode;
	private int compositingQuality;

	public MsCompositing(Graphics graphics, int compositingMode, int compositingQuality) {
		this.graphics = graphics;
		this.compositingMode = compositingMode;
		this.compositingQuality = compositingQuality;
		// Applying here gives the native object a composite before any setter is called.
		setComposite(compositingMode, compositingQuality);
	}

	public int getCompositingMode() {
		return compositingMode;
	}

	public void setCompositingMode(int value) {
		this.compositingMode = value;
		setComposite(compositingMode, compositingQuality);
	}

	public int getCompositingQuality() {
		return compositingQuality;
	}

	public void setCompositingQuality(int value) {
		this.compositingQuality = value;
		setComposite(compositingMode, compositingQuality);
	}

	/**
	 * Example: mode 1 with quality 3 yields GammaCorrectedComposite around AlphaComposite.Src,
	 * while mode 0 with quality 0 yields plain SrcOver.
	 */
	private void setComposite(int compositingMode, int compositingQuality) {
		Composite composite;
		if (isGammaCorrected(compositingQuality)) {
			composite = new GammaCorrectedComposite(getAwtComposite(compositingMode));
		} else {
			composite = getAwtComposite(compositingMode);
		}

		graphics.getNativeObject().setComposite(composite);
	}

	/**
	 * Every mode value other than 1, including unknown ones, maps to SrcOver.
	 */
	private Composite getAwtComposite(int compositingMode) {
		// 1 = SourceCopy
		return (compositingMode == 1) ? AlphaComposite.Src : AlphaComposite.SrcOver;
	}

	private boolean isGammaCorrected(int compositingQuality) {
		// 2 = HighQuality, 3 = GammaCorrected
		return (compositingQuality == 2) || (compositingQuality == 3);
	}
}
