package com.ibm.wbiservers.brules.br.core.plugin;

import org.eclipse.osgi.util.NLS;

/**
 * Message loader class for resource bundle.
 */
public final class Messages extends NLS {
  /**
   * The bundle path must match the properties file location, or the message fields stay unset.
   */
  private static final String BUNDLE_NAME = "com.ibm.wbit.br.core.plugin.messages"; //$NON-NLS-1$

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
  }

  /**
   * NLS fills this field by name from the bundle key of the same name.
   */
  public static String TemplateUtil_templatePrefix;

}
