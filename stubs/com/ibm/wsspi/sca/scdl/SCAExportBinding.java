// Stand-in for the host's SCDL (service component definition) model: an export reached from other modules.
package com.ibm.wsspi.sca.scdl;

public interface SCAExportBinding extends ExportBinding {
}
