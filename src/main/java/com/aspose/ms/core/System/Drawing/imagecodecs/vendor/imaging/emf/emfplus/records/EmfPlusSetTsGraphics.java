/*
 * Holds a snapshot of graphics state: rendering settings as byte and short fields, a
 * world-to-device Matrix and a palette. Only two values come from the base record flags: bit 0
 * tells whether a palette is present, and bit 1 is the basic VGA colors bit. Every other value is
 * plain stored state with no validation, and this class does not tie the palette field to bit 0.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPalette;

public class EmfPlusSetTsGraphics extends EmfPlusTerminalServerRecordType
{
	private byte antiAliasMode;
	private byte textRenderHint;
	private byte compositingMode;
	private byte compositingQuality;
	/**
	 * The origin coordinates are shorts here, whereas EmfPlusSetRenderingOrigin keeps ints.
	 */
	private short renderOriginX;
	private short renderOriginY;
	private short textContrast;
	private byte filterType;
	private byte pixelOffset;
	private Matrix worldToDevice;
	private EmfPlusPalette palette;

	public EmfPlusSetTsGraphics(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean getBasicVgaColors()
	{
		return getFlagBit(1);
	}

	public final boolean getHavePalette()
	{
		return getFlagBit(0);
	}

	public final byte getAntiAliasMode()
	{
		return this.antiAliasMode;
	}

	public final void setAntiAliasMode(byte value)
	{
		this.antiAliasMode = value;
	}

	public final byte getTextRenderHint()
	{
		return this.textRenderHint;
	}

	public final void setTextRenderHint(byte value)
	{
		this.textRenderHint = value;
	}

	public final byte getCompositingMode()
	{
		return this.compositingMode;
	}

	public final void setCompositingMode(byte value)
	{
		this.compositingMode = value;
	}

	public final byte getCompositingQuality()
	{
		return this.compositingQuality;
	}

	public final void setCompositingQuality(byte value)
	{
		this.compositingQuality = value;
	}

	public final short getRenderOriginX()
	{
		return this.renderOriginX;
	}

	public final void setRenderOriginX(short value)
	{
		this.renderOriginX = value;
	}

	public final short getRenderOriginY()
	{
		return this.renderOriginY;
	}

	public final void setRenderOriginY(short value)
	{
		this.renderOriginY = value;
	}

	public final short getTextContrast()
	{
		return this.textContrast;
	}

	/**
	 * Unlike EmfPlusSetTextContrast, no 1000 to 2200 range check is applied here.
	 */
	public final void setTextContrast(short value)
	{
		this.textContrast = value;
	}

	public final byte getFilterType()
	{
		return this.filterType;
	}

	public final void setFilterType(byte value)
	{
		this.filterType = value;
	}

	public final byte getPixelOffset()
	{
		return this.pixelOffset;
	}

	public final void setPixelOffset(byte value)
	{
		this.pixelOffset = value;
	}

	public final Matrix getWorldToDevice()
	{
		return this.worldToDevice;
	}

	/**
	 * Stores the reference, so later changes to the passed Matrix show through getWorldToDevice.
	 */
	public final void setWorldToDevice(Matrix value)
	{
		this.worldToDevice = value;
	}

	public final EmfPlusPalette getPalette()
	{
		return this.palette;
	}

	public final void setPalette(EmfPlusPalette value)
	{
		// Accepted whatever getHavePalette reports, since the two are not linked here.
		this.palette = value;
	}
}
