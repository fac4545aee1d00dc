package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;

/**
The DrawDriverString object draws characters at the given position.
*/
public class EmfPlusDrawDriverString extends EmfPlusDrawingRecordType
{
	public EmfPlusDrawDriverString(EmfPlusRecord source)
	{
		// Wraps a record; the color flag and the brush index come from its header flags.
		super(source);
	}

	/*
	   DataSize = Data size in bytes (see below for size of data block)    8 bytes
	   Data block:
	   Brush ID = Value                                                   12
	   DriverStringOptionsFlags = Bitmap                                  16
	   MatrixPresent = 0 (absent) or 1 (present)                          20
	   GlyphCount = Value                                                 24
	   GlyphPos = Array of PointF values for glyph position (see Appendix)Undefined
	   Glyphs = Array of 16-bit integers for glyph indices                Undefined
	   Transform Matrix = Matrix objectstructure                          Undefined

	   The size of the data block is 20 + (4 * 2 * GlyphCount)      bytes(32-bit values) or  20 + (2 * 2 * GlyphCount) bytes (16-bit values) + 2 (if 16-bit number of GlyphCount is odd) + 24 if MatrixPresent is not 0
	     
	   The maximum size of data block is 20 + (4*2*0xFFFFFFFF) + 24 bytes = 0x000000001FFFFFD4 + 44
	     
	   GlyphPos and Glyphs coexist and GlyphPos[i] is the position of the GlyphId = Glyphs[i].
	   Transform matrix for the text when specified
	     
	   If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data. 
	   */

	/**
	   Gets  This value ranges from 0 to 63 and indexes a brush object in the brush object table
	*/
	public final byte getObjectId_Rename_Namesake()
	{
		// The object id is taken from the header flags and indexes the brush table, from 0 to 63.
		return getObjectId();
	}

	/**
	   This value ranges from 0 to 63 and indexes a brush object in the brush object table
	*/
	public final void setObjectId_Rename_Namesake(byte value)
	{
		setObjectId(value);
	}
	private int brushId;

	/**
	   Gets Brush ID
	*/
	public final int getBrushId()
	{
		// Kept apart from the object id in the flags; which of the two is used depends on the
		// isColor flag.
		return brushId;
	}

	/**
	   Brush ID
	*/
	public final void setBrushId(int value)
	{
		brushId = value;
	}
	private int driverStringOptionsFlags;

	/**
	   Gets Value indicates what kind of String we have to draw(font String or technology specific String ) and depending on the CmapLookup Value the Glyph Array Values are determined from the corresponding Unicode values.
	    
	*/
	public final int getDriverStringOptionsFlags()
	{
		return driverStringOptionsFlags;
	}

	/**
	   Value indicates what kind of String we have to draw(font String or technology specific String ) and depending on the CmapLookup Value the Glyph Array Values are determined from the corresponding Unicode values.
	    
	*/
	public final void setDriverStringOptionsFlags(int value)
	{
		driverStringOptionsFlags = value;
	}
	private int glyphCount;

	/**
	   Gets Glyph Count Value
	*/
	public final int getGlyphCount()
	{
		// GlyphPos and Glyphs are expected to hold this many entries each; the setter does not
		// check it.
		return glyphCount;
	}

	/**
	   Value
	*/
	public final void setGlyphCount(int value)
	{
		glyphCount = value;
	}
	private PointF[] glyphPos;

	/**
	   Gets Array of PointF values for Glyph Positions
	*/
	public final PointF[] getGlyphPos()
	{
		// GlyphPos[i] is the position of Glyphs[i], so both arrays must have the same order and
		// length.
		return glyphPos;
	}

	/**
	   Array of PointF values for Glyph Positions
	*/
	public final void setGlyphPos(PointF[] value)
	{
		glyphPos = value;
	}
	private short[] glyphs;

	/**
	   Gets Array of 16-bit integers for glyph indices
	*/
	public final short[] getGlyphs()
	{
		// Returns the stored array itself, so changes made by the caller are seen by this record.
		return glyphs;
	}

	/**
	   Array of 16-bit integers for glyph indices
	*/
	public final void setGlyphs(short[] value)
	{
		glyphs = value;
	}
	private String glyphsString;

	/**
	 The Unicode String of the Glyphs
	 */
	public final String getGlyphsString()
	{
		return glyphsString;
	}

	public final void setGlyphsString(String value)
	{
		glyphsString = value;
	}

	/*   
	   Flag bit 15 of the record header.
	 */
	public final boolean isColor()
	{
		// Bit 15 of the header flags; when it is set, the brush field holds a color and not a
		// table index.
		return getFlagBit(15);
	}

	public final void setColor(boolean value)
	{
		setFlagBit(15, value);
	}
	private int matrixPresent;

	/**
	   Gets Matrix Present only at the DrawDriverString
	*/
	public final int getMatrixPresent()
	{
		// The transform matrix is meaningful only when this value is not zero; it adds 24 bytes to
		// the data block.
		return matrixPresent;
	}

	/**
	   Matrix Present only at the DrawDriverString
	*/
	public final void setMatrixPresent(int value)
	{
		matrixPresent = value;
	}
	private Matrix transformMatrix;

	/**
	   Gets Transformation Matrix with single precision values
	*/
	public final Matrix getTransformMatrix()
	{
		// May be null when MatrixPresent is zero.
		return transformMatrix;
	}

	/**
	   Transformation Matrix with single precision values
	*/
	public final void setTransformMatrix(Matrix value)
	{
		transformMatrix = value;
	}

}
