// Stand-in for the host's admin command framework: the description of a command (its name and the
// names of its parameters).
package com.ibm.websphere.management.cmdframework.commandmetadata;

import java.util.Arrays;
import java.util.List;

public class CommandMetadata {

    private final String name;
    private final List<String> parameterNames;

    public CommandMetadata(String name, String... parameterNames) {
        this.name = name;
        this.parameterNames = Arrays.asList(parameterNames);
    }

    public String getName() {
        return name;
    }

    public List<String> getParameterNames() {
        return parameterNames;
    }
}
