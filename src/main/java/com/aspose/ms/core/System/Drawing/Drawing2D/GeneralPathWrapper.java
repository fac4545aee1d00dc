/*
 * Wraps a java.awt GeneralPath behind the Shape interface, passing almost every call straight to
 * it, and exposes the wrapped path through getNativeObject. The double-argument drawing methods
 * narrow their values to float before passing them on.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The aim of this class is to wrap GeneralPath and expose its internals
 */
public class GeneralPathWrapper implements Shape, Cloneable {
	/**
	 * The one path that every method reads or changes.
	 */
	private GeneralPath _path;

	/**
	 * Returns the live path, not a copy, so any change made through it is seen by this wrapper.
	 */
	public GeneralPath getNativeObject() {
		return _path;
	}

	public GeneralPathWrapper() {
		super();
		_path = new GeneralPath();
	}

	public GeneralPathWrapper(int rule) {
		super();
		_path = new GeneralPath(rule);
	}

	public GeneralPathWrapper(int rule, int initialCapacity) {
		super();
		_path = new GeneralPath(rule, initialCapacity);
	}

	public GeneralPathWrapper(Shape s) {
		super();
		_path = new GeneralPath(s);
	}

	/**
	 * Keeps the given path as it is, so the caller and this wrapper share one object. The other
	 * constructors build a new path.
	 */
	public GeneralPathWrapper(GeneralPath path) {
		this._path = path;
	}

	public boolean contains(double x, double y) {
		return _path.contains(x, y);
	}

	public boolean contains(double x, double y, double w, double h) {
		return _path.contains(x, y, w, h);
	}

	public boolean contains(Point2D p) {
		return _path.contains(p);
	}

	public boolean contains(Rectangle2D r) {
		return _path.contains(r);
	}

	public Rectangle getBounds() {
		return _path.getBounds();
	}

	public Rectangle2D getBounds2D() {
		return _path.getBounds2D();
	}

	public PathIterator getPathIterator(AffineTransform at) {
		// The iterator comes from GeneralPath itself, with coordinates mapped through at when it
		// is not null.
		return _path.getPathIterator(at);
	}

	public PathIterator getPathIterator(AffineTransform at, double flatness) {
		return _path.getPathIterator(at, flatness);
	}

	public boolean intersects(double x, double y, double w, double h) {
		return _path.intersects(x, y, w, h);
	}

	public boolean intersects(Rectangle2D r) {
		return _path.intersects(r);
	}

	public void append(PathIterator pi, boolean connect) {
		// When connect is true, GeneralPath turns a leading move of the appended path into a line
		// from the current point.
		_path.append(pi, connect);
	}

	public void append(Shape s, boolean connect) {
		_path.append(s, connect);
	}

	public Object clone() {
		// Clones the underlying path so that the copy and the original can be changed
		// independently.
		return new GeneralPathWrapper((GeneralPath) _path.clone());
	}

	public void closePath() {
		_path.closePath();
	}

	public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
		// Each coordinate is cast to float, so double precision beyond float is lost at this
		// point.
		_path.curveTo((float) x1, (float) y1, (float) x2, (float) y2, (float) x3, (float) y3);
	}

	public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
		_path.curveTo(x1, y1, x2, y2, x3, y3);
	}

	public void lineTo(double x, double y) {
		_path.lineTo((float) x, (float) y);
	}

	public void lineTo(float x, float y) {
		_path.lineTo(x, y);
	}

	public void moveTo(double x, double y) {
		_path.moveTo((float) x, (float) y);
	}

	public void moveTo(float x, float y) {
		_path.moveTo(x, y);
	}

	public void quadTo(double x1, double y1, double x2, double y2) {
		_path.quadTo((float) x1, (float) y1, (float) x2, (float) y2);
	}

	public void quadTo(float x1, float y1, float x2, float y2) {
		_path.quadTo(x1, y1, x2, y2);
	}

	public void transform(AffineTransform at) {
		// Changes this path in place, whereas createTransformedShape leaves it unchanged and
		// returns a new shape.
		_path.transform(at);
	}

	public Shape createTransformedShape(AffineTransform at) {
		return _path.createTransformedShape(at);
	}

	public Point2D getCurrentPoint() {
		// GeneralPath returns null here when no points have been added.
		return _path.getCurrentPoint();
	}

	public int getWindingRule() {
		return _path.getWindingRule();
	}

	public void setWindingRule(int rule) {
		_path.setWindingRule(rule);
	}

	public void reset() {
		_path.reset();
	}

}
