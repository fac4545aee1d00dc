/*
 * Maps each EMF+ record type code to a renderer and hands it out during playback. A static
 * initializer fills a HashMap keyed by Short with 48 distinct codes, each bound to a newly
 * constructed renderer. The JVM finishes this before any call to getRendererForRecord can run.
 * After that, getRendererForRecord is a read-only lookup, and codes missing from the table get the
 * shared EmfPlusUnknownRenderer, whose render method does nothing. Each renderer instance serves
 * every record of its code for all callers, so any state a renderer kept in its own fields would
 * carry over between records.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusBeginContainerNoParamsRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusBeginContainerRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusClearRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawArcRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawBeziersRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawClosedCurveRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawCurveRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawDriverStringRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawEllipseRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawImagePointsRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawImageRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawLinesRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawPathRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawPieRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawRectsRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusDrawStringRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusEndContainerRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusFillClosedCurveRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusFillEllipseRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusFillPathRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusFillPieRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusFillPolygonRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusFillRectsRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusFillRegionRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusHeaderRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusMultiplyWorldTransformRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusObjectRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusOffsetClipRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusResetClipRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusResetWorldTransformRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusRestoreRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusRotateWorldTransformRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSaveRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusScaleWorldTransformRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetAntiAliasModeRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetClipPathRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetClipRectRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetClipRegionRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetCompositingModeRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetCompositingQualityRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetInterpolationModeRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetPageTransformRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetPixelOffsetModeRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetRenderingOriginRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetTextContrastRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetTextRenderingHintRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusSetWorldTransformRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records.EmfPlusTranslateWorldTransformRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 Maps EMF+ record types to their renderers.
 */
public class EmfPlusRenderersFactory {
    /**
     Container of all renderers.
     */
    private static Map<Short,EmfPlusRenderer> renderersTable = new HashMap<Short,EmfPlusRenderer>();

    /**
     A dummy renderer for undocumented records.
     */
    private static EmfPlusUnknownRenderer emfPlusUnknownRenderer = new EmfPlusUnknownRenderer();

    /**
     *  Static constructor to build the renderers table.
     */
    static {
        // Each key is cast to short so it autoboxes to Short, the map's key type.
        // getRendererForRecord boxes its short argument the same way, so the two match through
        // Short.equals. Keys must stay unique, because a second put with the same code would
        // silently replace the earlier renderer. The order of the puts has no effect on lookups.
        // This first block binds codes 16433 through 16437.
        renderersTable.put((short)16437, new EmfPlusOffsetClipRenderer());
    	renderersTable.put((short)16433, new EmfPlusResetClipRenderer());
    	renderersTable.put((short)16435, new EmfPlusSetClipPathRenderer());
    	renderersTable.put((short)16434, new EmfPlusSetClipRectRenderer());
    	renderersTable.put((short)16436, new EmfPlusSetClipRegionRenderer());
    	// 16385 is the only code outside a contiguous run. The other 47 codes fill 16392 through
    	// 16438 with no gaps, so any code in that range finds a renderer, while 16386 to 16391
    	// fall through to the unknown renderer.
    	renderersTable.put((short)16385, new EmfPlusHeaderRenderer());
    	// Each renderer is constructed once here and reused for every record carrying its code for
    	// as long as the class stays loaded.
    	renderersTable.put((short)16393, new EmfPlusClearRenderer());
    	renderersTable.put((short)16402, new EmfPlusDrawArcRenderer());
    	renderersTable.put((short)16409, new EmfPlusDrawBeziersRenderer());
    	renderersTable.put((short)16407, new EmfPlusDrawClosedCurveRenderer());
    	renderersTable.put((short)16408, new EmfPlusDrawCurveRenderer());
    	// 16438, the table's highest code, is bound out of numeric order here; in a hash map the
    	// position of a put is irrelevant.
    	renderersTable.put((short)16438, new EmfPlusDrawDriverStringRenderer());
    	renderersTable.put((short)16399, new EmfPlusDrawEllipseRenderer());
    	renderersTable.put((short)16410, new EmfPlusDrawImageRenderer());
    	renderersTable.put((short)16411, new EmfPlusDrawImagePointsRenderer());
    	renderersTable.put((short)16397, new EmfPlusDrawLinesRenderer());
    	renderersTable.put((short)16405, new EmfPlusDrawPathRenderer());
    	renderersTable.put((short)16401, new EmfPlusDrawPieRenderer());
    	renderersTable.put((short)16395, new EmfPlusDrawRectsRenderer());
    	renderersTable.put((short)16412, new EmfPlusDrawStringRenderer());
    	renderersTable.put((short)16406, new EmfPlusFillClosedCurveRenderer());
    	renderersTable.put((short)16398, new EmfPlusFillEllipseRenderer());
    	renderersTable.put((short)16404, new EmfPlusFillPathRenderer());
    	renderersTable.put((short)16400, new EmfPlusFillPieRenderer());
    	renderersTable.put((short)16396, new EmfPlusFillPolygonRenderer());
    	renderersTable.put((short)16394, new EmfPlusFillRectsRenderer());
    	renderersTable.put((short)16403, new EmfPlusFillRegionRenderer());
    	// 16392 is the lowest code of the contiguous run. Its renderer, like every other one,
    	// receives the record, the EmfPlayer and the MetafileImage through the EmfPlusRenderer
    	// interface.
    	renderersTable.put((short)16392, new EmfPlusObjectRenderer());
    	// This block binds all eight codes from 16413 to 16420, each to a different renderer
    	// class.
    	renderersTable.put((short)16414, new EmfPlusSetAntiAliasModeRenderer());
    	renderersTable.put((short)16419, new EmfPlusSetCompositingModeRenderer());
    	renderersTable.put((short)16420, new EmfPlusSetCompositingQualityRenderer());
    	renderersTable.put((short)16417, new EmfPlusSetInterpolationModeRenderer());
    	renderersTable.put((short)16418, new EmfPlusSetPixelOffsetModeRenderer());
    	renderersTable.put((short)16413, new EmfPlusSetRenderingOriginRenderer());
    	renderersTable.put((short)16416, new EmfPlusSetTextContrastRenderer());
    	renderersTable.put((short)16415, new EmfPlusSetTextRenderingHintRenderer());
    	// This block binds all five codes from 16421 to 16425. The table itself only maps codes to
    	// renderers and does not pair any records with one another.
    	renderersTable.put((short)16423, new EmfPlusBeginContainerRenderer());
    	renderersTable.put((short)16424, new EmfPlusBeginContainerNoParamsRenderer());
    	renderersTable.put((short)16425, new EmfPlusEndContainerRenderer());
    	renderersTable.put((short)16422, new EmfPlusRestoreRenderer());
    	renderersTable.put((short)16421, new EmfPlusSaveRenderer());
    	// These seven puts bind 16426 through 16432. Together with 16433 to 16437 at the top of
    	// the block and 16438 above, they complete the run, so every code from 16392 to 16438 is
    	// present.
    	renderersTable.put((short)16428, new EmfPlusMultiplyWorldTransformRenderer());
    	renderersTable.put((short)16427, new EmfPlusResetWorldTransformRenderer());
    	renderersTable.put((short)16431, new EmfPlusRotateWorldTransformRenderer());
    	renderersTable.put((short)16430, new EmfPlusScaleWorldTransformRenderer());
    	renderersTable.put((short)16432, new EmfPlusSetPageTransformRenderer());
    	renderersTable.put((short)16426, new EmfPlusSetWorldTransformRenderer());
    	renderersTable.put((short)16429, new EmfPlusTranslateWorldTransformRenderer());
    }

    /**
     get the renderer for the requested record, returns a dummy renderer for the undocumented records
     *
     * @param recordType Type of record that require a renderer to parse it.
     * @return The renderer for the considered record.
     */
    public static EmfPlusRenderer getRendererForRecord(short recordType) {
        // get autoboxes recordType to Short and returns null when the code has no entry. For
        // example, 16437 yields the EmfPlusOffsetClipRenderer, while 16386 yields null.
        EmfPlusRenderer renderer = renderersTable.get(recordType);
        // Unmatched codes get the single shared EmfPlusUnknownRenderer, whose render body is
        // empty. Those records are skipped without error, and callers never receive null.
        return renderer != null ? renderer : emfPlusUnknownRenderer;
    }
}
