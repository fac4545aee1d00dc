/*
 * Public entry point for writing an element tree to a stream and reading one back. Both directions
 * build a fresh WriteContext over the stream and hand the work to an ApsContainerSerializer
 * obtained from it.
 */
package com.aspose.slides.serialization.shapes;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.callout.Element;
import com.aspose.slides.format.records.ApsContainerSerializer;
import com.aspose.slides.format.records.WriteContext;

public class ShapeSerializer {
    public void write(Stream stream, Element element) {
        writeWithFlag(stream, element, false);
    }

    public void writeWithFlag(Stream stream, Element element, boolean shapeMode) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        if (element == null) {
            throw new ArgumentNullException("node");
        }

        WriteContext context = new WriteContext(stream);
        // The shapeMode flag is set on the context before any writing starts; write passes false.
        context.setDirty(shapeMode);

        ApsContainerSerializer serializer = context.getDocumentWriter();
        serializer.write(element);
    }

    public Element read(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        WriteContext context = new WriteContext(stream);

        ApsContainerSerializer fieldReader = context.getFieldContext();
        Element result;
        try {
            result = fieldReader.getPayload();
        } finally {
            // Disposes the field writer in finally, so it is released even when getPayload throws.
            context.getFieldWriter().dispose();
        }

        return result;
    }
}
