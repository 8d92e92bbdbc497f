// Stand-in for the host's application install command framework: a task run once for each artifact (EMF resource) of the application.
package com.ibm.wsspi.bpm.cmdfrmwrk.task;

import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

public interface WBICommonTask {
	void execute(Resource resource, WBICommonContext context);
}
