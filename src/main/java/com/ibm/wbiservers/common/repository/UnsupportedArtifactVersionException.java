package com.ibm.wbiservers.common.repository;

/**
 * Thrown when a stored artifact was written in a version that cannot be read.
 */
public class UnsupportedArtifactVersionException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsupportedArtifactVersionException(String message) {
		super(message);
	}

	/**
	 * Wraps the failure that stopped the read; the message becomes cause.toString().
	 */
	public UnsupportedArtifactVersionException(Throwable cause) {
		super(cause);
	}

} // UnsupportedArtifactVersionException
