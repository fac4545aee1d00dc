/*
 * Turns a path iterator's curves into line segments. It pulls one source segment at a time. For a
 * quadratic or cubic curve, it repeatedly halves the piece on a stack kept at the end of buffer,
 * until that piece is within flatness of its chord or has been halved limit times, then reports
 * the pieces' endpoints one by one as lines. The constructor primes the first segment, so callers
 * loop isDone, currentSegment, next. Moves and lines pass through unchanged; a close bit on a
 * curve is moved to its final piece.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.ArgumentOutOfRangeException;

import java.util.NoSuchElementException;

public class JFlatteningPathIterator
{
	private GeneralPathIterator source;
	/**
	 * Kept squared so it compares directly with the squared distances from ptSegDistSq;
	 * getFlatness takes the root back.
	 */
	private double flatnessSq;
	private int limit;
	/**
	 * New source coordinates are read into the front of this array, while the subdivision stack
	 * occupies the back and grows toward index 0.
	 */
	private double[] buffer = new double[14];
	private double curX;
	private double curY;
	private double moveX;
	private double moveY;
	private int segType;
	private boolean closing = false;
	private int bufLimit;
	private int bufIndex;
	/**
	 * subdivCounts[d] records how many halvings produced the piece at stack depth d, so
	 * subdividing can resume after each piece is emitted.
	 */
	private int[] subdivCounts;
	private int depth;
	private boolean done;

	public JFlatteningPathIterator(GeneralPathIterator gpi, double flatness)
	{
		this(gpi, flatness, 10);
	}

	public JFlatteningPathIterator(GeneralPathIterator gpi, double flatness,
		int limit)
	{
		if (flatness < 0.0)
		{
			throw new ArgumentOutOfRangeException("flatness",
				"flatness must be >= 0");
		}
		if (limit < 0)
		{
			throw new ArgumentOutOfRangeException("limit",
				"limit must be >= 0");
		}
		this.source = gpi;
		this.flatnessSq = flatness * flatness;
		this.limit = limit;
		// limit+1 entries, because depth can reach limit when every halving is used.
		this.subdivCounts = new int[limit + 1];
		// Loads the first segment without advancing the source.
		advance(false);
	}

	public double getFlatness()
	{
		return Math.sqrt(flatnessSq);
	}

	public int getLimit()
	{
		return limit;
	}

	public boolean isDone()
	{
		// 0x80 flags a segment that closes the figure, 4 is a close segment
		if (done && ((segType & 0x80) == 0x80 || (segType & 4) == 4))
		{
			curX = moveX;
			curY = moveY;
			bufIndex = 0;
			bufLimit = 0;
		}
		return done;
	}

	private void growBuffer(int needed)
	{
		// When the next push would go below index 0, 24 more doubles are added at the front and
		// the live stack is shifted by 24. Example: a cubic starts at index 6; the first halving
		// reaches 0, and the second grows the buffer to 38 and moves the top to 24.
		if (bufIndex - needed < 0)
		{
			int size = buffer.length - bufIndex;
			double[] newbuf = new double[buffer.length
				+ 24];
			System.arraycopy(buffer, bufIndex, newbuf,
				bufIndex + 24, size);

			buffer = newbuf;

			bufIndex += 24;
			bufLimit += 24;
		}
	}

	public void next()
	{
		advance(true);
	}

	private void advance(boolean doNext)
	{
		// A new source segment is fetched only after every piece of the current curve has been
		// reported.
		if (bufIndex >= bufLimit)
		{
			if (doNext)
			{
				source.next();
			}
			if (source.isDone())
			{
				done = true;
				return;
			}
			closing = false;
			// Masks to the low byte, then moves the high bit into closing so the switch sees the
			// plain segment type.
			segType = source.currentSegment(buffer) & 0xff;
			if ((segType & 0x80) == 0x80)
			{
				segType &= ~0x80;
				closing = true;
			}
			depth = 0;
			subdivCounts[0] = 0;
		}
		// 0 = move, 1 = line, 2 = quadratic, 3 = cubic, 4 = close
		switch (segType & 0x7)
		{
			case 0:
			case 1:
				curX = buffer[0];
				curY = buffer[1];
				if ((segType & 0x7) == 0)
				{
					moveX = curX;
					moveY = curY;
				}
				bufIndex = 0;
				bufLimit = 0;
				break;

			case 2:

				if (bufIndex >= bufLimit)
				{
					// A new quadratic's start point, control point and end point are copied to the
					// last six slots. bufLimit points at the end point, so the curve is finished
					// when the stack top reaches it.
					bufIndex = buffer.length - 6;
					bufLimit = buffer.length - 2;
					buffer[bufIndex] = curX;
					buffer[bufIndex + 1] = curY;
					buffer[bufIndex + 2] = buffer[0];
					buffer[bufIndex + 3] = buffer[1];
					curX = buffer[bufIndex + 4] = buffer[2];
					curY = buffer[bufIndex + 5] = buffer[3];
				}
				int level;
				// The top piece is halved in place: its left half goes 4 slots lower and becomes
				// the new top, so it is reported first. Both halves record level+1.
				for (level = subdivCounts[depth]; level < limit; level++)
				{
					if (getQuadFlatnessSq(buffer, bufIndex) < flatnessSq)
					{
						break;
					}
					growBuffer(4);

					subdivideQuad(buffer, bufIndex, buffer, bufIndex - 4,
						buffer, bufIndex);
					bufIndex -= 4;
					subdivCounts[depth++] = level + 1;
					subdivCounts[depth] = level + 1;
				}
				// Moves to the end point of the flat piece, which is reported next and is also the
				// start of the piece below it; depth drops by one.
				bufIndex += 4;
				depth -= 1;

				break;

			case 3:

				if (bufIndex >= bufLimit)
				{
					bufIndex = buffer.length - 8;
					bufLimit = buffer.length - 2;
					buffer[bufIndex] = curX;
					buffer[bufIndex + 1] = curY;
					buffer[bufIndex + 2] = buffer[0];
					buffer[bufIndex + 3] = buffer[1];
					buffer[bufIndex + 4] = buffer[2];
					buffer[bufIndex + 5] = buffer[3];
					curX = buffer[bufIndex + 6] = buffer[4];
					curY = buffer[bufIndex + 7] = buffer[5];
				}
				for (level = subdivCounts[depth]; level < limit; level++)
				{
					if (getFlatnessSq(buffer, bufIndex) < flatnessSq)
					{
						break;
					}
					growBuffer(6);

					subdivide(buffer, bufIndex, buffer, bufIndex - 6,
						buffer, bufIndex);
					bufIndex -= 6;
					subdivCounts[depth++] = level + 1;
					subdivCounts[depth] = level + 1;
				}
				bufIndex += 6;
				depth -= 1;

				break;

			case 4:
			case 128:

				curX = moveX;
				curY = moveY;
				bufIndex = 0;
				bufLimit = 0;
				break;

			default:
				break;
		}

		// After the last piece of a subdivided curve, the close bit is restored so only the final
		// line carries it.
		if (bufIndex >= bufLimit && ((segType & 0x80) == 0x80 || closing))
		{
			segType |= 0x80;
			closing = false;
		}
	}

	public int currentSegment(float[] coords)
	{
		if (isDone())
		{
			throw new NoSuchElementException(
				"flattening iterator out of bounds");
		}
		int type = segType;
		// Close segments fill no coordinates. Any other non-move segment is reported as a line
		// (1), or as 129 when it also closes the figure.
		if ((type != 4) && (type != 128))
		{
			coords[0] = (float)buffer[bufIndex];
			coords[1] = (float)buffer[bufIndex + 1];
			if (type != 0)
			{
				type = 1;
				if ((segType & 0x80) == 0x80)
				{
					type = 129;
				}
			}
		}
		return type;
	}

	public int currentSegment(double[] coords)
	{
		if (isDone())
		{
			throw new NoSuchElementException(
				"flattening iterator out of bounds");
		}
		int type = segType;
		if ((type != 4) && (type != 128))
		{
			coords[0] = buffer[bufIndex];
			coords[1] = buffer[bufIndex + 1];
			if (type != 0)
			{
				type = 1;
				if ((segType & 0x80) == 0x80)
				{
					type = 129;
				}
			}
		}
		return type;
	}

	/**
	 * Splits a cubic at t=0.5 by repeated midpoints. All inputs are read first, so the left or
	 * right output may overlap src, and either output may be null. Example: x values 0,3,6,9 give
	 * left 0,1.5,3,4.5 and right 4.5,6,7.5,9.
	 */
	public static void subdivide(double[] src, int srcoff, double[] left,
		int leftoff, double[] right, int rightoff)
	{
		double x_0 = src[srcoff + 0];
		double y_0 = src[srcoff + 1];
		double x_1 = src[srcoff + 2];
		double y_1 = src[srcoff + 3];
		double x_2 = src[srcoff + 4];
		double y_2 = src[srcoff + 5];
		double x_3 = src[srcoff + 6];
		double y_3 = src[srcoff + 7];
		if (left != null)
		{
			left[leftoff + 0] = x_0;
			left[leftoff + 1] = y_0;
		}
		if (right != null)
		{
			right[rightoff + 6] = x_3;
			right[rightoff + 7] = y_3;
		}
		double leftCtrlX1 = (x_0 + x_1) / 2.0;
		double leftCtrlY1 = (y_0 + y_1) / 2.0;
		double rightCtrlX2 = (x_3 + x_2) / 2.0;
		double rightCtrlY2 = (y_3 + y_2) / 2.0;
		double midX = (x_1 + x_2) / 2.0;
		double midY = (y_1 + y_2) / 2.0;
		double leftCtrlX2 = (leftCtrlX1 + midX) / 2.0;
		double leftCtrlY2 = (leftCtrlY1 + midY) / 2.0;
		double rightCtrlX1 = (rightCtrlX2 + midX) / 2.0;
		double rightCtrlY1 = (rightCtrlY2 + midY) / 2.0;
		double splitX = (leftCtrlX2 + rightCtrlX1) / 2.0;
		double splitY = (leftCtrlY2 + rightCtrlY1) / 2.0;
		if (left != null)
		{
			left[leftoff + 2] = leftCtrlX1;
			left[leftoff + 3] = leftCtrlY1;
			left[leftoff + 4] = leftCtrlX2;
			left[leftoff + 5] = leftCtrlY2;
			left[leftoff + 6] = splitX;
			left[leftoff + 7] = splitY;
		}
		if (right != null)
		{
			right[rightoff + 0] = splitX;
			right[rightoff + 1] = splitY;
			right[rightoff + 2] = rightCtrlX1;
			right[rightoff + 3] = rightCtrlY1;
			right[rightoff + 4] = rightCtrlX2;
			right[rightoff + 5] = rightCtrlY2;
		}
	}

	/**
	 * A quadratic's flatness is the squared distance from its control point to the chord between
	 * its endpoints.
	 */
	private static double getQuadFlatnessSq(double[] coords, int offset)
	{
		return ptSegDistSq(coords[offset + 0], coords[offset + 1],
			coords[offset + 4], coords[offset + 5], coords[offset + 2],
			coords[offset + 3]);
	}

	private static void subdivideQuad(double[] src, int srcoff,
		double[] left, int leftoff, double[] right, int rightoff)
	{
		double x_0 = src[srcoff + 0];
		double y_0 = src[srcoff + 1];
		double cx = src[srcoff + 2];
		double cy = src[srcoff + 3];
		double x_2 = src[srcoff + 4];
		double y_2 = src[srcoff + 5];
		// Like subdivide, reads all inputs before writing, so either half can overwrite the
		// source; midX,midY is the curve point at t=0.5.
		double cx1 = (x_0 + cx) / 2.0;
		double cy1 = (y_0 + cy) / 2.0;
		double cx2 = (x_2 + cx) / 2.0;
		double cy2 = (y_2 + cy) / 2.0;
		double midX = (cx1 + cx2) / 2.0;
		double midY = (cy1 + cy2) / 2.0;
		left[leftoff + 0] = x_0;
		left[leftoff + 1] = y_0;
		left[leftoff + 2] = cx1;
		left[leftoff + 3] = cy1;
		left[leftoff + 4] = midX;
		left[leftoff + 5] = midY;
		right[rightoff + 0] = midX;
		right[rightoff + 1] = midY;
		right[rightoff + 2] = cx2;
		right[rightoff + 3] = cy2;
		right[rightoff + 4] = x_2;
		right[rightoff + 5] = y_2;
	}

	public static double getFlatnessSq(double[] coords, int offset)
	{
		return getFlatnessSq(coords[offset + 0], coords[offset + 1],
			coords[offset + 2], coords[offset + 3], coords[offset + 4],
			coords[offset + 5], coords[offset + 6], coords[offset + 7]);
	}

	public static double getFlatnessSq(double x1, double y1, double ctrlX1,
		double ctrlY1, double ctrlX2, double ctrlY2, double x2, double y2)
	{
		// A cubic is as flat as its farther control point is from the chord.
		return Math.max(
			ptSegDistSq(x1, y1, x2, y2, ctrlX1, ctrlY1),
			ptSegDistSq(x1, y1, x2, y2, ctrlX2, ctrlY2));
	}

	public static double ptSegDistSq(double x1, double y1, double x2,
		double y2, double px, double py)
	{
		// Works relative to the first endpoint. If the point projects before the start or after
		// the end (dot <= 0), the projection is zeroed, so the result is the squared distance to
		// the nearer endpoint. Example: segment (0,0)-(4,0) and point (2,3) give dot 8, projection
		// 64/16=4, and 4+9-4=9.
		x2 -= x1;
		y2 -= y1;

		px -= x1;
		py -= y1;

		double dot = px * x2 + py * y2;
		double projlen2;
		if (dot <= 0.0)
		{
			projlen2 = 0.0;
		}
		else
		{
			px = x2 - px;
			py = y2 - py;

			dot = px * x2 + py * y2;
			if (dot <= 0.0)
			{
				projlen2 = 0.0;
			}
			else
			{
				projlen2 = dot * dot / (x2 * x2
					+ y2 * y2);
			}
		}

		double lenSq = px * px + py * py - projlen2;

		// Rounding can push the difference slightly negative, so it is clamped to zero.
		if (lenSq < 0)
		{
			lenSq = 0;
		}

		return lenSq;
	}
}
