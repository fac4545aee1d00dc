package com.aspose.slides;

/**
 * Three floats: an RGB colour with channels from 0 to 1 (if__2 red, for_ green, int_ blue), as the
 * HSL conversion gives, or the offset a colour of the model is resolved with (new_: none).
 */
final class jj
{
	/**
	 * Zeros: no offset (the fill a master page's background or a shape writes to ODP).
	 */
	static final jj new_ = new jj(0.0F, 0.0F, 0.0F);

	float if__2;
	float for_;
	float int_;

	jj(float first, float second, float third)
	{
		if__2 = first;
		for_ = second;
		int_ = third;
	}

	/**
	 * The opaque colour of the three channels.
	 */
	com.aspose.ms.System.Drawing.Color do__3()
	{
		return com.aspose.ms.System.Drawing.Color.fromArgb(255, Math.round(if__2 * 255), Math.round(for_ * 255), Math.round(int_ * 255));
	}
}
