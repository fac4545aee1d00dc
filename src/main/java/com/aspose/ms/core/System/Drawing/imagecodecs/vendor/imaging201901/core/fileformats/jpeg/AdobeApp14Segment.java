package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.IO.Stream;

/** 
 APP14 marker.
 ISO/IEC 10918-1 says:

   Application tags.  The tags APP0 to APP15 are provided for
   application use.  The use of these tags is beyond the scope of this
   Specification.  However, if these tags are used by the application
   that retrieves the coded data, they shall be retained in any
   re-encoded format of that data because these tags were embedded to
   direct the subsequent processing of the data. Display-only
   applications may discard APP data but should retain APPn data that
   they do not recognize.

 The Adobe interoperability says:

                                                                Tag    = 0xFFEE

                                   `Adobe'                      (Identifier)
      Encoder Id.     Version      00    (Byte 5, 2 bytes)
      Color Ids       Flags 0      10    (Byte 7, 2 bytes)
                      Flags 1      12    (Byte 9, 2 bytes)
      ColorTransform               14    (Byte 11)

 The Encoder Id and Color Ids are inseparable.

 The Color Ids for several encoders, including Adobe products, are:

 Value    Color Transform
 00       No transform
 01       YCbCr
 02       YCCK
*/
public class AdobeApp14Segment
{
	/** 
	 Flag bits.
	*/
	private int flags0;
	/** 
	 Flag bits.
	*/
	private int flags1;
	/** 
	 Transform code.
	 Values:
	 0 - Unknown.
	 1 - The image color data is YCbCr.
	 2 - The image color data is YCCK.
	*/
	private byte transform;
	/** 
	 Version code.
	*/
	private int version;

	/** 
	 Gets flag bits.
	*/
	public final int getFlags0()
	{
		return this.flags0;
	}

	/** 
	 Sets flag bits.
	*/
	public final void setFlags0(int value)
	{
		this.flags0 = value;
	}

	/** 
	 Gets flag bits.
	*/
	public final int getFlags1()
	{
		return this.flags1;
	}

	/** 
	 Sets flag bits.
	*/
	public final void setFlags1(int value)
	{
		this.flags1 = value;
	}

	/** 
	 Gets transform code.
	 Values:
	 0 - Unknown.
	 1 - The image color data is YCbCr.
	 2 - The image color data is YCCK.
	*/
	public final byte getTransform()
	{
		return this.transform;
	}

	/** 
	 Sets transform code.
	 Values:
	 0 - Unknown.
	 1 - The image color data is YCbCr.
	 2 - The image color data is YCCK.
	*/
	public final void setTransform(byte value)
	{
		this.transform = value;
	}

	/** 
	 Gets version code.
	*/
	public final int getVersion()
	{
		return this.version;
	}

	/** 
	 Sets version code.
	*/
	public final void setVersion(int value)
	{
		this.version = value;
	}

	/** 
	 Reads the marker from stream.
	*/
	public static AdobeApp14Segment read(JpegRawDataReader stream)
	{
		// Returns null when the segment is shorter than 12 payload bytes or does not begin with
		// the identifier. The payload is still consumed, so the reader stays in step.
		AdobeApp14Segment result = new AdobeApp14Segment();
		// read segment length.
		int length = 0;
		int[] referenceToLength = new int[] {length};
		stream.getTwoBytes(referenceToLength);
		length = referenceToLength[0];
		// The length field counts its own two bytes; a value below 2 reads nothing instead of
		// making a negative array size.
		byte[] data = new byte[Math.max(length - 2, 0)];
		stream.getBytes(data, 0, data.length);
		// check correct data.
		if (data.length < 12)
		{
			return null;
		}

		if ((data[0] & 0xff) != 'A' || (data[1] & 0xff) != 'd' || (data[2] & 0xff) != 'o' || (data[3] & 0xff) != 'b' || (data[4] & 0xff) != 'e')
		{
			return null;
		}

		// Multi-byte fields are big-endian, and masking with 0xff keeps sign extension out of the
		// bytes.
		result.setVersion(((data[5] & 0xff) << 8) + (data[6] & 0xff));
		result.setFlags0(((data[7] & 0xff) << 8) + (data[8] & 0xff));
		result.setFlags1(((data[9] & 0xff) << 8) + (data[10] & 0xff));
		result.setTransform(data[11]);
		return result;
	}

	/** 
	 Writes the marker to stream.
	*/
	public static void write(Stream stream, AdobeApp14Segment data)
	{
		// Marker 0xFFEE, then a length of 14: two length bytes plus the 12-byte payload.
		stream.writeByte((byte) 0xFF);
		stream.writeByte((byte) 0xEE);
		// write high byte.
		stream.writeByte((byte) 0x00);
		// write low byte.
		stream.writeByte((byte) 14);
		byte[] bytes = new byte[12];
		bytes[0] = (byte) 'A';
		bytes[1] = (byte) 'd';
		bytes[2] = (byte) 'o';
		bytes[3] = (byte) 'b';
		bytes[4] = (byte) 'e';
		// Only the low 16 bits of version and the flags are written, so higher bits are lost on a
		// round trip.
		bytes[5] = (byte) (data.version >> 8);
		bytes[6] = (byte) (data.version & 0xFF);
		bytes[7] = (byte) (data.flags0 >> 8);
		bytes[8] = (byte) (data.flags0 & 0xFF);
		bytes[9] = (byte) (data.flags1 >> 8);
		bytes[10] = (byte) (data.flags1 & 0xFF);
		bytes[11] = data.transform;
		stream.write(bytes, 0, bytes.length);
	}
}
