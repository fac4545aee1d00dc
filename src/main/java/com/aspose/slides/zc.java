package com.aspose.slides;

/**
 * ExVideoContainer: a movie's media atom and file path (type 4101), a container: its body is a run of child records.
 */
class zc extends ll
{
    static final int RECORD_TYPE = 4101;

    zc(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The movie's media atom (ExMediaAtom), or null.
     */
    yv for_()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof yv)
                return (yv) children.get_Item(i);
        }
        return null;
    }

    /**
     * The movie's file path (its CString), "" when it has none.
     */
    String int_()
    {
        fy path = path();
        return path == null ? "" : path.for__3();
    }

    /**
     * Sets the file path, adding the CString when there is none.
     */
    void do__7(String value)
    {
        fy path = path();
        if (path == null)
        {
            path = new fy(fy.RECORD_TYPE, 0, 0, new byte[0]);
            children.addItem(path);
        }
        path.setText(value);
    }

    private fy path()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof fy)
                return (fy) children.get_Item(i);
        }
        return null;
    }
}
