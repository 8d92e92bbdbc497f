/*
 * A value key for an export: equals and hashCode both use moduleName and exportName with null
 * checks, so equal IDs find each other in hash maps and sets.
 */
package com.ibm.ws.lifecycle.validation;

/**
 * Identifies an SCA export by the name of its module and its own name.
 */
public class ExportID {

  private String moduleName = null;
  private String exportName = null;

  public ExportID(String moduleName, String exportName) {
    this.moduleName = moduleName;
    this.exportName = exportName;
  }

  public String getModuleName() {
    return moduleName;
  }

  public String getExportName() {
    return exportName;
  }

  public boolean equals(Object o) {
    if (!(o instanceof ExportID))
      return false;
    ExportID other = (ExportID) o;
    // Two nulls in the same position count as equal, and an instance of a subclass can equal a
    // plain ExportID.
    return (moduleName != null ? moduleName.equals(other.moduleName) : other.moduleName == null)
        && (exportName != null ? exportName.equals(other.exportName) : other.exportName == null);
  }

  public int hashCode() {
    // E.g. with both names null the hash is 37 * (37 * 17) = 23273.
    int result = 17;
    result = 37 * result + (moduleName != null ? moduleName.hashCode() : 0);
    result = 37 * result + (exportName != null ? exportName.hashCode() : 0);
    return result;
  }

  public String toString() {
    // A null name prints as null, e.g. null/Orders.
    return moduleName + "/" + exportName;
  }
}
