/*
 * Visits an element tree and forwards each element's data to the current RtfState. saveTo then
 * writes that state's text to a file as ASCII bytes. beginGroup and beginField push a new
 * ScopeState whose parent is the current state. endGroup and endField hand that scope to its
 * parent through addChild and move back up. Begin and end calls must balance: an unmatched end on
 * the root calls addChild on a null parent and throws.
 */
package com.aspose.slides.rtf.pictures;

import com.aspose.ms.System.Array;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Pen2;
import com.aspose.slides.drawing.core.io.FileUtil;
import com.aspose.ms.System.IO.StreamWriter;
import com.aspose.slides.drawing.core.text.AsciiEncoder;
import com.aspose.slides.drawing.runtime.TypeCast;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.core.rendering.PictureElement;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.LabelNode;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.callout.TextShape;
import com.aspose.slides.callout.ElementInfo;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.MultiLineLabel;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.core.rendering.PathSet;
import com.aspose.slides.callout.PdfMatrix;
import com.aspose.slides.core.drawing.RasterSource;
import com.aspose.slides.core.drawing.RasterSource2;

public class RtfWriter extends ElementVisitor
{
	/**
	 * The root of the state chain, whose toString supplies the saved text.
	 */
	private RtfState state = new PresetShapeDefinitions(null);

	/**
	 * The tree is fully visited before the file is touched, so an exception during the visit
	 * leaves any existing file at the path untouched. An existing file at the path is then deleted
	 * and written again.
	 */
	public void saveTo(Element rootNode, String shapeGeometry) {
		rootNode.accept(this);
		if (FileUtil.exists(shapeGeometry)) {
			FileUtil.delete(shapeGeometry);
		}

		StreamWriter writer = new StreamWriter(shapeGeometry, 2, 2);
		AsciiEncoder encoder = new AsciiEncoder(true);
		// This is the root's text only when begin and end calls balanced; otherwise the text comes
		// from whichever nested scope is still current.
		byte[] bytes = encoder.encode(state.toString());
		writer.write(bytes, 0, Array.toBytes(bytes).getLength());
		writer.close();
	}


	public void visitPicture(StyledTextRun run)
	{
		// textOf turns a missing token into an empty string instead of passing null.
		state.writeShape(run.getDescriptor(), run.getPrimaryAttribute(), run.getSecondaryAttribute(), run.getPosition().getPoint(), run.getText(), run.getSize().getSize(), run.getRotation(), textOf(run.getToken()));
	}

	public void visitText(PathSegments text)
	{
		state.writeGroup(text.getItems());
	}

	public void visitGroupShape(PathGeometry path)
	{
		// The four corners are passed to writeQuad in path order: first, second, third, fourth.
		PathSet geometry = path.getGeometry().getPathSet();
		PathPoint p1 = geometry.getFirst().getPoint();
		PathPoint p2 = geometry.getSecond().getPoint();
		PathPoint p3 = geometry.getThird().getPoint();
		PathPoint p4 = geometry.getFourth().getPoint();
		state.writeQuad(p1, p2, p3, p4);
	}

	public void visitLine(ElementInfo line)
	{
		state.writeLine(line.getOrigin().getPoint(), line.getText());
	}

	public void visitRectangle(LabelNode shape)
	{
		state.writeTab(shape.getAnchor().getPoint(), shape.getLabel(), shape.getCode());
	}

	public void visitTextBox(MultiLineLabel textBox)
	{
		state.writeTextRuns(textBox.getPosition().getPoint(), textBox.getText(), textBox.getLines(), textBox.getLineCount(), textBox.getBounds().getRect());
	}

	public void visitTextRun(PdfMatrix run)
	{
		state.writeParagraph(run.getPosition().getPoint(), run.getText(), run.isVisible(), run.getBounds().getRect());
	}

	public void visitTable(TextShape table)
	{
		state.writeText(table.getPosition().getPoint(), table.getText(), table.getExtent().getSize(), table.isRichMode());
	}

	public void beginGroup(GeometryList entry)
	{
		state = new ScopeState(state);
		// A pen is set only when the group has a fill. The fill's image is cast to RasterSource2,
		// so any other image type throws ClassCastException here.
		if (entry.getFill() != null)
		{
			RasterSource fillStyle = entry.getFill().getImage();
			Pen2 fillPen = new Pen2(((RasterSource2)fillStyle).getFormat().getContent().getBuffer());
			((ScopeState) TypeCast.cast(state, ScopeState.class)).setPen(fillPen);
		}
	}

	public void beginField(ShapeNode2 entry)
	{
		// A field without a layout gets an empty field text.
		state = new ScopeState(state);
		((ScopeState) TypeCast.cast(state, ScopeState.class)).setFieldText(entry.getLayout() == null ? "" : entry.getLayout().getText());
	}

	public void endField(ShapeNode2 element)
	{
		// The scope must be added to its parent before state is reassigned, because afterwards
		// nothing refers to it.
		state.getParent().addChild((ScopeState) TypeCast.cast(state, ScopeState.class));
		state = state.getParent();
	}

	public void endGroup(GeometryList entry)
	{
		state.getParent().addChild((ScopeState) TypeCast.cast(state, ScopeState.class));
		state = state.getParent();
	}

	public void visitAnchor(PictureElement rect)
	{
		state.writeImage(rect.getSize().getSize(), rect.getPosition().getPoint(), rect.getImageBytes(), rect.getCrop(), textOf(rect.getFillBrush()));
	}

    /**
     * Null tokens become empty strings, so state writers never receive null text from this helper.
     */
    private static String textOf(TextToken token) {
        return token == null ? "" : token.getText();
    }
}
