/*
 * Lists the chatbot's analytics event codes. Each constant's eventName matches its own name.
 */
package ma.inwi.chatbot.data

/**
 * The chatbot's analytics events; eventName is what the host app logs.
 */
enum class FirebaseEvent(val eventName: String) {
    /**
     * Names are stored explicitly, so renaming a constant does not change what is logged.
     */
    event_MI1403("event_MI1403"),
    event_MI1404("event_MI1404"),
    event_MI1405("event_MI1405"),
    event_MI1406("event_MI1406"),
    event_MI1407("event_MI1407"),
    event_MI1408("event_MI1408"),
    event_MI1409("event_MI1409"),
    event_MI1410("event_MI1410"),
    event_MI1411("event_MI1411"),
    event_MI1412("event_MI1412"),
    event_MI1413("event_MI1413"),
    event_MI1414("event_MI1414"),
    event_MI1415("event_MI1415"),
    event_MI1416("event_MI1416"),
    event_MI1417("event_MI1417"),
    event_MI1418("event_MI1418")
}
