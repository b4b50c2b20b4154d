// Stand-in for the RongCloud IMKit/IMLib 2.x chat kit: talks to the backend stand-in (System property "rong.server").
package io.rong.imkit;

import io.rong.callkit.VideoPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/** The module RongIM.init registers; its input-bar plugins are a file and a video-call plugin. */
public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new FilePlugin());
        plugins.add(new VideoPlugin());
        return plugins;
    }
}
