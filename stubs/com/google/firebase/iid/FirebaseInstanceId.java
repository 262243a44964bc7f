package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID, the push-token service (Firebase isn't served in a version
 * built on the support library, and its servers can't be reached here). It issues this app
 * instance an id and a push token of its own, made once per process, and answers through a Task
 * from the served play-services-tasks, as the real service does.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private final String id = UUID.randomUUID().toString();
    private final String token = id + ":" + UUID.randomUUID();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
