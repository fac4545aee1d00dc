/*
 * Commands act on the composer in two ways: they call an action such as a cursor move, line feed
 * or new page, or they fetch shared state such as the raster, rectangle area, plot or logical page
 * and write its fields directly. Raster work comes in pairs: getRaster().start runs before
 * startCurrentRaster, and getRaster().end runs before endCurrentRaster.
 */
package com.aspose.pcl.composer;

import com.aspose.pcl.color.ColorState;
import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.document.PclDocument;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.fonts.reader.FontReader;
import com.aspose.pcl.page.AreaFill;
import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.page.PageModel;
import com.aspose.pcl.page.PclRaster;
import com.aspose.pcl.page.RectArea;
import com.aspose.pcl.parser.PclParser;
import com.aspose.pcl.patterns.PatternReader;
import com.aspose.pcl.plot.Plot;
import com.aspose.pcl.text.FontHelper;

import java.util.LinkedList;
import java.util.Map;

/**
 * Takes the commands the parser queues and builds the output from them (run); the commands drive
 * it through these members. Positions and lengths are in points, y downwards from the page top.
 */
public interface Composer extends Runnable
{
	void moveXPosition(float value, boolean absolute);

	void moveYPosition(float value, boolean absolute);

	void performLineFeed();

	void performHalfLineFeed();

	void performCarriageReturn();

	void performSpace();

	void performBackspace();

	void performHorizontalTab();

	void pushCursorPosition();

	void popCursorPosition();

	void setPrimaryFontAsActive();

	void setSecondaryFontAsActive();

	boolean isPrimaryFontActive();

	void createNewPage();

	void changeActiveHMI(boolean primary);

	/**
	 * StartRasterGraphics passes the same value it gave to the raster's start: 0 means the logical
	 * page's left edge and 1 means the cursor.
	 */
	void startCurrentRaster(int rasterType);

	/**
	 * "*rC" passes true, which resets the settings; "*rB" passes false, which keeps them for the
	 * next raster.
	 */
	void endCurrentRaster(boolean reset);

	FontHelper getFontHelper();

	PclFont getCurrentFont(boolean primary);

	void setCurrentFont(PclFont value, boolean primary);

	PclFont getCurrentPrimaryFont();

	void setCurrentPrimaryFont(PclFont value);

	PclFont getCurrentSecondaryFont();

	void setCurrentSecondaryFont(PclFont value);

	ColorState getCurrentColorState();

	void setCurrentColorState(ColorState value);

	void setCurrentColorStateById(int id);

	void putCurrentColorStateById(int id);

	void pushCurrentColorState();

	void popCurrentColorState();

	Map<Integer, ColorState> getColorStateMap();

	LinkedList<ColorState> getColorStateStack();

	void controlColorStates(int mode);

	int getPaletteControlId();

	void setPaletteControlId(int value);

	boolean isSourceTransparent();

	void setSourceTransparent(boolean value);

	PageModel getCurrentPageModel();

	void setCurrentPageModel(PageModel value);

	int getCurrentPageOrientation();

	void setCurrentPageOrientation(int value);

	int getCurrentPaperTray();

	void setCurrentPaperTray(int value);

	LogicalPage getCurrentLogicalPage();

	void setCurrentLogicalPage(LogicalPage value);

	byte[] getCurrentPrintableSymbols();

	void setCurrentPrintableSymbols(byte[] value);

	/**
	 * PageParametersCommand calls this only when it has no parts; any field of the command that is
	 * negative was not given.
	 */
	void setPageParameters(PageParametersCommand command);

	void setPrintDirection(int direction);

	/**
	 * Raster commands write compression, sizes, resolution and presentation straight into the
	 * returned object; destination sizes are in points.
	 */
	PclRaster getRaster();

	void setRaster(PclRaster value);

	Plot getPlot();

	void startCurrentPlot(int orientation);

	void endCurrentPlot(boolean dropPlot);

	/**
	 * The size commands store c as the width and d as the height, both in points.
	 */
	RectArea getRectArea();

	void setRectArea(RectArea value);

	void fillCurrentRectangularArea(AreaFill shade);

	FontReader getFontReader();

	PatternReader getPatternReader();

	void setUnderline(boolean value);

	boolean getUnderline();

	PclDocument getDocument();

	void setParser(PclParser parser);
}
