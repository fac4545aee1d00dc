/*
 * Walks an ExtendedGeneralPath's type and coordinate arrays in place as a PathIterator, optionally
 * mapping each segment's points through an AffineTransform. Two cursors move in step: typeIdx
 * steps through one type byte per point, and pointIdx steps through two coordinates per point.
 * next() reads the low three bits of the current type byte and advances both cursors by that
 * segment's size. currentSegment reads at the cursors without moving them, so callers check isDone
 * before calling it or next.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.msArray;
import com.aspose.ms.core.System.Drawing.ArraysHelper;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

/**
 * The <code>GeneralPathIterator</code> class implements the
 * PathIterator interface for the ExtendedGeneralPath object.
 *
 * It iterates the types and coordinates of the ExtendedGeneralPath
 * directly instead of operating on a copy of them.
 *
 */
public class GeneralPathIterator implements PathIterator {
	/**
	 * Index into the path's type bytes; it moves one slot per point, not one per segment.
	 */
	private int typeIdx = 0;
	/**
	 * Index into the flat x,y coordinate array; it always moves twice as far as typeIdx.
	 */
	private int pointIdx = 0;
	private final ExtendedGeneralPath _path;
	private final AffineTransform _affine;

	public GeneralPathIterator(ExtendedGeneralPath _path) {
		this(_path, null);
	}

	public GeneralPathIterator(ExtendedGeneralPath _path, AffineTransform at) {
		super();
		this._path = _path;
		this._affine = at;
	}

	@Override
	public int getWindingRule() {
		return _path.getWindingRule();
	}

	@Override
	public boolean isDone() {
		return typeIdx >= _path.getTypesCount();
	}

	@Override
	public void next() {
		int type = _path.getTypes()[typeIdx] & 7;
		// For example, type 3 has 6 coordinates, so typeIdx moves by 3 points and pointIdx moves
		// by 6.
		typeIdx += curvesize[type] / 2;
		pointIdx += curvesize[type];
	}

	@Override
	public int currentSegment(float[] coords) {
		// Goes through the double overload, then writes the results back into the caller's float
		// array.
		double[] dcoords = ArraysHelper.floatToDouble(coords, null);
		int ret = currentSegment(dcoords);
		ArraysHelper.doubleToFloat(dcoords, coords);
		return ret;
	}

	@Override
	public int currentSegment(double[] coords) {
		byte[] types = _path.getTypes();
		int type = types[typeIdx] & 7;
		int numCoords = curvesize[type];
		if (numCoords > 0 && _affine != null) {
			// Maps numCoords / 2 points, starting at pointIdx, into coords from index 0.
			_affine.transform(_path.getCoords(), pointIdx, coords, 0, numCoords / 2);
		} else {
			//transform only if _affine not null!
			if (pointIdx + numCoords>_path.getCoordsCount())
			{
				Debug.print("ATTENTION: pointIdx="+pointIdx+", numCoords="+numCoords+", coords.length="+coords.length);
				Debug.print("getCoordsCount()="+_path.getCoordsCount()+", getPointCount()="+_path.getPointCount()+", getTypesCount()="+_path.getTypesCount());
				Debug.print("types:");
				msArray.arrayToString(types, 0, types.length);
			}
			float[] coords1 = _path.getCoords();
			for(int i = 0; i < numCoords; i++)
				coords[i] = coords1[pointIdx + i];
		}
		// The segment type is taken from the type byte of the segment's last point, so flag bits
		// stored on that byte are returned with it.
		return types[typeIdx + numCoords / 2 - 1];
	}

	// Number of coordinates per segment type
	private static int[] curvesize = {
			2, 2, 4, 6, 2
	};

}
