package com.altenix.mall.framework.eventbus;

/**
 * An event of the given type, with optional data.
 */
public class EventAction {
    public EventType type;
    public Object data;

    public EventAction(EventType type) {
        this.type = type;
    }

    public EventAction(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
