/*
 * Holds the anchor point, normal vector and up vector of a 3D scene backdrop and moves them to and
 * from a DrawingML backdrop element with anchor, norm and up children. read fills the fields from
 * XML, the public setters replace them, and write emits them only when both directions are
 * non-zero.
 */
package com.aspose.slides;

public class Backdrop3DSceneEx
{
	
	/**
	 * All three vectors start at zero, so a new instance writes nothing until both the normal and
	 * the up vector are set.
	 */
	Vector3 normal = new Vector3(0,0,0);
	Vector3 anchor = new Vector3(0,0,0);
	Vector3 up = new Vector3(0,0,0);
	
	void read(XmlElement element)
	{
		if (element == null) return;
		XmlElement backdropE = element.getElement("backdrop", "http://schemas.openxmlformats.org/drawingml/2006/main");
		// Without a backdrop child the fields keep their current values, because read does not
		// reset them.
		if (backdropE != null)
		{
			XmlElement anchorE = backdropE.getElement("anchor", "http://schemas.openxmlformats.org/drawingml/2006/main");
			// A missing attribute reads as 0, and the double is narrowed to float to fit the
			// Vector3 components.
			anchor.x = (float)anchorE.getDoubleAttribute("x", "", 0);
			anchor.y = (float)anchorE.getDoubleAttribute("y", "", 0);
			anchor.z = (float)anchorE.getDoubleAttribute("z", "", 0);
			XmlElement nE = backdropE.getElement("norm", "http://schemas.openxmlformats.org/drawingml/2006/main");
			normal.x = (float)nE.getDoubleAttribute("dx", "", 0);
			normal.y = (float)nE.getDoubleAttribute("dy", "", 0);
			normal.z = (float)nE.getDoubleAttribute("dz", "", 0);
			XmlElement upE = backdropE.getElement("up", "http://schemas.openxmlformats.org/drawingml/2006/main");
			up.x = (float)upE.getDoubleAttribute("dx", "", 0);
			up.y = (float)upE.getDoubleAttribute("dy", "", 0);
			up.z = (float)upE.getDoubleAttribute("dz", "", 0);
		}
	}
	
	// Both the normal and the up vector must be non-zero for the backdrop to be written.
	private boolean isValid()
	{
		if (((normal.x == 0) && (normal.y == 0)) && (normal.z == 0) || ((up.x == 0) && (up.y == 0)) && (up.z == 0))
		{
			return false;
		}
		return true;
	}
	
	void write(XmlElement element)
	{
		// Returns before touching the element when either direction is all zeros, so no partial
		// backdrop is emitted.
		if (!isValid() || element == null) return;
       
		XmlElement backdropE = element.getOrCreateElement("backdrop", "http://schemas.openxmlformats.org/drawingml/2006/main");

		XmlElement anchorE = backdropE.getOrCreateElement("anchor", "http://schemas.openxmlformats.org/drawingml/2006/main");
		anchorE.setFloatAttribute("x","", anchor.x);
		anchorE.setFloatAttribute("y","", anchor.y);
		anchorE.setFloatAttribute("z","", anchor.z);
		XmlElement nE = backdropE.getOrCreateElement("norm", "http://schemas.openxmlformats.org/drawingml/2006/main");
		nE.setFloatAttribute("dx","", normal.x);
		nE.setFloatAttribute("dy","", normal.y);
		nE.setFloatAttribute("dz","", normal.z);
		XmlElement upE = backdropE.getOrCreateElement("up", "http://schemas.openxmlformats.org/drawingml/2006/main");
		upE.setFloatAttribute("dx","", up.x);
		upE.setFloatAttribute("dy","", up.y);
		upE.setFloatAttribute("dz","", up.z);
	}
		
	/**
	 * Each getter builds a new three-element array, so changing it leaves the stored vector as it
	 * is.
	 */
	public float[] getNormalVector()
	{
		return new float[]{ normal.x, normal.y, normal.z};
	}
	
	public void setNormalVector(float[] value)
	{
		// Only value[0..2] are read, and a shorter array throws ArrayIndexOutOfBoundsException.
		// The normal and up vectors are normalized, but the anchor point is not.
		normal = new Vector3(value[0], value[1], value[2]);
		normal.normalize();
	}

	public float[] getAnchorPoint()
	{
		return new float[]{ anchor.x, anchor.y, anchor.z};
	}
	
	public void setAnchorPoint(float[] value)
	{
		anchor = new Vector3(value[0], value[1], value[2]);
	}

	public float[] getUpVector()
	{
		return new float[]{ up.x, up.y, up.z};
	}
	
	public void setUpVector(float[] value)
	{
		up = new Vector3(value[0], value[1], value[2]);
		up.normalize();
	}
}
