package com.belmeria.core.eventbus;

/**
 * Description: EventBus 消息
 */

public class EventBusMessage {
    /**
     * Carries no fields; only the type of the posted message matters.
     */
    public EventBusMessage() {
    }
}
