/*
 * The JMS selector reads this type from its binding context; it adds nothing to the base settings
 * except the choice of base constructor.
 */
package com.ibm.wbiserver.migration.ics.selector.jms;

import com.ibm.wbiserver.migration.ics.selector.BaseConnectorFunctionSelectorProperties;

public class JMSConnectorFunctionSelectorProperties  extends BaseConnectorFunctionSelectorProperties {

    public final static String           COPYRIGHT                       = "(C) Copyright Sample Vendor 2004, 2006.";

    /**
     * Ignores its argument and always passes true, so the application manager lookup is skipped.
     */
    public JMSConnectorFunctionSelectorProperties(boolean testing) throws Exception {
        super(true);
    }

    public JMSConnectorFunctionSelectorProperties() throws Exception {
        super(false);
    }
}
