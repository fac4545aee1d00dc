/*
 * Holds a snapshot of a picture fill's settings, taken from a PictureFillFormatEx and bound to a
 * slide and render context. The no-argument constructor sets the defaults. copyFrom then
 * overwrites every field, while copyFromKeepDefaults keeps a default wherever the source reports
 * NaN or -1. The crop getters turn the fractional crop rectangle into percentages. getCropRect
 * applies that rectangle to the size of the source image.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.slides.imaging.bitmap.Rect;

public class PictureFillFormatDataEx implements IPictureFillFormatDataEx
{
	private PictureDataEx picture;
	private RelativeRect cropRect;
	private int pictureFillMode;
	private RelativeRect tile;
	private double offsetX;
	private double offsetY;
	private float scaleX;
	private float scaleY;
	private int transparency;
	private byte alignment;
	private int dpi;

	PictureFillFormatDataEx()
	{
		// Both rectangles are created here and later filled in place through their copyFrom, so
		// the copy methods can rely on them being non-null.
		this.cropRect = new RelativeRect();
		this.tile = new RelativeRect();
		this.offsetX = 0.0;
		this.offsetY = 0.0;
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		this.transparency = 0;
		this.alignment = 0;
	}

	PictureFillFormatDataEx(final PictureFillFormatEx pictureFillFormatEx, final BaseSlideEx baseSlideEx, final RenderContext2 renderContext2)
	{
		// The chained call must come first, because copyFrom writes into cropRect and tile and
		// would fail on them if they were still null.
		this();
		this.copyFrom(pictureFillFormatEx, baseSlideEx, renderContext2);
	}

	void copyFrom(final PictureFillFormatEx pictureFillFormatEx, final BaseSlideEx baseSlideEx, final RenderContext2 renderContext2)
	{
		// With a null source every field keeps its current value and picture stays null.
		// getCropRect dereferences picture, so it needs a non-null source to have been copied
		// first.
		if (pictureFillFormatEx == null)
		{
			return;
		}
		// A new PictureDataEx is built on every copy from the source picture plus the given slide
		// and render context.
		this.picture = new PictureDataEx(pictureFillFormatEx.getPicture(), baseSlideEx, renderContext2);
		this.cropRect.copyFrom(pictureFillFormatEx.cropRect);
		this.pictureFillMode = pictureFillFormatEx.getPictureFillMode();
		this.tile.copyFrom(pictureFillFormatEx.tile);
		this.offsetX = pictureFillFormatEx.getOffsetX();
		this.offsetY = pictureFillFormatEx.getOffsetY();
		this.scaleX = pictureFillFormatEx.getScaleX();
		this.scaleY = pictureFillFormatEx.getScaleY();
		this.transparency = pictureFillFormatEx.getTransparency();
		this.alignment = pictureFillFormatEx.getAlignment();
		this.dpi = pictureFillFormatEx.getDpi();
	}

	void copyFromKeepDefaults(final PictureFillFormatEx pictureFillFormatEx, final BaseSlideEx baseSlideEx, final RenderContext2 renderContext2)
	{
		if (pictureFillFormatEx == null)
		{
			return;
		}
		this.picture = new PictureDataEx(pictureFillFormatEx.getPicture(), baseSlideEx, renderContext2);
		this.cropRect.copyFrom(pictureFillFormatEx.cropRect);
		this.pictureFillMode = pictureFillFormatEx.getPictureFillMode();
		this.tile.copyFrom(pictureFillFormatEx.tile);
		// NaN marks an unset offset or scale in the source, so the value already held survives.
		// For example, a source scaleX of NaN leaves scaleX at the constructor's 1.0.
		if (!DoubleExtensions.isNaN(pictureFillFormatEx.getOffsetX()))
		{
			this.offsetX = pictureFillFormatEx.getOffsetX();
		}
		if (!DoubleExtensions.isNaN(pictureFillFormatEx.getOffsetY()))
		{
			this.offsetY = pictureFillFormatEx.getOffsetY();
		}
		if (!SingleExtensions.isNaN(pictureFillFormatEx.getScaleX()))
		{
			this.scaleX = pictureFillFormatEx.getScaleX();
		}
		if (!SingleExtensions.isNaN(pictureFillFormatEx.getScaleY()))
		{
			this.scaleY = pictureFillFormatEx.getScaleY();
		}
		// -1 is the unset marker for transparency and alignment. A byte alignment of -1 widens to
		// int -1, so the test matches it.
		if (pictureFillFormatEx.getTransparency() != -1)
		{
			this.transparency = pictureFillFormatEx.getTransparency();
		}
		if (pictureFillFormatEx.getAlignment() != -1)
		{
			this.alignment = pictureFillFormatEx.getAlignment();
		}
		// dpi is copied with no marker check, unlike the fields above.
		this.dpi = pictureFillFormatEx.getDpi();
	}

	@Override
	public int getDpi()
	{
		return this.dpi;
	}

	@Override
	public int getPictureFillMode()
	{
		return this.pictureFillMode;
	}

	@Override
	public PictureDataEx getPicture()
	{
		return this.picture;
	}

	RelativeRect getTile()
	{
		return this.tile;
	}

	double getOffsetX()
	{
		return this.offsetX;
	}

	double getOffsetY()
	{
		return this.offsetY;
	}

	float getScaleX()
	{
		return this.scaleX;
	}

	float getScaleY()
	{
		return this.scaleY;
	}

	int getTransparency()
	{
		return this.transparency;
	}

	byte getAlignment()
	{
		return this.alignment;
	}

	@Override
	public float getCropLeft()
	{
		// The crop rectangle holds fractions of the image, so an X of 0.1 is reported as 10
		// percent.
		return this.cropRect.getX() * 100.0f;
	}

	@Override
	public float getCropTop()
	{
		return this.cropRect.getY() * 100.0f;
	}

	@Override
	public float getCropRight()
	{
		// The right crop is the gap between the rectangle's right edge and the image's right edge.
		// A getRight of 0.75 gives (1 - 0.75) * 100 = 25.
		return (1.0f - this.cropRect.getRight()) * 100.0f;
	}

	@Override
	public float getCropBottom()
	{
		return (1.0f - this.cropRect.getBottom()) * 100.0f;
	}

	Rect getCropRect()
	{
		// The full image bounds, from the origin to the source image's width and height, are
		// handed to applyTo, so the result is in the image's own units.
		return this.cropRect.applyTo(new Rect(0.0f, 0.0f, this.picture.getSourceImage().getWidth(), this.picture.getSourceImage().getHeight()));
	}
}
