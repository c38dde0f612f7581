// Stand-in for Play services Tasks (com.google.android.gms.tasks): told when a Task fails.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
