/*
 * Shared definition for business rule group and decision table artifacts, extending the governance
 * artifact and change-set item types. It carries a component name, display name and description, a
 * presentation timezone string, a target namespace, runtime data, and links to WSDL and XML
 * artifacts. Operation definitions and name/value properties are kept in raw Collections. Every
 * collection follows one pattern: add and remove change single entries, get returns the raw
 * Collection, set replaces it.
 */
package com.ibm.wbiservers.brules.model;

import com.ibm.bpmspi.governance.application.model.IArtifact;
import com.ibm.bpmspi.governance.changeset.IItemInChange;

import java.util.Collection;

/**
 * BusinessRuleGroup/DecisionTable definition
 */
public interface IComponentDef extends IArtifact, IItemInChange {
   
   public String getComponentDescription();
   
   public void setComponentDescription(String aComponentDescription);
   
   public String getComponentName();
   
   public void setComponentName(String aComponentName);
   
   public String getDisplayName();
   
   public void setDisplayName(String aDisplayName);
   
   public void addOperationDefs(IOperationDef aOperationDefs);
   
   /**
    * IOperationDef has getComponentDef, so each operation definition can point back to the
    * component that lists it.
    */
   public Collection getOperationDefs();
   
   public void removeOperationDefs(IOperationDef aOperationDefs);
   
   public void setOperationDefs(Collection aOperationDefs);
   
   /**
    * Held as a plain String; this interface fixes no format for the timezone value.
    */
   public String getPresentationTimezone();
   
   public void setPresentationTimezone(String aPresentationTimezone);
   
   public void addProperties(IProperty aProperties);
   
   public Collection getProperties();
   
   public void removeProperties(IProperty aProperties);
   
   public void setProperties(Collection aProperties);
   
   public IRuntimeData getRuntimeData();
   
   public void setRuntimeData(IRuntimeData aRuntimeData);
   
   /**
    * Only stores the flag next to the component name and display name accessors.
    */
   public boolean isSyncNameAndDisplayName();
   
   public void setSyncNameAndDisplayName(boolean aSyncNameAndDisplayName);
   
   public String getTargetNameSpace();
   
   public void setTargetNameSpace(String aTargetNameSpace);
   
   public IWSDL getWsdl();
   
   public void setWsdl(IWSDL aWsdl);
   
   public IXMLArtifact getXmlArtifact();
   
   public void setXmlArtifact(IXMLArtifact aXmlArtifact);
}
