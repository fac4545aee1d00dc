/*
 * Encodes raw pixel areas, handed to it as a partial raw-data loader, into a JPEG-LS stream. The
 * four-argument process splits and downsamples the area into component planes, then encodeStream
 * adds a start-of-frame segment followed by the scans and writes them.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

public class JpegLsSaver implements IPartialRawDataLoader
{

	private final JpegStream stream;
	private final JpegLsParameters parameters;

	public JpegLsSaver(JpegStream stream, JpegLsParameters parameters)
	{
		this.stream = stream;
		this.parameters = parameters;
	}

	public static void encodeStream(byte[][] rawData, int[] rawOffsets, JpegStream compressedStream, JpegLsParameters info)
	{
		JpegLsStreamWriter writer = new JpegLsStreamWriter(compressedStream);

		writer.addSegment(JpegMarkerSegment.createStartOfFrameSegment(
			info.getWidth(),
			info.getHeight(),
			info.getBitsPerSample(),
			info.getComponents(),
			info.getH(),
			info.getV()));

		// no interleave: one scan per component
		if (info.getInterleaveMode() == 0)
		{
			for (int ci = 0; ci < info.getComponents(); ci++)
			{
				writer.addSingleComponentScan(ci, rawData[ci], rawOffsets[ci], info);
			}
		}
		else
		{
			// Any other interleave mode puts all components into one scan.
			writer.addMultiComponentScan(rawData, rawOffsets, info);
		}

		// write is called only after the frame segment and every scan have been added.
		writer.write();
	}


	@Override
	public final void process(
		Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
	{
		throw new NotImplementedException();
	}


	@Override
	public final void process(Rectangle rectangle, byte[] data, Point start, Point end)
	{
		byte[][] samples = JpegLsSampler.splitByChannelsAndDownsample(data, 0, parameters, rectangle.Clone());

		// Every plane starts at index 0 of its own array, so all offsets stay zero.
		int[] offsets = new int[parameters.getComponents()];

		// Each call encodes a complete stream, frame header included, for the given area.
		encodeStream(samples, offsets, stream, parameters);
	}
}
