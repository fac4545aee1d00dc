/*
 * Lays out a text body inside a rectangle: applyLayout splits the rectangle into columns with a
 * LineTracker, builds one RunLayout per run source and then positions every run through that
 * tracker. createResult is valid only after applyLayout; it gathers each run's element into a
 * ShapeNode2 and adds a vertical translation chosen by the anchor type.
 */
package com.aspose.slides.text.layout;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.render.graphics.TextureMap;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.render.scene.model.text.RunSource;
import com.aspose.slides.render.scene.model.text.TextBody;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.slides.imaging.bitmap.Rect;

public class TextLayout2
{
    private TextBody frame;
    private final LayoutContext context;
    private RunLayout[] runs;
    private LineTracker tracker;

    public TextLayout2(LayoutContext context)
    {
        this.context = context;
    }

    public void applyLayout(TextBody rtf, Rect bounds)
    {
        frame = rtf;
        tracker = new LineTracker(context);
        tracker.configure(frame.getFormat().getAnchor(), bounds.toRect());
        createRuns(rtf, tracker);
        positionRuns(tracker);
    }

    public Element createResult()
    {
        ShapeNode2 result = new ShapeNode2();
        for (RunLayout run : runs)
            result.addLayoutItem(run.getElement());
        result.setContent(computeOffset());
        return result;
    }

    private TextureMap computeOffset()
    {
        TextureMap result = new TextureMap();
        // Uses the bottom of the first column and the tallest column height; with end 500 and max
        // 300, type 1 translates by 100 and type 2 by 200, types 0, 3 and 4 stay put, and any
        // other type throws.
        double end = tracker.getEnd();
        double max = tracker.maxExtent();
        // Vertical shift of the content by anchor type
        switch (frame.getFormat().getAnchor().getType())
        {
            case 0:
            case 3:
            case 4:
                break;
            case 1:
                result.translate(0, (float)((end - max) / 2));
                break;
            case 2:
                result.translate(0, (float)(end - max));
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        return result;
    }

    private void positionRuns(LineTracker tracker)
    {
        for (RunLayout run : runs)
            run.position(tracker);
    }

    private void createRuns(TextBody rtf, LineTracker tracker)
    {
        ArrayList sources = rtf.getFormat().getRuns();
        runs = new RunLayout[sources.size()];
        for (int i = 0; i < sources.size(); i++)
        {
            RunSource source = (RunSource)sources.get_Item(i);
            RunLayout run = new RunLayout(context, source);
            // Every run starts from the first column's top, not from where the previous run ended.
            run.setStart(tracker.getStart());
            run.layout();
            runs[i] = run;
        }
    }
}
