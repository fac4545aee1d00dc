package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfile;

public class ProfileHelper
{
	/**
	 Determines whether profile is CMYK type.
	 
	 @param srcProfile The color profile represented as Stream.
	 @return if set to <c>true</c> [is CMYK profile].
	*/
	public static boolean isCmykProfile(Stream srcProfile)
	{
		// A null profile stream gives false rather than an error.
		boolean isCmykProfile = false;
		if (srcProfile != null)
		{
			IccProfile profile = new IccProfile();
			// The profile is detached after reading only if no exception occurs.
			profile.attach(srcProfile);
			isCmykProfile = profile.isCmykColorSpace();
			profile.detach();
		}

		return isCmykProfile;
	}

	/**
	 Determines whether profile is RGB type.
	 
	 @param srcProfile The color profile represented as Stream.
	 @return if set to <c>true</c> [is RGB profile].
	*/
	public static boolean isRgbProfile(Stream srcProfile)
	{
		boolean isRgbProfile = false;
		if (srcProfile != null)
		{
			IccProfile profile = new IccProfile();
			profile.attach(srcProfile);
			isRgbProfile = profile.isRgbColorSpace();
			profile.detach();
		}

		return isRgbProfile;
	}

	/**
	 Determines whether profile is Gray type.
	 
	 @param srcProfile The color profile represented as Stream.
	 @return if set to <c>true</c> [is Gray profile].
	*/
	public static boolean isGrayProfile(Stream srcProfile)
	{
		boolean isGrayProfile = false;
		if (srcProfile != null)
		{
			IccProfile profile = new IccProfile();
			profile.attach(srcProfile);
			isGrayProfile = profile.isGrayColorSpace();
			profile.detach();
		}

		return isGrayProfile;
	}

	public static Stream copyStream(Stream stream)
	{
		return copyStream(stream, false);
	}

	public static Stream copyStream(Stream stream, boolean allowNullReferenceStream)
	{
		if (stream == null)
		{
			if (allowNullReferenceStream)
			{
				return null;
			}
			else
			{
				throw new ArgumentNullException("stream");
			}
		}

		Stream destinationStream = null;
		SyncStream syncStream = null;
		try
		{
			syncStream = SyncStreamProvider.getInstance().getSyncStream(stream);
			// Locking the shared sync object keeps other users from moving the position during the
			// copy.
			synchronized (syncStream.getSyncRoot())
			{
				long prevPosition = syncStream.getPosition();
				// Copies from the start whatever the current position, then puts the position back
				// so callers see no change.
				syncStream.setPosition(0);
				long length = syncStream.getLength();

				destinationStream = new MemoryStream();
				// The whole length is buffered at once, so the length must fit in an int.
				byte[] bytes = new byte[(int) length];
				while (length > 0)
				{
					int readCount = syncStream.read(bytes, 0, (int) msMath.min(bytes.length, length));
					destinationStream.write(bytes, 0, readCount);
					// Short reads are handled by looping until the remaining length reaches zero.
					length -= readCount;
				}
				syncStream.setPosition(prevPosition);
			}
		}
		finally
		{
			// Released even when the copy fails; the result position of the new stream is left at
			// its end.
			SyncStreamProvider.getInstance().releaseSyncStream(syncStream);
		}

		return destinationStream;
	}
}
