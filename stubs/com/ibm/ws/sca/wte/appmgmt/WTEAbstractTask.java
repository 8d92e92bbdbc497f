// Stand-in for the host's application update support: the base of update tasks.
package com.ibm.ws.sca.wte.appmgmt;

import com.ibm.websphere.management.application.task.AbstractTask;

public abstract class WTEAbstractTask extends AbstractTask {
}
