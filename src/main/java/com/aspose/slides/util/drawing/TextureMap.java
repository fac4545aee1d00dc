package com.aspose.slides.util.drawing;

import com.aspose.slides.imaging.bitmap.Rect;

/**
 * A 3x2 affine matrix of the page scene (scale, shear and translation, as in a PDF cm operator):
 * x' = scaleX * x + shearX * y + translateX, y' = shearY * x + scaleY * y + translateY.
 */
public class TextureMap
{
	public TextureMap()
	{
		this(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
	}

	public TextureMap(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY)
	{
		this.scaleX = scaleX;
		this.shearY = shearY;
		this.shearX = shearX;
		this.scaleY = scaleY;
		this.translateX = translateX;
		this.translateY = translateY;
	}

	public float getScaleX() { return scaleX; }
	public float getShearY() { return shearY; }
	public float getShearX() { return shearX; }
	public float getScaleY() { return scaleY; }
	public float getTranslateX() { return translateX; }
	public float getTranslateY() { return translateY; }

	public TextureMap copy()
	{
		return new TextureMap(scaleX, shearY, shearX, scaleY, translateX, translateY);
	}

	/**
	 * Combines other into this matrix. Order 0 (prepend) applies other first, then this; order 1
	 * (append) applies this first, then other.
	 */
	public void combine(TextureMap other, int order)
	{
		TextureMap first = order == 0 ? other : this;
		TextureMap second = order == 0 ? this : other;
		float a = first.scaleX * second.scaleX + first.shearY * second.shearX;
		float b = first.scaleX * second.shearY + first.shearY * second.scaleY;
		float c = first.shearX * second.scaleX + first.scaleY * second.shearX;
		float d = first.shearX * second.shearY + first.scaleY * second.scaleY;
		float e = first.translateX * second.scaleX + first.translateY * second.shearX + second.translateX;
		float f = first.translateX * second.shearY + first.translateY * second.scaleY + second.translateY;
		scaleX = a;
		shearY = b;
		shearX = c;
		scaleY = d;
		translateX = e;
		translateY = f;
	}

	/** The bounds of the rectangle's four corners after this matrix. */
	public Rect transform(Rect rect)
	{
		float[] xs = { rect.getLeft(), rect.getRight(), rect.getRight(), rect.getLeft() };
		float[] ys = { rect.getTop(), rect.getTop(), rect.getBottom(), rect.getBottom() };
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++)
		{
			float x = scaleX * xs[i] + shearX * ys[i] + translateX;
			float y = shearY * xs[i] + scaleY * ys[i] + translateY;
			minX = Math.min(minX, x);
			minY = Math.min(minY, y);
			maxX = Math.max(maxX, x);
			maxY = Math.max(maxY, y);
		}
		return Rect.fromLTRB(minX, minY, maxX, maxY);
	}

	/** The bounds of the rectangle's four corners after the inverse of this matrix. */
	public Rect inverseTransformRect(Rect rect)
	{
		float det = scaleX * scaleY - shearY * shearX;
		TextureMap inverse = new TextureMap(scaleY / det, -shearY / det, -shearX / det, scaleX / det,
				(shearX * translateY - scaleY * translateX) / det, (shearY * translateX - scaleX * translateY) / det);
		return inverse.transform(rect);
	}

	// The members under the names 002's SVG writer calls (the six values in SVG matrix() order).
	public float try_() { return scaleX; }
	public float byte_() { return shearY; }
	public float case_() { return shearX; }
	public float char_() { return scaleY; }
	public float else_() { return translateX; }
	public float goto_() { return translateY; }

	private float scaleX;
	private float shearY;
	private float shearX;
	private float scaleY;
	private float translateX;
	private float translateY;
}
