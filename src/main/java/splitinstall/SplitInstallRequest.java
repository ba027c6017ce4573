/*
 * Holds the module names to install, collected through a Builder that can only be obtained from
 * builder().
 */
package splitinstall;

import java.util.ArrayList;
import java.util.List;

public class SplitInstallRequest {
    private final List modules;

    public static class Builder {
        private final List modules = new ArrayList();

        public Builder addModule(String module){
            modules.add(module);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(this);
        }

        private Builder() {
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public List getModuleNames() {
        return modules;
    }

    public String toString() {
        String valueOf = String.valueOf(modules);
        // 34 is the length of the fixed text around the list; for modules [a] the capacity is 37
        // and the result is "SplitInstallRequest{modulesNames=[a]}".
        StringBuilder sb = new StringBuilder(valueOf.length() + 34);
        sb.append("SplitInstallRequest{modulesNames=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    private SplitInstallRequest(Builder builder) {
        // The request gets its own copy of the names, so calling addModule on the same builder
        // afterwards does not change requests already built.
        modules = new ArrayList(builder.modules);
    }
}
