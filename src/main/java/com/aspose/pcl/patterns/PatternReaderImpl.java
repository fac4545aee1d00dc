package com.aspose.pcl.patterns;

import com.aspose.pcl.composer.Pcl6PdfComposer;

import java.util.HashMap;
import java.util.Map;

/**
 * The pattern reader of the PCL 6 composer: besides the PCL patterns it keeps the raster patterns
 * put by the composer, for the page and for the job (temporary ones live in the composer's
 * graphics state), and the pattern put last.
 */
public class PatternReaderImpl extends PatternReader
{
	public final Pcl6PdfComposer composer;
	public final Map<Integer, Object> pagePatterns = new HashMap<Integer, Object>();
	public final Map<Integer, Object> permanentPatterns = new HashMap<Integer, Object>();
	public Object currentPattern;

	public PatternReaderImpl(Pcl6PdfComposer composer)
	{
		this.composer = composer;
	}

	/**
	 * Called when the graphics state is saved or restored: the pattern put last belongs to the
	 * state being left, so it is no longer current.
	 */
	public void syncState()
	{
		currentPattern = null;
	}

	/** The page ended: its patterns go. */
	public void flushPatterns()
	{
		pagePatterns.clear();
	}

	/** Back to the job's start: no patterns. */
	public void reset()
	{
		pagePatterns.clear();
		permanentPatterns.clear();
		currentPattern = null;
		control(0);
	}
}
