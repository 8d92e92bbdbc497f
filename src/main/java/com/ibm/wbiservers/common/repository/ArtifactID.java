/*
 * Identifies a business rules artifact by type, target namespace and name, so it can serve as a
 * Hashtable key and be sorted. equals and hashCode read the same three fields and treat two nulls
 * as matching, so IDs built from equal strings find the same entry. compareTo orders by type, then
 * namespace, then name. The setters change the fields that equals and hashCode read.
 */
package com.ibm.wbiservers.common.repository;

import java.io.Serializable;

/**
 *<p>
 * An ArtifactID is a unique identifier for a business rules contribution
 * artifact. It consists of three parts: artifact type, targetNamespace and
 * name.
 *</p>
 */
public class ArtifactID implements Serializable, Comparable<ArtifactID> 
{
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2008.";				
	private static final long serialVersionUID = 8290383041427043141L;
	private String artifactType = null;
	private String targetNameSpace = null;
	private String name = null;

	public ArtifactID(String artifactType, String targetNameSpace, String name) {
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
		boolean result = false;
		// A null or non-ArtifactID argument leaves result false; otherwise name, namespace and
		// type must all match, null matching only null.
		if (o == null)
			result = false;
		else if (o instanceof ArtifactID) {
			ArtifactID otherID = (ArtifactID) o;
			result = name != null ? name.equals(otherID.getName()) : otherID
					.getName() == null;
			result = result
					&& (targetNameSpace != null ? targetNameSpace
							.equals(otherID.getTargetNameSpace())
							: otherID.getTargetNameSpace() == null);
			result = result
					&& (artifactType != null ? artifactType.equals(otherID
							.getArtifactType()) : otherID.getArtifactType() == null);
		}
		return result;
	}
	
	public int compareTo(ArtifactID o) {	
		if (o == null) 
			throw new NullPointerException("compareTo method was passed a null parameter.");
			
		ArtifactID otherID = o;
	
		// Each of the three fields must be non-null on both objects, since String.compareTo
		// dereferences them; only the first differing field decides the order.
		int tempResult = artifactType.compareTo(otherID.artifactType);
		if (tempResult != 0) {
			return tempResult;
		}
			
		tempResult = targetNameSpace.compareTo(otherID.targetNameSpace);
		if (tempResult != 0) {
			return tempResult;
		}
				
		tempResult = name.compareTo(otherID.name);
		if (tempResult != 0) {
			return tempResult;
		}
		
		return 0;
	}
	
	public int hashCode() {	
		// Computes ((17*37+h(type))*37+h(ns))*37+h(name), where a null field counts as 0,
		// consistent with equals matching null to null.
		int result = 17;
		result = 37 * result + (artifactType != null ? artifactType.hashCode() : 0);
		result = 37 * result + (targetNameSpace != null ? targetNameSpace.hashCode() : 0);
		result = 37 * result + (name != null ? name.hashCode() : 0);
		return result;
	}
	
	public String toString()
	{
		return getClass().getName() + ": artifactType = " + artifactType + ", targetNameSpace = " + targetNameSpace + ", name = " + name;
	}
}
