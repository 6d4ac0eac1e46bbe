/* Stand-in for the Firebase client's ValueEventListener; see Firebase. */
package com.firebase.client;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(FirebaseError firebaseError);
}
