/* Stand-in for the Firebase client's FirebaseError: why the JSON database file could not be read. */
package com.firebase.client;

public class FirebaseError {
    private final String message;

    FirebaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
