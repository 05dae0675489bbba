/*
 * Immutable pair of a row label and its content text, both fixed at construction.
 */
package com.obraro.object;

/**
 * One label/value row of the agent summary.
 */
public class AgentItem {

    private final String label;
    private final String content;

    public AgentItem(String label, String content) {
        this.label = label;
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
