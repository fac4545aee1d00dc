/*
 * Holds one positioned piece of text with its font, color and transform, read back through
 * getters.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public final class TextItem {
	float posX;
	float posY;
	String text;
	Font font;
	Color color;
	AffineTransform transform;

	TextItem(float posX, float posY, String text, Font font, Color color, AffineTransform transform) {
		this.posX = posX;
		this.posY = posY;
		this.text = text;
		this.font = font;
		this.color = color;
		this.transform = transform;
	}

	public String getText() {
		return text;
	}

	/**
	 * Builds a new point on each call from the stored coordinates.
	 */
	public Point2D.Float getLocation() {
		return new Point2D.Float(posX, posY);
	}

	public Font getFont() {
		return font;
	}

	public Color getColor() {
		return color;
	}

	/**
	 * Returns a clone so callers cannot change the stored transform; null stays null.
	 */
	public AffineTransform getTransform() {
		return transform == null ? null : (AffineTransform) transform.clone();
	}
}
