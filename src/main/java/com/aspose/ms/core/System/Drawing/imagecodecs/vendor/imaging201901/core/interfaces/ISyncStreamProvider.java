package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;

/**
 * Hands out SyncStream wrappers for source streams and takes them back.
 */
public interface ISyncStreamProvider
{
	/** 
	 Gets sync stream for source stream
	 
	 @param sourceStream Source stream
	 @param copyBack If true, copy back to source stream when the syncstream closes, if false, the stream returned is readonly
	 @return SyncStream which inherits source stream
	*/
	SyncStream getSyncStream(Stream sourceStream, boolean copyBack);

	/**
	 * Overload without the copyBack flag.
	 */
	SyncStream getSyncStream(Stream sourceStream);

	/**
	 * Returns a stream obtained from getSyncStream; a stream created with copyBack set copies its
	 * data back to the source stream when it closes.
	 */
	void releaseSyncStream(SyncStream syncStream);
}
