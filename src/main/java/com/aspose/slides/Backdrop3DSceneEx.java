/*
 * Keeps a 3D scene backdrop as three vectors, an anchor point, a normal and an up direction, read
 * from and written to a DrawingML backdrop element. readFrom fills the vectors from the anchor,
 * norm and up children. writeTo emits the same three children only when both direction vectors are
 * non-zero. The public accessors exchange the vectors as three-element float arrays.
 */
package com.aspose.slides;

public class Backdrop3DSceneEx {
    /**
     * All three start at zero, so until readFrom or a setter supplies both direction vectors,
     * writeTo emits nothing.
     */
    Vector3F normalVector = new Vector3F(0f, 0f, 0f);
    Vector3F anchorPoint = new Vector3F(0f, 0f, 0f);
    Vector3F upVector = new Vector3F(0f, 0f, 0f);

    void readFrom(XmlElement elem) {
        if (elem == null) {
            return;
        }
        XmlElement backdrop = elem.getChild("backdrop", "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (backdrop != null) {
            XmlElement anchor = backdrop.getChild("anchor", "http://schemas.openxmlformats.org/drawingml/2006/main");
            // Missing attributes read as 0, and values are stored as read, without the normalize
            // step the setters apply.
            anchorPoint.x = (float) anchor.getDoubleAttribute("x", "", 0);
            anchorPoint.y = (float) anchor.getDoubleAttribute("y", "", 0);
            anchorPoint.z = (float) anchor.getDoubleAttribute("z", "", 0);
            XmlElement norm = backdrop.getChild("norm", "http://schemas.openxmlformats.org/drawingml/2006/main");
            normalVector.x = (float) norm.getDoubleAttribute("dx", "", 0);
            normalVector.y = (float) norm.getDoubleAttribute("dy", "", 0);
            normalVector.z = (float) norm.getDoubleAttribute("dz", "", 0);
            XmlElement up = backdrop.getChild("up", "http://schemas.openxmlformats.org/drawingml/2006/main");
            upVector.x = (float) up.getDoubleAttribute("dx", "", 0);
            upVector.y = (float) up.getDoubleAttribute("dy", "", 0);
            upVector.z = (float) up.getDoubleAttribute("dz", "", 0);
        }
    }

    private boolean hasVectors() {
        // The anchor is not tested: a zero anchor with normal (0,0,1) and up (0,1,0) is written,
        // while an all-zero normal or up suppresses the whole element.
        return ((normalVector.x != 0 || normalVector.y != 0 || normalVector.z != 0) &&
                (upVector.x != 0 || upVector.y != 0 || upVector.z != 0));
    }

    void writeTo(XmlElement elem) {
        if (!hasVectors() || elem == null) return;
        XmlElement backdrop = elem.addChild("backdrop", "http://schemas.openxmlformats.org/drawingml/2006/main");
        XmlElement anchor = backdrop.addChild("anchor", "http://schemas.openxmlformats.org/drawingml/2006/main");
        anchor.setFloatAttribute("x", "", anchorPoint.x);
        anchor.setFloatAttribute("y", "", anchorPoint.y);
        anchor.setFloatAttribute("z", "", anchorPoint.z);
        XmlElement norm = backdrop.addChild("norm", "http://schemas.openxmlformats.org/drawingml/2006/main");
        norm.setFloatAttribute("dx", "", normalVector.x);
        norm.setFloatAttribute("dy", "", normalVector.y);
        norm.setFloatAttribute("dz", "", normalVector.z);
        XmlElement up = backdrop.addChild("up", "http://schemas.openxmlformats.org/drawingml/2006/main");
        up.setFloatAttribute("dx", "", upVector.x);
        up.setFloatAttribute("dy", "", upVector.y);
        up.setFloatAttribute("dz", "", upVector.z);
    }

    public float[] getNormalVector() {
        // A new array is returned each time, so changing it does not touch the stored vector.
        return new float[]{normalVector.x, normalVector.y, normalVector.z};
    }

    public void setNormalVector(float[] value) {
        // Only the first three entries are read, and a shorter array throws
        // ArrayIndexOutOfBoundsException; unlike the anchor point, the direction is passed through
        // normalize.
        normalVector = new Vector3F(value[0], value[1], value[2]);
        normalVector.normalize();
    }

    public float[] getAnchorPoint() {
        return new float[]{anchorPoint.x, anchorPoint.y, anchorPoint.z};
    }

    public void setAnchorPoint(float[] value) {
        anchorPoint = new Vector3F(value[0], value[1], value[2]);
    }

    public float[] getUpVector() {
        return new float[]{upVector.x, upVector.y, upVector.z};
    }

    public void setUpVector(float[] value) {
        upVector = new Vector3F(value[0], value[1], value[2]);
        upVector.normalize();
    }
}
