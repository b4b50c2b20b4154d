// Stand-in for the RongCloud IMKit/IMLib 2.x chat kit: talks to the backend stand-in (System property "rong.server").
package io.rong.imlib.model;

/** Base type of message bodies (only TextMessage here). */
public abstract class MessageContent {
}
