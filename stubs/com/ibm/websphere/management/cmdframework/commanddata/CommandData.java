// Stand-in for the host's admin command framework: a saved command (its metadata and parameter
// values), from which a command is loaded again.
package com.ibm.websphere.management.cmdframework.commanddata;

import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.HashMap;
import java.util.Map;

public class CommandData {

    private final CommandMetadata metadata;
    private final Map<String, Object> parameters = new HashMap<String, Object>();

    public CommandData(CommandMetadata metadata) {
        this.metadata = metadata;
    }

    public String getName() {
        return metadata.getName();
    }

    public CommandMetadata getMetadata() {
        return metadata;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
