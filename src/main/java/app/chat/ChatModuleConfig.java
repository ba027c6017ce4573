/*
 * Supplies the module runtime with one shared configuration for the module named "chat", returning
 * the chat router and view mapping singletons; the private constructor leaves instance as the only
 * object.
 */
package app.chat;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class ChatModuleConfig implements ModuleRuntime.ModuleConfig {
    private ChatModuleConfig() {
    }

    public final static ChatModuleConfig instance = new ChatModuleConfig();

    @Override
    public String getModuleName() {
        return "chat";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return ChatRouterMapping.INSTANCE;
    }

    @Override
    public ViewMapping getViewMapping() {
        return ChatViewMapping.INSTANCE;
    }
}
