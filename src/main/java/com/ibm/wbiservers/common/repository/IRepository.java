package com.ibm.wbiservers.common.repository;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The store of the runtime artifacts (selectors, selection tables, business rule groups and
 * tables, rule sets and decision tables), keyed by type, target namespace and name.
 * The methods are those that every implementation holds.
 */
public interface IRepository {

	/**
	 * Artifact type codes; with target namespace and name they form the key that lookups and
	 * deletes take.
	 */
	String ARTIFACT_TYPE_SEL = "SEL"; //$NON-NLS-1$

	String ARTIFACT_TYPE_SELT = "SELT"; //$NON-NLS-1$

	String ARTIFACT_TYPE_BRG = "BRG"; //$NON-NLS-1$

	String ARTIFACT_TYPE_BRGT = "BRGT"; //$NON-NLS-1$

	String ARTIFACT_TYPE_RULESET = "RULESET"; //$NON-NLS-1$

	String ARTIFACT_TYPE_DTABLE = "DTABLE"; //$NON-NLS-1$

	void begin();

	void commit();

	void rollback();

	IRepository createNew();

	boolean artifactExists(String type, String tns, String name);

	boolean fileNameExists(String componentTNS, String componentName, String fileName);

	EObject getArtifact(String type, String tns, String name);

	EObject getArtifactInSeparateTransaction(String type, String tns, String name);

	IDatabaseArtifact getDatabaseArtifact(String type, String tns, String name);

	List getByArtifactType(String artifactType);

	/**
	 * numberToSkip and maxToReturn limit the results to one page.
	 */
	List getByArtifactType(String artifactType, int numberToSkip, int maxToReturn);

	List getByArtifactTypeInSeparateTransaction(String artifactType);

	List getByArtifactTypeInSeparateTransaction(String artifactType, int numberToSkip, int maxToReturn);

	List getArtifactsForComponent(String tnsOfComponent, String nameOfComponent, String artifactType);

	List getArtifactsForComponentInSeparateTransaction(String tnsOfComponent, String nameOfComponent, String artifactType);

	List getRawArtifactsForComponent(String tnsOfComponent, String nameOfComponent, String artifactType);

	List getBRGsByPropertyQuery(String sqlString, int numberToSkip, int maxToReturn);

	List getBRGArtifactIDsByPropertyQuery(String sqlString, int numberToSkip, int maxToReturn);

	void deleteArtifact(String type, String tns, String name);

	void deleteArtifactsByAppName(String appName);

	void deleteAllArtifacts();

	/**
	 * Throws ChangeConflictException when the stored copy was changed after this one was read.
	 */
	long storeArtifact(EObject artifactEmf) throws ChangeConflictException;

} // IRepository
