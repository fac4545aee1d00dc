/*
 * Throws OutOfMemoryException when a requested buffer length exceeds either of two allocation
 * caps; a cap of zero or less is skipped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.OutOfMemoryException;

class PartialProcessorHelper
{
	static void checkMaxAllowedAllocation(long bufferLength)
	{
		// Check supported buffer length.
        if ((ColorHelper.getMaxAllowedAllocation() > 0 && bufferLength > ColorHelper.getMaxAllowedAllocation())
            || (BufferHelper.getMaxAllowedAllocation() > 0 && bufferLength > BufferHelper.getMaxAllowedAllocation()))
		{
			// With the color cap at 1000 and the buffer cap at 0, length 1001 throws here and
			// length 1000 passes.
			throw new OutOfMemoryException();
		}
	}

}
