// Stand-in for the host's application management constants (names of scheduler properties).
package com.ibm.websphere.management.application;

public interface AppConstants {

    String APPDEPL_APPNAME = "appname";
}
