package com.aspose.pcl.page;

import java.util.ArrayList;
import java.util.List;

/**
 * A raster graphic being received ("*r#A" … "*rC"): resolution, source width and height in
 * pixels, destination size in decipoints, compression method, presentation, the rows transferred
 * (as received, with the compression method of each), and where on the logical page it starts.
 */
public class PclRaster
{
	private final LogicalPage logicalPage;
	public int resolution = 75;
	public int width;
	public int height;
	public float destinationWidth;
	public float destinationHeight;
	public int compression;
	public int presentation;
	public int startMode;
	public boolean started;
	public float x;
	public float y;
	public final List<byte[]> rows = new ArrayList<byte[]>();
	public final List<Integer> rowCompressions = new ArrayList<Integer>();

	public PclRaster(LogicalPage logicalPage)
	{
		this.logicalPage = logicalPage;
	}

	/** Starts the raster at the cursor; mode 0 starts at the left edge of the logical page. */
	public void start(int mode)
	{
		startMode = mode;
		started = true;
		rows.clear();
		rowCompressions.clear();
		x = mode == 0 ? logicalPage.getLeftEdge() : logicalPage.getCursorPosition().x;
		y = logicalPage.getCursorPosition().y;
	}

	public void end()
	{
		started = false;
	}

	/** Adds one row as received. */
	public void addRow(byte[] row)
	{
		if (!started)
			start(0);
		rows.add(row);
		rowCompressions.add(compression);
	}

	/** Skips rows ("*b#Y"): each becomes an empty row. */
	public void skipRows(int count)
	{
		for (int i = 0; i < count; i++)
			addRow(new byte[0]);
	}
}
