/*
 * An immutable holder for the three integer vertex indices of one gradient triangle, which are set
 * by the constructor and read through getters.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects;

/**
 * A gradient triangle: the indices of its three vertices.
 */
public class GradientTriangle {
    private int vertex1;
    private int vertex2;
    private int vertex3;

    /**
     * Indices are stored as given, with no check for range or duplicates.
     */
    public GradientTriangle(int vertex1, int vertex2, int vertex3) {
        this.vertex1 = vertex1;
        this.vertex2 = vertex2;
        this.vertex3 = vertex3;
    }

    public int getVertex1() {
        return vertex1;
    }

    public int getVertex2() {
        return vertex2;
    }

    public int getVertex3() {
        return vertex3;
    }
}
