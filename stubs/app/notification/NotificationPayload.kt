// Stand-in for the MoEngage push module's NotificationPayload (not served): type only.
package app.notification

class NotificationPayload
