/*
 * Wraps an Android native region, with a null native region standing for an infinite one.
 * Constructors build it from rectangles or path bounds. The intersect methods narrow it in place,
 * and the infinite check lets intersection treat null as no restriction.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;

public class Region
{
	private android.graphics.Region nativeRegion = null;
	public Region()		/// Constructor without parameters
	{
		// Starts as a large fixed rectangle rather than null, so a new region does not count as
		// infinite.
		nativeRegion = new android.graphics.Region(-4194304, -4194304, 8388608, 8388608);
	}
	public		Region(android.graphics.Region rgn)
	{
		nativeRegion = rgn;
	}
	public	boolean equals(Region region, Graphics g)		/// Test whether this Region is the same as another.
	{
		if (g == null)
		{
			throw new ArgumentNullException("graphics");
		}
		if (region == null)
		{
			throw new ArgumentNullException("reg");
		}
		return this.toAndroid().equals(region.toAndroid());
	}
	/**
	 * The int casts truncate each edge, so a left of 1.9 becomes 1.
	 */
	public Region(RectangleF rectangle)	{nativeRegion = new android.graphics.Region((int)rectangle.getLeft(), (int) rectangle.getTop(), (int) rectangle.getRight(), (int) rectangle.getBottom());}
	/**
	 * Only the path's bounding rectangle is used, not its outline.
	 */
	public Region(GraphicsPath path)		{RectangleF rc = path.getBounds(); nativeRegion = new android.graphics.Region((int)rc.getLeft(), (int)rc.getTop(), (int) rc.getRight(), (int) rc.getBottom());}
	public void intersect(GraphicsPath path)
	{
		GraphicsPath realPath = path.deepClone();
		int fillMode = realPath.getFillMode();
		// winding fill mode
		realPath.setFillMode(1);
		float minX = 0;
		float minY = 0;
		float maxX = 10000;
		float maxY = 10000;
		RectangleF r = realPath.getBounds();
		if (r.x < 0) minX = r.x;
		if (r.y < 0) minY = r.y;
		if (r.x + r.width > 10000) maxX = r.x + r.width;
		if (r.y + r.height > 10000) maxY = r.y + r.height;
		// The clip spans at least 0 to 10000 on each axis, widened to the path bounds. For
		// example, bounds x=-20 and width 50 give minX -20 and maxX 10000.
		android.graphics.Region pathRegion = new android.graphics.Region((int)minX, (int)minY, (int)maxX, (int)maxY);
		pathRegion.setPath(realPath.toAndroid(), pathRegion);
		if (nativeRegion != null)
			nativeRegion.op(pathRegion, android.graphics.Region.Op.INTERSECT);
		else
			nativeRegion = pathRegion;
		realPath.setFillMode(fillMode);
	}
	public void intersect(Region region)
	{
		// An infinite side leaves the other unchanged. A finite argument is copied, so this region
		// owns its own native object.
		if (!isInfinite() && !region.isInfinite())
			nativeRegion.op(region.toAndroid(), android.graphics.Region.Op.INTERSECT);
		else if (!region.isInfinite())
			nativeRegion = new android.graphics.Region(region.toAndroid());
	}
	public Region deepClone()
	{
		return new Region(nativeRegion == null ? null : new android.graphics.Region(nativeRegion));
	}
	public boolean isEmpty(Graphics g)
	{
		if (g.getClip() != null && (nativeRegion == null || !nativeRegion.quickReject(g.getClip().toAndroid())))
			return false;
		else return true;
	}
	public boolean isInfinite()
	{
		if (nativeRegion == null) return true;
		else return false;
	}
	public boolean isInfinite(Graphics graphics)
	{
		return this.isInfinite();
	}
	public android.graphics.Region toAndroid() {return nativeRegion ;}

}
