/*
 * Holds one positioned run of text with its font, colour and transform, and exposes them through
 * getters. getLocation builds a new point on each call, and getTransform returns a clone, so
 * callers cannot change the stored transform through it.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public final class PositionedText {
	float x;

	float y;

	String text;

	Font font;

	Color color;

	AffineTransform transform;

	PositionedText(float x, float y, String text, Font font, Color color, AffineTransform transform) {
		this.x = x;
		this.y = y;
		this.text = text;
		this.font = font;
		this.color = color;
		this.transform = transform;
	}

	public String getText() {
		return text;
	}

	public Point2D.Float getLocation() {
		return new Point2D.Float(x, y);
	}

	public Font getFont() {
		return font;
	}

	public Color getColor() {
		return color;
	}

	public AffineTransform getTransform() {
		return transform != null ? (AffineTransform) transform.clone() : null;
	}
}
