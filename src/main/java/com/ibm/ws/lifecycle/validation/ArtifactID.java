package com.ibm.ws.lifecycle.validation;

import java.io.Serializable;

/**
 * This class identifies a particular artifact uniquely (from the application's point of view). To illustrate: a WSDL binding artifact is unique by virtue of its target namespace, its name and its artifact
 * type - it may appear several times in an application or even within the scope of a single run-time, but for all practical purposes it is still the same binding.
 */
public class ArtifactID implements Serializable, Comparable<ArtifactID> {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

  /**
   * Changing this value makes previously serialized instances unreadable by this class.
   */
  private static final long serialVersionUID = 8290383041427043141L;

  /**
   * All three fields take part in equals, hashCode and compareTo, so changing one while the object
   * sits in a hashed or sorted collection breaks lookups there.
   */
  private String artifactType = null;
  private String targetNameSpace = null;
  private String name = null;

  /*	
   * Constructor
   */
  public ArtifactID(String artifactType, String targetNameSpace, String name) {
    super();
    this.artifactType = artifactType;
    this.targetNameSpace = targetNameSpace;
    this.name = name;
  }

  public String getArtifactType() {
    return artifactType;
  }

  public void setArtifactType(String artifactType) {
    this.artifactType = artifactType;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getTargetNameSpace() {
    return targetNameSpace;
  }

  public void setTargetNameSpace(String targetNameSpace) {
    this.targetNameSpace = targetNameSpace;
  }

  public boolean equals(Object o) {
    if (o == null)
      return false;

    if (o instanceof ArtifactID) {
      ArtifactID otherID = (ArtifactID) o;
      // Two null fields count as equal, so an ID with all fields null equals another such ID.
      boolean result = (name != null) ? name.equals(otherID.getName()) : otherID.getName() == null;
      result = result && ((targetNameSpace != null) ? targetNameSpace.equals(otherID.getTargetNameSpace()) : otherID.getTargetNameSpace() == null);
      result = result && ((artifactType != null) ? artifactType.equals(otherID.getArtifactType()) : otherID.getArtifactType() == null);
      return result;
    } else
      return false;
  }

  /**
   * Orders by artifact type, then target namespace, then name; unlike equals, any null field here
   * throws NullPointerException.
   */
  public int compareTo(ArtifactID o) {
    if (o == null)
      throw new NullPointerException("compareTo method was passed a null parameter.");
    else {
      ArtifactID otherID = o;
      // Only the first differing field decides the order, so later fields matter only on ties.
      int tempResult = artifactType.compareTo(otherID.artifactType);
      if (tempResult != 0)
        return tempResult;
      else {
        tempResult = targetNameSpace.compareTo(otherID.targetNameSpace);
        if (tempResult != 0)
          return tempResult;
        else {
          tempResult = name.compareTo(otherID.name);
          if (tempResult != 0)
            return tempResult;
          else
            return 0;
        }
      }
    }
  }

  /**
   * Null fields contribute 0, matching equals, which treats two nulls as equal.
   */
  public int hashCode() {
    int result = 17;
    // For all-null fields the result is 17*37*37*37 = 861101.
    result = 37 * result + (artifactType != null ? artifactType.hashCode() : 0);
    result = 37 * result + (targetNameSpace != null ? targetNameSpace.hashCode() : 0);
    result = 37 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  public String toString() {
    return (getClass().getName() + ": artifactType = " + artifactType + ", targetNameSpace = " + targetNameSpace + ", name = " + name);
  }
}
