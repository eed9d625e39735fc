/*
 * A single callback receiving the ResponseNotification that was clicked.
 */
package com.eltara.ma.app.ui.notification;

import com.eltara.ma.app.data.models.notification.response.ResponseNotification;

public interface NotificationClickListener {
    void onNotificationClick(ResponseNotification notification);
}
