/*
 * Holds 3D rotation settings read from a Rotation3DData and writes them back into one. The
 * constructor copies each value that is present, and anything absent keeps its default:
 * perspective 30, depth 100 and right-angle axes false. writeTo always writes perspective and
 * right-angle axes. It writes rotation angles only when they are set, and depth only when it is
 * not 100.
 */
package com.aspose.slides;

public class Rotation3DEx {


    /**
     * A null argument leaves every field at its default. The rotation angles are taken by
     * reference, so this object and rot share them.
     */
    Rotation3DEx(Rotation3DData rot) {
        if (rot != null) {
            this.rotationX = rot.rotationX;
            this.rotationY = rot.rotationY;
            if (rot.perspective != null) {
                this.perspective = rot.perspective.value;
            }
            if (rot.depthPercent != null) {
                this.depthPercentsIn3D = rot.depthPercent.value;
            }
            if (rot.rightAngleAxes != null) {
                this.rightAngleAxes = rot.rightAngleAxes.value;
            }
        }
    }

    /**
     * rot must not be null. When this object has no angle, rot keeps the angle it already holds.
     */
    void writeTo(Rotation3DData rot) {
        if (this.rotationX != null) {
            rot.rotationX = this.rotationX;
        }
        if (this.rotationY != null) {
            rot.rotationY = this.rotationY;
        }
        // Each call writes fresh holders here, replacing any that rot already had.
        rot.perspective = new PerspectiveValue();
        rot.perspective.value = this.perspective;

        rot.rightAngleAxes = new RightAngleAxesValue();
        rot.rightAngleAxes.value = this.rightAngleAxes;
        // The default depth is not written.
        if(this.depthPercentsIn3D != 100) {
            // With depth 100, rot.depthPercent is left as it was rather than cleared.
            rot.depthPercent = new DepthPercentValue();
            rot.depthPercent.value = this.depthPercentsIn3D;
        }
    }

    /**
     * Null until read from data or first set; the getters report 0 while null.
     */
    RotationAngle rotationX;
    RotationAngle rotationY;
    private int perspective = 30;
    private boolean rightAngleAxes = false;
    private int depthPercentsIn3D = 100;


    public int getRotationX() {
        if (this.rotationX != null) {
            return this.rotationX.value;
        } else {
            return 0;
        }
    }

    /**
     * The holder is created on the first set, so a later writeTo will write this angle.
     */
    public void setRotationX(int value) {
        if (this.rotationX == null) {
            this.rotationX = new RotationAngle(true);
        }
        this.rotationX.value = value;
    }

    public int getRotationY() {
        if (this.rotationY != null) {
            return this.rotationY.value;
        } else {
            return 0;
        }
    }

    public void setRotationY(int value) {
        if (this.rotationY == null) {
            this.rotationY = new RotationAngle(false);
        }
        this.rotationY.value = value ;
    }

    public int getPerspective() {
        return this.perspective;
    }

    public void setPerspective(int value) {
        this.perspective = value;
    }

    public boolean getRightAngleAxes() {
        return this.rightAngleAxes;
    }

    public void setRightAngleAxes(boolean value) {
        this.rightAngleAxes = value;
    }

    public int getDepthPercentsIn3D() {
        return this.depthPercentsIn3D;
    }

    public void setDepthPercentsIn3D(int value) {
        // Values outside 20..2000 are ignored.
        if (value < 20 || value > 2000) {
            return;
        }
        this.depthPercentsIn3D = value;
    }
}
