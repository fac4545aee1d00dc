/*
 * Collects JPEG segments in the order they are added, and write then emits SOI, each segment's
 * serialization and EOI. The frame header has to be added through addSegment before any scan,
 * since the order is kept as is. The first scan added also adds the preset segment once, if one
 * applies.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Collections.Generic.List;

/**
 * Writes a JPEG-LS stream: SOI, the added segments (frame header, optional preset parameters, scans) and EOI.
 */
public class JpegLsStreamWriter
{
	private final JpegStream stream;
	private final List<JpegSegment> segments = new List<JpegSegment>();
	private boolean presetsWritten;

	public JpegLsStreamWriter(JpegStream stream)
	{
		this.stream = stream;
	}

	public final void addSegment(JpegSegment segment)
	{
		segments.addItem(segment);
	}

	/**
	 * Adds a scan of one component.
	 */
	public final void addSingleComponentScan(int ci, byte[] rawData, int rawOffset, JpegLsParameters info)
	{
		addPresets(info);
		// Component index ci is written as id ci + 1, matching the ids that
		// createStartOfFrameSegment gives components.
		segments.addItem(JpegMarkerSegment.createStartOfScanSegment(new int[]{ci}, info.getAllowedLossyError(), JpegLsInterleaveMode.None));
		segments.addItem(new JpegLsSingleComponentImageDataSegment(ci, rawData, rawOffset, info));
	}

	/**
	 * Adds a scan of all components, line or sample interleaved.
	 */
	public final void addMultiComponentScan(byte[][] rawData, int[] rawOffsets, JpegLsParameters info)
	{
		addPresets(info);
		int[] components = new int[info.getComponents()];
		for (int ci = 0; ci < components.length; ci++)
		{
			components[ci] = ci;
		}
		// Lists every frame component in index order.
		segments.addItem(JpegMarkerSegment.createStartOfScanSegment(components, info.getAllowedLossyError(), info.getInterleaveMode()));
		segments.addItem(new JpegLsMultiComponentImageDataSegment(rawData, rawOffsets, info));
	}

	public final void write()
	{
		stream.writeShort(0xFFD8);
		for (JpegSegment segment : segments)
		{
			segment.serialize(stream);
		}
		stream.writeShort(0xFFD9);
	}

	private void addPresets(JpegLsParameters info)
	{
		JpegLsPresetCodingParameters presets = info.getCustom();
		// presetsWritten stays set even when no segment was added, so later scans skip the check.
		if (presetsWritten || presets == null)
		{
			return;
		}

		presetsWritten = true;
		// All-zero presets add no LSE segment.
		if (presets.getMaximumSampleValue() != 0 || presets.getThreshold1() != 0 || presets.getThreshold2() != 0
			|| presets.getThreshold3() != 0 || presets.getResetValue() != 0)
		{
			segments.addItem(JpegMarkerSegment.createJpegLsExtendedParametersSegment(presets));
		}
	}
}
