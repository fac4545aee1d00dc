/*
 * Records one text drawing step: position, string, font, color and an optional transform. getPos
 * builds a new point on each call and getTransform hands out a clone, so callers cannot change the
 * stored transform through it; the other getters return the stored objects.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public final class TextOutOperation
{
	float m_x;
	float m_y;
	String m_text;
	Font m_font;
	Color m_color;
	AffineTransform m_transform;

	public TextOutOperation( float x, float y, String text, Font font, Color color, AffineTransform transform )
	{
		this.m_x = x;
		this.m_y = y;
		this.m_text = text;
		this.m_font = font;
		this.m_color = color;
		this.m_transform = transform;
	}

	public String getText()
	{
		return this.m_text;
	}

	public Point2D.Float getPos()
	{
		return new Point2D.Float(this.m_x, this.m_y);
	}

	public Font getFont()
	{
		return this.m_font;
	}

	public Color getColor()
	{
		return this.m_color;
	}

	public AffineTransform getTransform()
	{
		if (m_transform != null)
		{
			return (AffineTransform)m_transform.clone();
		}
		return null;
	}
}
