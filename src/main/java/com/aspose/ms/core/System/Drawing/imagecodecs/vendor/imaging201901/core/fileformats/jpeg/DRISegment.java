package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/** 
 Number of MCU between restart markers.
*/
public class DRISegment
{
	private int numberOfRestarts;

	/** 
	 Gets number of MCU between restart markers.
	*/
	public final int getNumberOfRestarts()
	{
		return this.numberOfRestarts;
	}

	/** 
	 Sets number of MCU between restart markers.
	*/
	public final void setNumberOfRestarts(int value)
	{
		this.numberOfRestarts = value;
	}

	/** 
	 Reads the marker from stream.
	*/
	public static DRISegment read(JpegRawDataReader stream)
	{
		DRISegment result = new DRISegment();
		// skip segment length.
		stream.skipInputData(2);
		// read restart interval.
		int nr = 0;
		int[] referenceToNr = new int[] {nr};
		stream.getTwoBytes(referenceToNr);
		nr = referenceToNr[0];
		// The restart interval is an unsigned 16-bit value, and the mask keeps it in the range 0
		// to 65535.
		result.setNumberOfRestarts(nr & 0xFFFF);
		return result;
	}
}
