/*
 * Carries an application extension's identifier, authentication code and data, and writes them
 * back as a GIF extension block. save emits a fixed 14-byte header: introducer 0x21, label 0xFF,
 * block size 11, then the 8-byte identifier and the 3-byte code. The data follows as sub-blocks
 * through GifHelper.writePackagedData.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;

/**
 * The application extension (e.g. NETSCAPE2.0 looping, ICC profiles): an 8-character identifier, a 3-byte
 * authentication code and the application data.
 */
public class GifApplicationExtensionBlock implements IGifBlock
{
	private final String applicationIdentifier;
	private final byte[] applicationAuthenticationCode;
	private final byte[] applicationData;

	public GifApplicationExtensionBlock(String applicationIdentifier, byte[] applicationAuthenticationCode, byte[] applicationData)
	{
		this.applicationIdentifier = applicationIdentifier;
		this.applicationAuthenticationCode = applicationAuthenticationCode;
		this.applicationData = applicationData;
	}

	public String getApplicationIdentifier()
	{
		return applicationIdentifier;
	}

	public byte[] getApplicationAuthenticationCode()
	{
		return applicationAuthenticationCode;
	}

	public byte[] getApplicationData()
	{
		return applicationData;
	}

	public void save(Stream stream)
	{
		byte[] header = new byte[14];
		header[0] = 0x21;
		header[1] = (byte) 0xFF;
		header[2] = 11;
		// A null identifier writes zeros. Longer identifiers are cut to 8 bytes and shorter ones
		// are zero-padded, so the header length stays 14.
		byte[] id = Encoding.getASCII().getBytes(applicationIdentifier == null ? "" : applicationIdentifier);
		System.arraycopy(id, 0, header, 3, Math.min(8, id.length));
		if (applicationAuthenticationCode != null)
		{
			// A code shorter than 3 bytes leaves the remaining bytes zero, and a null code writes
			// three zeros.
			System.arraycopy(applicationAuthenticationCode, 0, header, 11, Math.min(3, applicationAuthenticationCode.length));
		}

		stream.write(header, 0, header.length);
		// Null data still writes the zero-length terminator.
		GifHelper.writePackagedData(stream, applicationData);
	}
}
