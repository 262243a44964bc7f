package com.application.zomato.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zomato.notifications.FcmTokenManager;
import com.zomato.notifications.NotificationsSdk;

/** Receives the app's push messages, which NotificationsSdk shows, and its new push tokens. */
public class AppMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        NotificationsSdk.Companion.handleNotification(message.getData());
    }

    @Override
    public void onNewToken(String token) {
        FcmTokenManager.INSTANCE.refreshToken(this);
    }
}
