package com.aspose.slides;

/**
 * The XML document of a new part: the package it belongs to; the owner sets the part
 * (catch__2) and the relationships (do__3) once the part is made.
 */
class bof extends bon {
    bof(bdj pkg) {
        super(null, pkg);
    }
}
