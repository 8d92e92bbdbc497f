package com.ibm.wbiservers.common.helper;

/**
 * Gives the name under which a versioned SCA module is deployed: the module name, then "_v" and
 * the version with its dots as underscores, then "_" and the cell id when one is given, e.g.
 * ("Orders", "1.2", null) gives "Orders_v1_2". A module without a version keeps its name.
 */
public class SCAModuleRename {

	public SCAModuleRename() {
	}

	public String mangleModuleName(String moduleName, String version, String cellId) {
		// A null or empty module name is returned as it is, before the version is looked at.
		if (moduleName == null || moduleName.length() == 0) return moduleName;
		if (version == null || version.length() == 0) return moduleName;
		StringBuffer result = new StringBuffer(moduleName);
		result.append("_v").append(version.replace('.', '_')); //$NON-NLS-1$
		// e.g. ("Orders", "1.2", "c1") gives "Orders_v1_2_c1"; a null or empty cell id adds
		// nothing.
		if (cellId != null && cellId.length() > 0) {
			result.append('_').append(cellId);
		}
		return result.toString();
	}

} // SCAModuleRename
