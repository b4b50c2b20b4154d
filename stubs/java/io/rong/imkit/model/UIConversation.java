// Stand-in for the RongCloud IMKit/IMLib 2.x chat kit: talks to the backend stand-in (System property "rong.server").
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/** One row of the conversation list. */
public class UIConversation {
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final String content;
    private String title;

    public UIConversation(String targetId, Conversation.ConversationType conversationType, String content) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationContent() {
        return content;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }
}
