// Stand-in for the host's SCA tooling environment: which runtime the code runs in, and the folder of generated sources.
package com.ibm.ws.sca.rd.style.util;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;

public class SCAEnvironment {

	/** The server runtime. */
	public static final int SERVER = 1;

	/** Tooling (a workspace). */
	public static final int TOOLING = 2;

	/** The test environment of the tooling. */
	public static final int TEST = 3;

	/** This stand-in is the server runtime. */
	public static int getRuntimeEnvironment() {
		return SERVER;
	}

	/** The folder of generated sources, gen/src. */
	public static IFolder getGenSrcFolder(IProject project) {
		return project.getFolder("gen/src");
	}
}
