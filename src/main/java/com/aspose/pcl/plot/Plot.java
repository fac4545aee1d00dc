package com.aspose.pcl.plot;

import com.aspose.pcl.color.ColorState;
import com.aspose.rendering.model.CanvasInfo;

import java.awt.geom.Point2D;
import java.util.List;

/**
 * An HP-GL/2 plot: started when the composer enters HP-GL/2 mode, it runs the instructions of the
 * mode and keeps what they draw as canvases, which the composer puts on the page when PCL mode
 * returns.
 */
public interface Plot
{
	/** Starts a plot; the argument is the value of the mode switch ("%0B" 0, "%1B" 1). */
	void start(int orientation);

	int getOrientation();

	ColorState getColorState();

	void setColorState(ColorState colorState);

	/** The pen position on the page, in points. */
	Point2D.Float getPenPosition();

	/** The canvases drawn since start. */
	List<CanvasInfo> getCanvases();

	/** The picture frame's width and height in points (0 the default, negative unchanged). */
	void setPictureFrameSize(float width, float height);

	/** The picture frame's top left corner on the page. */
	void setPictureFrameAnchor(Point2D.Float anchor);

	/** The size HP-GL/2 drawing is scaled to, in points (negative unchanged). */
	void setPlotSize(float width, float height);

	/** Runs one HP-GL/2 instruction: mnemonic, numeric parameters, and the text of LB. */
	void execute(String mnemonic, float[] params, String label);
}
