/*
 * Holds a comment's text, creation time, position, slide and author. When node is set, changes to
 * the text, time and position are mirrored into the XML the comment was read from. Time and
 * position are stored as DateTime and PointF and converted to java.util.Date and Point2D.Float at
 * the public getters and setters.
 */
package com.aspose.slides;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Drawing.PointF;

import java.awt.geom.Point2D;
import java.util.Date;

public final class CommentEx {
	private String text;
	private DateTime createdTime = new DateTime();
	private PointF position = new PointF();
	private SlideEx slide;
	private CommentAuthorEx author;
	/**
	 * Starts at -1, and nothing in this class assigns it.
	 */
	int id = -1;
	ExtensionList extensionList = new ExtensionList();
	/**
	 * The comment's p:text element, which setText changes (and the setters of the time and position
	 * its p:cm's dt and p:pos); null for a comment not read from a part.
	 */
	com.aspose.ms.System.Xml.XmlElement node;

	CommentEx(CommentAuthorEx author, String text, SlideEx slide, PointF position, DateTime createdTime) {
		this.author = author;
		this.text = text;
		this.slide = slide;

		position.CloneTo(this.position);
		createdTime.CloneTo(this.createdTime);
	}


	public String getText() {
		return this.text;
	}


	/**
	 * The in-memory text changes even when node is null; the XML only follows for a comment read
	 * from a part.
	 */
	public void setText(String value) {
		this.text = value;
		if (node != null)
			node.setInnerText(value);
	}


	DateTime getCreatedTimeValue() {
		return this.createdTime;
	}


	public Date getCreatedTime() {
		return getCreatedTimeValue().toDate();
	}


	void setCreatedTimeValue(DateTime value) {
		value.CloneTo(this.createdTime);
	}


	public void setCreatedTime(Date value) {
		setCreatedTimeValue(DateTime.fromJava(value));
		// The time goes on the parent element's dt attribute, not on node itself. It is formatted
		// with the invariant culture and three fraction-of-second digits.
		if (node != null)
			((com.aspose.ms.System.Xml.XmlElement) node.getParentNode()).setAttribute("dt", createdTime.toString(
					"yyyy-MM-dd'T'HH:mm:ss.fff", com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()));
	}


	public SlideEx getSlide() {
		return this.slide;
	}


	public CommentAuthorEx getAuthor() {
		return this.author;
	}


	PointF getPositionValue() {
		return this.position;
	}


	public Point2D.Float getPosition() {
		return getPositionValue().toPoint();
	}


	void setPositionValue(PointF value) {
		value.CloneTo(position);
	}


	public void setPosition(Point2D.Float value) {
		setPositionValue(PointF.fromPoint(value));
		// pos is looked up as a PresentationML pos child of node's parent. When node is null or no
		// element comes back, only the in-memory position changes.
		com.aspose.ms.System.Xml.XmlElement pos = node == null ? null
				: PresentationEx.child((com.aspose.ms.System.Xml.XmlElement) node.getParentNode(), "pos", PresentationEx.PML_NS);
		if (pos != null) {
			// Coordinates are rounded with Math.round, which rounds halves up: 10.5 becomes 11 and
			// -2.5 becomes -2.
			pos.setAttribute("x", String.valueOf(Math.round(value.x)));
			pos.setAttribute("y", String.valueOf(Math.round(value.y)));
		}
	}
}
