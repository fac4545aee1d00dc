/*
 * Holds 3-D rotation settings copied from a cgr object and written back to one by save, with
 * public getters and setters in between. Rotations stay null until they are loaded or set, while
 * perspective, right-angle axes and depth percent always carry a value.
 */
package com.aspose.slides;

public class Rotation3DEx
{
    biz rotationX;
    biz rotationY;
    
    private int perspective = 30;
    private boolean rightAngleAxes = false;
    private int depthPercentsIn3D = 100;

    /**
     * A null r, or a null nested value inside r, leaves that field at its initializer: perspective
     * 30, rightAngleAxes false, depth 100.
     */
    Rotation3DEx(cgr r)
    {
        if (r != null)
        {
            rotationX = r.try_;
            rotationY = r.byte_;

            if (r.int_ != null)
            {
                perspective = r.int_.do__2;
            }
            if (r.do__2 != null)
            {
                depthPercentsIn3D = r.do__2.do__2;
            }
            if (r.new_ != null)
            {
                rightAngleAxes = r.new_.do__2;
            }
        }
    }

    /**
     * Rotations are written only when present, so r keeps its own values otherwise. Perspective
     * and right-angle axes always get fresh objects, while depth is written only when it differs
     * from 100.
     */
    void save(cgr r)
    {
        if (rotationX != null)
        {
            r.try_ = rotationX;
        }
        if (rotationY != null)
        {
            r.byte_ = rotationY;
        }

        r.int_ = new awt();
        r.int_.do__2 = perspective;

        r.new_ = new bis();
        r.new_.do__2 = rightAngleAxes;

        if (depthPercentsIn3D != 100)
        {
            r.do__2 = new od();
            r.do__2.do__2 = depthPercentsIn3D;
        }
    }

    /**
     * Returns 0 while no X rotation has been loaded or set.
     */
    public int getRotationX()
    {
        if (rotationX != null)
        {
            return rotationX.do__2;
        }
        else
        {
            return 0;
        }
    }

    public void setRotationX(int value)
    {
        if (rotationX == null)
        {
            // X is created with biz(true) and Y with biz(false); the constructor flag is the only
            // difference between them.
            rotationX = new biz(true);
        }
        rotationX.do__2 = value;
    }

    public int getRotationY()
    {
        if (rotationY != null)
        {
            return rotationY.do__2;
        }
        else
        {
            return 0;
        }

    }

    public void setRotationY(int value)
    {
        if (rotationY == null)
        {
            rotationY = new biz(false);
        }
        rotationY.do__2 = value;
    }

    public int getPerspective()
    {
        return perspective;
    }

    public void setPerspective(int value)
    {
        perspective = value;
    }

    public boolean getRightAngleAxes()
    {
        return rightAngleAxes;
    }

    public void setRightAngleAxes(boolean value)
    {
        rightAngleAxes = value;
    }

    public int getDepthPercentsIn3D()
    {
        return depthPercentsIn3D;
    }

    public void setDepthPercentsIn3D(int value)
    {
        // Values outside 20..2000 are ignored without error: setting 10 keeps the previous value,
        // while 20 and 2000 are accepted.
        if (value < 20 || value > 2000)
        {
            return;
        }
        depthPercentsIn3D = value;
    }
}
