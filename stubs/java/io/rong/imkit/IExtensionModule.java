// Stand-in for the RongCloud IMKit/IMLib 2.x chat kit: talks to the backend stand-in (System property "rong.server").
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
