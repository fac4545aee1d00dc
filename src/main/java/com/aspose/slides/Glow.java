/*
 * Models a glow as a radius and a color, loaded from and saved to XML, snapshotted by getReadonly
 * and rendered by drawGlow. drawGlow strokes the node's path, widened by the radius, into an
 * offscreen bitmap with a margin. It blurs that bitmap with createKernel and applyBlur, then draws
 * it onto g. The blur is separable: convolveWrapped along rows, then convolveAt down columns. When
 * the color is a scheme color, setSlide must be called before drawGlow.
 */
package com.aspose.slides;

public class Glow implements ail
{
	double radius;
	ColorFormatEx colorFormat = new ColorFormatEx(null, 4);
	BaseSlideEx slide;
	
	public Glow() {}
	
	Glow(XmlElement bcfr) {
		load(bcfr);
	}
	
	void load(XmlElement bcfr)
	{
		radius = bcfr.do__21("rad", "", 0.0);
		colorFormat.do__7(bcfr, true);
	}

	void save(XmlElement bcfw)
	{
		bcfw.if__14("rad", "", radius, 0.0);
		colorFormat.do__15(bcfw, null, false);
	}
	
	BaseSlideEx getSlide() {
		return slide;
	}
	
	void setSlide(BaseSlideEx value) {
		slide = value;
	}
	
	public double getRadius()
	{
		return radius;
	}
	public void setRadius(double value)
	{
		radius = value;
	}

	public ColorFormatEx getColorFormat()
	{
		return colorFormat;
	}
	
	private float gaussian(float x, float sigma)
	{
		// Returns x·exp(−sigma²/(2·radius)); createKernel passes its sigma as x and the tap offset
		// as sigma, so each weight is sigma·exp(−offset²/(2·radius)).
		return (float)(x * Math.exp(-sigma * sigma / (2 * radius)));
	}
	
	private float[] createKernel()
	{
		// Radius 2: sigma = 1/√(4π) ≈ 0.2821 and length 5. Offsets −2..2 give weights ≈ 0.1038,
		// 0.2197, 0.2821, 0.2197, 0.1038, summing to about 0.93.
		float sigma = (float)(1 / Math.sqrt(6.283185307179586 * radius));
		float[] kernel = new float[(int)(2 * radius + 1)];
		for (int i = 0; i < kernel.length; i++)
			kernel[i] = gaussian(sigma, (float)(i - radius));
		return kernel;
	}
	
	/**
	 * Taps step by pixLen bytes, which the vertical pass sets to one row, so each reads the same
	 * channel one row away. Indices outside srcBuf add 0, and the sum is capped at 255 before the
	 * cast.
	 */
	private byte convolveAt(float[] kernel, byte[] srcBuf, int pt, int pixChannelLen, int pixLen)
	{
		int half = kernel.length / 2;
		float res = 0;
		for (int i = 0; i < kernel.length; i++)
		{
			int p = pt + (i - half) * pixLen;
			float c = p >= 0 && p <= srcBuf.length - 1 ? srcBuf[p] & 0xFF : 0;
			res += kernel[i] * c;
		}
		if (res > 255) res = 255;
		return (byte)res;
	}
	
	private byte convolveWrapped(float[] kernel, byte[] srcBuf, int pt, int chCount)
	{
		int half = kernel.length / 2;
		float res = 0;
		for (int i = 0; i < kernel.length; i++)
		{
			int wrapLen = (i - half) * 4;
			int p = pt + wrapLen;
			// Each tap steps one 4-byte pixel, and p % chCount is its byte position within the
			// row. It counts only if its offset is no larger than the distance from that position
			// to either row end. A negative p gives a zero or negative remainder, so it is never
			// indexed.
			int imgRowNumb = p % chCount;
			float c = com.aspose.ms.System.msMath.abs(wrapLen) <= chCount - imgRowNumb && com.aspose.ms.System.msMath.abs(wrapLen) <= imgRowNumb ?
					srcBuf[p] & 0xFF : 0;
			res += kernel[i] * c;
		}
		return (byte)res;
	}
	
	private com.aspose.ms.System.Drawing.Bitmap applyBlur(float[] kernel, com.aspose.ms.System.Drawing.Bitmap bitmap)
	{
		com.aspose.ms.System.Drawing.Imaging.BitmapData data = bitmap.do__42
				(new com.aspose.ms.System.Drawing.Rectangle(0, 0, bitmap.float_(), bitmap.else_()).this_(),
						3, bitmap.void_());
		com.aspose.slides.pa2137a2a.pbdb106a0.cq srcBuf = data.try_();
		int len = bitmap.float_() * bitmap.else_() * 4;
		byte[] bytes = new byte[len];
		byte[] bytesBlurred = new byte[len];
		System.arraycopy(srcBuf, 0, bytes, 0, len);
		//Blur horizontally within each row
		for (int row = 0; row < bitmap.else_(); row++)
			for (int col = 0; col < bitmap.float_(); col++)
			{
				// Each of a pixel's 4 channels is convolved separately, with the row length in
				// bytes as chCount.
				bytesBlurred[col * 4 + row * bitmap.float_() * 4] = convolveWrapped
						(kernel, bytes, col * 4 + row * bitmap.float_() * 4, bitmap.float_() * 4);
				bytesBlurred[col * 4 + row * bitmap.float_() * 4 + 1] = convolveWrapped
						(kernel, bytes, col * 4 + row * bitmap.float_() * 4 + 1, bitmap.float_() * 4);
				bytesBlurred[col * 4 + row * bitmap.float_() * 4 + 2] = convolveWrapped
						(kernel, bytes, col * 4 + row * bitmap.float_() * 4 + 2, bitmap.float_() * 4);
				bytesBlurred[col * 4 + row * bitmap.float_() * 4 + 3] = convolveWrapped
						(kernel, bytes, col * 4 + row * bitmap.float_() * 4 + 3, bitmap.float_() * 4);
			}
		// The row result feeds the vertical pass, which writes to a fresh array so reads and
		// writes never overlap.
		bytes = bytesBlurred;
		//Blur vertically
		bytesBlurred = new byte[len];
		for (int row = 0; row < bitmap.else_(); row++)
			for (int col = 0; col < bitmap.float_(); col++)
			{
				bytesBlurred[col * 4 + row * bitmap.float_() * 4] = convolveAt
						(kernel, bytes, col * 4 + row * bitmap.float_() * 4, bitmap.else_(), bitmap.float_() * 4);
				bytesBlurred[col * 4 + row * bitmap.float_() * 4 + 1] = convolveAt
						(kernel, bytes, col * 4 + row * bitmap.float_() * 4 + 1, bitmap.else_(), bitmap.float_() * 4);
				bytesBlurred[col * 4 + row * bitmap.float_() * 4 + 2] = convolveAt
						(kernel, bytes, col * 4 + row * bitmap.float_() * 4 + 2, bitmap.else_(), bitmap.float_() * 4);
				bytesBlurred[col * 4 + row * bitmap.float_() * 4 + 3] = convolveAt
						(kernel, bytes, col * 4 + row * bitmap.float_() * 4 + 3, bitmap.else_(), bitmap.float_() * 4);
			}
		System.arraycopy(bytesBlurred, 0, srcBuf, 0, len);
		bitmap.unlockBits(data);
		return bitmap;
	}
	
	void drawGlow(ge g, com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x transform, aas parentNode,
			aow node, com.aspose.ms.System.Drawing.RectangleF shapeBounds) throws CloneNotSupportedException 
	{
		if (node != null)
		{
			int border = 0;
			// Margin is 2·radius per side; radius 5 and bounds 100×50 give a 120×70 bitmap.
			com.aspose.ms.System.Drawing.Bitmap bitmap = new com.aspose.ms.System.Drawing.Bitmap(
					(int)(shapeBounds.else_() + 2 * border + 4.0 * getRadius()), 
					(int)(shapeBounds.for__2() + 2 * border + 4.0 * getRadius()));
			com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.y graphics = com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.y.do__4(bitmap);
			com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.ao matrix = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.ao();
			// The negated corner (goto_ − 2·radius, long_ − 2·radius) matches the point where the
			// blurred bitmap is drawn onto g, so the glow lines up with the shape.
			matrix.for__2
			(
				(float)-(shapeBounds.goto_() - border - 2 * getRadius()),
				(float)-(shapeBounds.long_() - border - 2 * getRadius())
			);
			transform.if__14(matrix);

			com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap path = node.const_();
			com.aspose.ms.System.Drawing.Color color = new com.aspose.ms.System.Drawing.Color();
			// Type 3 resolves through slide; if slide is unset this throws NullPointerException.
			if (colorFormat.getColorType() == 3)
				slide.do__7(colorFormat.getSchemeColor()).new_().do__12(color);
			else
				colorFormat.new_().do__12(color);
			path.do__5(color.bf());
			// k is the ratio of const_ before and after for__4. Dash entries are shifted by 0.5
			// and scaled by k, and char_ is scaled by k as well.
			float oldWidth = path.const_();
			path.for__4(path.const_() + (float)radius);
			float k = oldWidth / path.const_();
			float[] pathDashes = path.else_();
			if (pathDashes.length > 0) 
			{
				for (int i = 0; i < pathDashes.length; i++)
					pathDashes[i] = (pathDashes[i] + 0.5f) * k;
				path.do__8(path.char_() * k);
				path.if__6(pathDashes);
			}
			graphics.do__72(path, transform);
			float[] kernel = createKernel();
			g.do__8(applyBlur(kernel, bitmap), (int)(shapeBounds.goto_() - border - 2 * getRadius()), (int)(shapeBounds.long_() - border - 2 * getRadius()));
		}
	}
	
	public EffectDataEx getReadonly (BaseSlideEx slide, jj vp) {
		// Resolves the color with the slide argument, not the field.
		return new GlowDataEx(radius, colorFormat.for__2(slide, vp).bf());
	}
}
