/*
 * The HTTP selector reads this type from its binding context; it adds nothing to the base settings
 * except the choice of base constructor.
 */
package com.ibm.wbiserver.migration.ics.selector.http;

import com.ibm.wbiserver.migration.ics.selector.BaseConnectorFunctionSelectorProperties;

public class HTTPConnectorFunctionSelectorProperties  extends BaseConnectorFunctionSelectorProperties {

    public final static String           COPYRIGHT                       = "(C) Copyright Sample Vendor 2004, 2006.";

    /**
     * The testing argument is ignored: this constructor always skips the application manager
     * lookup.
     */
    public HTTPConnectorFunctionSelectorProperties(boolean testing) throws Exception {
        super(true);
    }
    
    public HTTPConnectorFunctionSelectorProperties() throws Exception {
       super(false);
    }
}
