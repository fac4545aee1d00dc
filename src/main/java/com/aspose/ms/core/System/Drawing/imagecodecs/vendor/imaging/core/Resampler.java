package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialPixelLoader;

/**
 * Base of the resamplers: takes the source pixels part by part and passes the pixels of the resized image to the final
 * processor.
 */
abstract class Resampler extends DisposableObject implements IPartialPixelLoader
{
	private final int width;
	private final int height;
	private final int newWidth;
	private final int newHeight;
	private final double scaleX;
	private final double scaleY;
	private final double invertScaleX;
	private final double invertScaleY;
	private final IPartialPixelLoader finalProcessor;

	protected Resampler(int width, int height, int newWidth, int newHeight, IPartialPixelLoader finalProcessor)
	{
		this.width = width;
		this.height = height;
		this.newWidth = newWidth;
		this.newHeight = newHeight;
		this.scaleX = (double) newWidth / width;
		this.scaleY = (double) newHeight / height;
		this.invertScaleX = (double) width / newWidth;
		this.invertScaleY = (double) height / newHeight;
		this.finalProcessor = finalProcessor;
	}

	/**
	 * The resampler for the resize type: Lanczos, nearest neighbour, or the cropping/extending ones that keep a corner
	 * or the center in place.
	 */
	public static Resampler getResampler(int resizeType, int width, int height, int newWidth, int newHeight, IPartialPixelLoader finalProcessor)
	{
		switch (resizeType)
		{
			case ResizeType.LanczosResample:
				return new LanczosResampler(width, height, newWidth, newHeight, finalProcessor);
			case ResizeType.NearestNeighbourResample:
				return new NearestNeighbourResampler(width, height, newWidth, newHeight, finalProcessor);
			case ResizeType.LeftTopToLeftTop:
			case ResizeType.RightTopToRightTop:
			case ResizeType.RightBottomToRightBottom:
			case ResizeType.LeftBottomToLeftBottom:
			case ResizeType.CenterToCenter:
				return new ScaleCropper(resizeType, width, height, newWidth, newHeight, finalProcessor);
			default:
				throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
		}
	}

	/** The source width. */
	public int getWidth()
	{
		return width;
	}

	/** The source height. */
	public int getHeight()
	{
		return height;
	}

	public int getNewWidth()
	{
		return newWidth;
	}

	public int getNewHeight()
	{
		return newHeight;
	}

	/** newWidth / width. */
	public double getScaleX()
	{
		return scaleX;
	}

	/** newHeight / height. */
	public double getScaleY()
	{
		return scaleY;
	}

	/** width / newWidth. */
	public double getInvertScaleX()
	{
		return invertScaleX;
	}

	/** height / newHeight. */
	public double getInvertScaleY()
	{
		return invertScaleY;
	}

	public IPartialPixelLoader getFinalProcessor()
	{
		return finalProcessor;
	}

	/**
	 * The pixels of the resized image whose source pixels (scaled back) lie in the given source rectangle.
	 */
	protected Rectangle getProjectedRectangle(Rectangle sourceRectangle)
	{
		int left = Math.min(newWidth, (int) Math.ceil(sourceRectangle.getLeft() * scaleX - 1e-9));
		int top = Math.min(newHeight, (int) Math.ceil(sourceRectangle.getTop() * scaleY - 1e-9));
		int right = Math.min(newWidth, (int) Math.ceil(sourceRectangle.getRight() * scaleX - 1e-9));
		int bottom = Math.min(newHeight, (int) Math.ceil(sourceRectangle.getBottom() * scaleY - 1e-9));
		return Rectangle.fromLTRB(Math.max(0, left), Math.max(0, top), right, bottom);
	}

	public abstract void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end);
}
