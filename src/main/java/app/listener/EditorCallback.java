package app.listener;

/** Marker for the photo editor host; implementers are reached through a cast to the host. */
public interface EditorCallback {
}
