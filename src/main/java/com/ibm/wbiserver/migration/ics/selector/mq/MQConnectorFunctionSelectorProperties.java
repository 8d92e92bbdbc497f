/*
 * The MQ selector reads this type from its binding context; it adds nothing to the base settings
 * except the choice of base constructor.
 */
package com.ibm.wbiserver.migration.ics.selector.mq;

import com.ibm.wbiserver.migration.ics.selector.BaseConnectorFunctionSelectorProperties;

public class MQConnectorFunctionSelectorProperties extends BaseConnectorFunctionSelectorProperties {

    public final static String           COPYRIGHT                       = "(C) Copyright Sample Vendor 2004, 2006.";

    /**
     * Ignores its argument and always passes true, so the application manager lookup is skipped.
     */
    public MQConnectorFunctionSelectorProperties(boolean testing) throws Exception {
        super(true);
    }

    public MQConnectorFunctionSelectorProperties() throws Exception {
        super(false);
    }
}
