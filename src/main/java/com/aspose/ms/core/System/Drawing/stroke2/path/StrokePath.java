/*
 * Holds the output of stroke preparation: the item list to stroke, optional custom caps for the
 * start and end, and a position and delta point for each end. It only stores values.
 * PathInitializer fills one for closed paths, and PathAdjuster returns one for open paths.
 */
package com.aspose.ms.core.System.Drawing.stroke2.path;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.PointF;

public class StrokePath {

	private PathItems resultPath;
	private CustomLineCap resultStartCustomLineCap;
	private CustomLineCap resultEndCustomLineCap;
	/**
	 * PathInitializer never sets the positions, so on closed paths they stay null unless another
	 * stage sets them.
	 */
	private PointF startPos;
	/**
	 * Null for closed paths built by PathInitializer, which explicitly sets both deltas to null.
	 */
	private PointF startDelta;
	private PointF endPos;
	private PointF endDelta;
	
	public StrokePath()
	{
	}
	
	public PathItems getResultPath() {
		return resultPath;
	}
	
	public void setResultPath(PathItems resultPath) {
		this.resultPath = resultPath;
	}
	
	public PointF getStartPos() {
		return startPos;
	}
	
	public void setStartPos(PointF startPos) {
		this.startPos = startPos;
	}
	
	public PointF getStartDelta() {
		return startDelta;
	}
	
	public void setStartDelta(PointF startDelta) {
		this.startDelta = startDelta;
	}
	
	public PointF getEndPos() {
		return endPos;
	}
	
	public void setEndPos(PointF endPos) {
		this.endPos = endPos;
	}
	
	public PointF getEndDelta() {
		return endDelta;
	}
	
	public void setEndDelta(PointF endDelta) {
		this.endDelta = endDelta;
	}
	
	public CustomLineCap getResultStartCustomLineCap() {
		return resultStartCustomLineCap;
	}
	
	public void setResultStartCustomLineCap(
			CustomLineCap resultStartCustomLineCap) {
		this.resultStartCustomLineCap = resultStartCustomLineCap;
	}
	
	public CustomLineCap getResultEndCustomLineCap() {
		return resultEndCustomLineCap;
	}
	
	public void setResultEndCustomLineCap(CustomLineCap resultEndCustomLineCap) {
		this.resultEndCustomLineCap = resultEndCustomLineCap;
	}
	
}
