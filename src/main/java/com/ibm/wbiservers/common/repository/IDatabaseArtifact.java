package com.ibm.wbiservers.common.repository;

import java.io.Serializable;

import org.eclipse.emf.ecore.EObject;

/**
 * An artifact read from the repository's database, with the data stored beside it.
 */
public interface IDatabaseArtifact extends Serializable {

	String getType();

	/**
	 * Throws UnsupportedArtifactVersionException when the stored artifact's version cannot be
	 * read.
	 */
	EObject getEmf() throws UnsupportedArtifactVersionException;

	long getTimestamp();

	String getBackingClassName();

	String getFileName();

	String getCharEncoding();

	String getName();

	String getTargetNameSpace();

	String getComponentName();

	String getComponentTns();

	String getApplicationName();

	String getScaComponentName();

	String getScaModuleName();

} // IDatabaseArtifact
