/*
 * Declares an artifact, also an item in a change set, that groups a raw collection of operation
 * selection tables under a name and a target namespace. It links to an XML artifact and to runtime
 * data, and IRuntimeData declares its own link back to a selection tables object, so both ends
 * must be set.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ISelectionTables extends com.ibm.bpmspi.governance.application.model.IArtifact, com.ibm.bpmspi.governance.changeset.IItemInChange {
	void addOperationSelectionTables(IOperationSelectionTable operationSelectionTable);

	Collection getOperationSelectionTables();

	void removeOperationSelectionTables(IOperationSelectionTable operationSelectionTable);

	void setOperationSelectionTables(Collection operationSelectionTables);

	IRuntimeData getRuntimeData();

	void setRuntimeData(IRuntimeData runtimeData);

	String getSelectionTableName();

	void setSelectionTableName(String selectionTableName);

	String getTargetNameSpace();

	void setTargetNameSpace(String targetNameSpace);

	IXMLArtifact getXmlArtifact();

	void setXmlArtifact(IXMLArtifact xmlArtifact);
}
