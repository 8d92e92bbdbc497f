/*
 * Binding properties for the web-services wrapper: the export flag selects server-side flows when
 * true and client-side flows when false, and the collaborations string is passed to the SOAP
 * configuration generator. toString adds both values to the base description for tracing.
 */
package com.ibm.wbiserver.migration.ics.datahandler.ws;

import com.ibm.wbiserver.migration.ics.datahandler.BaseDataHandlerProperties;

public class WebServicesDataHandlerWrapperProperties extends BaseDataHandlerProperties {

    public static final String COPYRIGHT =
        "(C) Copyright Example Vendor 2004, 2006.";

    /**
     * Defaults to true, so a binding uses the server-side flows unless it sets this to false.
     */
    private boolean isExport = true;
    
    private String wsCollaborations = null;

    public boolean isExport() {
        return isExport;
    }

    public void setExport(boolean isExport) {
        this.isExport = isExport;
    }

    @Override
    public String toString() {
        // Produces the base text followed by, for example, ", isExport=true,
        // wsCollaborations=null".
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        buffer.append(", ");
        buffer.append("isExport=");
        buffer.append(this.isExport);
        buffer.append(", ");
        buffer.append("wsCollaborations=");
        buffer.append(this.wsCollaborations);
        
        return buffer.toString();
    }

    public String getWsCollaborations() {
        return wsCollaborations;
    }

    public void setWsCollaborations(String wsCollaborations) {
        this.wsCollaborations = wsCollaborations;
    }
}
