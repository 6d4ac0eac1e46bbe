/* Stand-in for the Firebase client's DataSnapshot: a node's value, read by Firebase from the JSON file. */
package com.firebase.client;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** A String for a string node, null where the node is missing. */
    public Object getValue() {
        return value;
    }
}
