package com.aspose.graphics.paint;

/**
 * A fill with an image (its encoded bytes) and the alignment of the image in the filled area.
 */
public class TextureBrush extends TransformableBrush
{
	private final byte[] imageData;
	private final int alignment;

	public TextureBrush(byte[] imageData)
	{
		this(imageData, 0);
	}

	public TextureBrush(byte[] imageData, int alignment)
	{
		this.imageData = imageData;
		this.alignment = alignment;
	}

	public byte[] getImageData()
	{
		return imageData;
	}

	public int getAlignment()
	{
		return alignment;
	}

	@Override
	public int getBrushType()
	{
		return 3;
	}
}
