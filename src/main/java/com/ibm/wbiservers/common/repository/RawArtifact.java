package com.ibm.wbiservers.common.repository;

/**
 * An artifact as stored: its file name and its text.
 */
public class RawArtifact {

	private String fileName;

	private String contents;

	/**
	 * Both values are kept as passed; neither is checked for null.
	 */
	public RawArtifact(String fileName, String contents) {
		this.fileName = fileName;
		this.contents = contents;
	}

	public String getFileName() {
		return fileName;
	}

	public String getContents() {
		return contents;
	}

} // RawArtifact
