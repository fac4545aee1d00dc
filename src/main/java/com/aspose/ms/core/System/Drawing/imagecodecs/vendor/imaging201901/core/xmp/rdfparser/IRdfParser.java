package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;

/**
 * Single entry point that turns XMP data into an XmpPacketWrapper.
 */
interface IRdfParser {
    /// <summary>
    /// Parses input xmp data and returns packet wrapper.
    /// </summary>
    XmpPacketWrapper getXmpPacket();
}
