package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.PresentationTimezone;
import com.ibm.wbiserver.brules.mgmt.Property;
import com.ibm.wbiserver.brules.mgmt.PropertyList;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class represents a Shell view of a BusinessRuleGroup, holding only its target namespace, name and properties.
 * <p>
 * This is NOT an editable view!
 * 
 */
public class BusinessRuleGroupShellImpl implements BusinessRuleGroup, ChangeLockable {

  /**
   * For serialization.
   */
  private static final long serialVersionUID = 5713825287512483170L;

  /**
   * The class name for internal use.
   */
  private static final String CLASS_NAME = BusinessRuleGroupShellImpl.class.getName();

  /**
   * Standard trace facility.
   */
  private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

  // These attributes get accessed by equals(), toString(), and hashCode().
  private String targetNameSpace = null;
  private String name = null;
  private PropertyList properties = null;
  private String runtimeID;

  /**
   * Creates a new BusinessRuleGroupShellImpl. This creates a <code>BusinessRuleGroup</code> shell on top of the EMF
   * BusinessRuleGroup passed in.
   * 
   * @param brg
   *          - the EMF BusinessRuleGroup for which to create the shell
   * @throws BusinessRuleManagementException
   *           - if the properties cannot be converted
   */
  public BusinessRuleGroupShellImpl(com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup brg)
      throws BusinessRuleManagementException {

    // The name tells the constructor apart from other constructors in the trace output.
    final String methodName = "BusinessRuleGroupShellImpl(EMFBusinessRuleGroup)";
    logger.entering(CLASS_NAME, methodName);

    // Set attribute values into local fields

    this.targetNameSpace = brg.getTargetNameSpace();
    this.name = brg.getName();

    // The property list is built with this shell as its owner, so name and namespace must already
    // be set before this line if the list reads them.
    this.properties = new PropertyListImpl(brg.getProperties(), this);

    // Calculate the runtime ID of this BRG
    this.runtimeID = Utils.getRuntimeUUID("BRG", this.targetNameSpace, this.name);

    // Add runtime ID to the property list as a system defined property
    PropertyListImpl propListImpl = ((PropertyListImpl) this.properties);
    // The UUID is added as a system-defined property, so it becomes part of the property list and
    // therefore takes part in equals() and hashCode() through the properties field.
    propListImpl.addSystemDefinedProperty(new SystemDefinedPropertyImpl("IBMSystemUUID", this.runtimeID), false);

    logger.exiting(CLASS_NAME, methodName);
  }

  public String getDescription() {
    // Each unsupported method logs entry but never logs exit, because it always throws.
    final String methodName = "getDescription";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public String getDisplayName() {
    final String methodName = "getDisplayName";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public String getName() {
    final String methodName = "getName";
    logger.entering(CLASS_NAME, methodName);

    // The value is passed to the exit trace so it appears in the log.
    logger.exiting(CLASS_NAME, methodName, this.name);

    return this.name;
  }

  public Operation getOperation(String operationName) {
    final String methodName = "getOperation";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public List<Operation> getOperations() {
    final String methodName = "getOperations";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public PresentationTimezone getPresentationTimezone() {
    final String methodName = "getPresentationTimezone";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public PropertyList getProperties() {
    final String methodName = "getProperties";
    logger.entering(CLASS_NAME, methodName);

    logger.exiting(CLASS_NAME, methodName);

    return this.properties;
  }

  public Property getProperty(String name) {
    final String methodName = "getProperty";
    logger.entering(CLASS_NAME, methodName);

    logger.exiting(CLASS_NAME, methodName);

    return this.properties.getByName(name);
  }

  public String getPropertyValue(String name) {
    final String methodName = "getPropertyValue";
    logger.entering(CLASS_NAME, methodName);

    // Asking for a name that is not in the list returns null.
    Property property = this.properties.getByName(name);
    String result = (property != null) ? property.getValue() : null;

    logger.exiting(CLASS_NAME, methodName, result);

    return result;
  }

  public Date getSaveDate() {
    final String methodName = "getSaveDate";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public String getTargetNameSpace() {
    final String methodName = "getTargetNameSpace";
    logger.entering(CLASS_NAME, methodName);

    logger.exiting(CLASS_NAME, methodName, this.targetNameSpace);

    return this.targetNameSpace;
  }

  public boolean isDisplayNameSynchronizedToName() {
    final String methodName = "isDisplayNameSynchronizedToName";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public BusinessRuleGroup refresh() throws BusinessRuleManagementException {
    final String methodName = "refresh";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public void setDescription(String newDescription) {
    final String methodName = "setDescription";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public void setDisplayName(String newDisplayName) {
    final String methodName = "setDisplayName";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public void setDisplayNameIsSynchronizedToName(boolean newDisplayNameIsSynchronizedToName) {
    final String methodName = "setDisplayNameIsSynchronizedToName";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public void setPropertyValue(String name, String value) {
    final String methodName = "setPropertyValue";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  public List<Problem> validate() {
    final String methodName = "validate";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell -- return empty list
    logger.exiting(CLASS_NAME, methodName);
    // A new empty list is returned on each call, so callers may add to it without affecting later
    // calls.
    return new ArrayList<Problem>();
  }

  public boolean hasChanges() {
    final String methodName = "hasChanges";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell -- return that no changes
    logger.exiting(CLASS_NAME, methodName);
    // A shell holds no editable state, so it always reports no pending changes.
    return false;
  }

  public void setChangeable(boolean changeable) {
    final String methodName = "setChangeable";
    logger.entering(CLASS_NAME, methodName);

    // Not implemented for shell
    throw new UnsupportedOperationException();
  }

  /**
   * Indicates whether some other BusinessRuleGroup is "equal to" this one.
   * 
   * @param obj
   *          the reference object with which to compare.
   * @return <code>true</code> if this object is the same as the obj argument; <code>false</code> otherwise.
   * @see java.lang.Object#equals(java.lang.Object)
   * @see #hashCode()
   */
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    // Only another shell can be equal to this one; a full BusinessRuleGroup with the same values
    // still returns false.
    if (obj instanceof BusinessRuleGroupShellImpl) {
      BusinessRuleGroupShellImpl otherBRG = (BusinessRuleGroupShellImpl) obj;

      // Null-safe comparison: two shells with a null namespace count as equal here, and a null on
      // only one side makes them unequal.
      boolean result =
          (this.targetNameSpace != null) ? this.targetNameSpace.equals(otherBRG.getTargetNameSpace())
              : otherBRG.getTargetNameSpace() == null;
      // Equality covers namespace, name and the property list only; runtimeID is not compared
      // directly, because it is derived from namespace and name.
      result =
          result
              && ((this.name != null) ? this.name.equals(otherBRG.getName()) : otherBRG.getName() == null)
              && ((this.properties != null) ? this.properties.equals(otherBRG.getProperties()) : otherBRG
                  .getProperties() == null);

      return result;
    }

    return false;
  }

  // Since equals() is overriden, need to override hashCode() as well
  public int hashCode() {
    // Uses the same three fields as equals(), so equal shells always produce equal hash codes; 17
    // and 37 follow the usual multiply-and-add scheme.
    int result = 17;

    result = 37 * result + ((this.targetNameSpace != null) ? this.targetNameSpace.hashCode() : 0);
    result = 37 * result + ((this.name != null) ? this.name.hashCode() : 0);
    result = 37 * result + ((this.properties != null) ? this.properties.hashCode() : 0);

    return result;
  }

  public String toString() {
    return "[" + BusinessRuleGroupShellImpl.CLASS_NAME + ": TNS = \"" + this.targetNameSpace + "\", name = \""
        + this.name + "\", properties = " + this.properties + "\"]";
  }

  /**
   * Always true, so callers can tell this limited view apart from a full group before calling
   * methods that throw UnsupportedOperationException.
   */
  public boolean isShell() {
    return true;
  }

  public String getRuntimeID() {
    // Computed once in the constructor from "BRG", the namespace and the name, and never
    // recomputed.
    return this.runtimeID;
  }

  public boolean isGoverned() {
    // Always false for a shell, whatever setGovernance is given.
    return false;
  }

  public void setGovernance(boolean governanceEnabled) {
    // Governance cannot be switched on for a shell; the call is ignored, in line with isGoverned()
    // always returning false.
    return;
  }

}
