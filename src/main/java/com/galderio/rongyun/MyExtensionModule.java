/*
 * Customizes the input-panel plugins for a RongCloud conversation. It starts from the default
 * module's list, drops the file and video plugins, appends MyGiftPlugin and returns the same list
 * it altered.
 */
package com.galderio.rongyun;

import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        while (iterator.hasNext()) {
            IPluginModule next = iterator.next();
            if (next instanceof FilePlugin) {
                // Removing through the ListIterator rather than through the list avoids a
                // ConcurrentModificationException during the loop.
                iterator.remove();
            }
            if (next instanceof VideoPlugin) {
                iterator.remove();
            }
        }
        // Added after the loop so the loop never inspects it; it lands at the end of the list.
        pluginModules.add(new MyGiftPlugin());

        return pluginModules;
    }
}
